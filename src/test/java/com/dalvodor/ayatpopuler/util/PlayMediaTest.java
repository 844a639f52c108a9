package com.dalvodor.ayatpopuler.util;

import static org.junit.Assert.assertFalse;

import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayMediaTest {

    @Test
    public void missingOrEmptyFileLeavesNothingPlaying() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        new File(dir, "empty.mp3").createNewFile();
        PlayMedia playMedia = new PlayMedia(RuntimeEnvironment.getApplication(),
                new ImageButton(RuntimeEnvironment.getApplication()),
                new RecyclerView(RuntimeEnvironment.getApplication()));

        playMedia._play(new String[] {"empty.mp3"}, dir.getPath());
        assertFalse(playMedia._isPlaying());
        playMedia._play(new String[] {"missing.mp3"}, dir.getPath());
        assertFalse(playMedia._isPlaying());
    }
}
