/*
 * Checks that PlayMedia's _play leaves nothing playing when a file is empty or missing, including
 * a playable file followed by a missing one. It also checks that _pause and _stop can still be
 * called afterwards without an exception.
 */
package com.dalvodor.ayatpopuler.util;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayMediaTest {

    @Test
    public void missingOrEmptyFileLeavesNothingPlaying() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        new File(dir, "empty.mp3").createNewFile();
        PlayMedia playMedia = new PlayMedia(RuntimeEnvironment.getApplication(),
                new ImageButton(RuntimeEnvironment.getApplication()),
                new RecyclerView(RuntimeEnvironment.getApplication()));

        // _play takes file names and the folder they are in; an empty file and a missing file must
        // each fail to start playback.
        playMedia._play(new String[] {"empty.mp3"}, dir.getPath());
        assertFalse(playMedia._isPlaying());
        playMedia._play(new String[] {"missing.mp3"}, dir.getPath());
        assertFalse(playMedia._isPlaying());

        File first = new File(dir, "first.mp3");
        try (FileOutputStream out = new FileOutputStream(first)) {
            out.write(1);
        }
        // Players then throw, as a device's do, when called after release.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // Only the first file gets media info, one second long, so it plays and the sequence then
        // reaches the missing file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getPath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        playMedia._play(new String[] {"first.mp3", "missing.mp3"}, dir.getPath());
        // Idling one second completes the first file, after which the missing second file must
        // leave nothing playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(playMedia._isPlaying());
        // _pause and _stop after playback has ended must not throw, even with the emulated errors
        // for released players.
        playMedia._pause();
        playMedia._stop();
    }
}
