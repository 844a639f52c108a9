/*
 * Robolectric tests of the surah detail screen: its rows, single-ayah and play-all audio,
 * downloads, the repeat and stop controls, reciter choice and back. Audio is faked at two levels.
 * A URL handler answers https downloads, and setUp writes one-byte files for the first reciter
 * whose ShadowMediaPlayer info lasts AUDIO_MILLIS. Playback therefore advances only when a test
 * idles the main looper by that much. Private player fields are read by reflection to check what
 * each player holds.
 */
package com.dalvodor.ayatpopuler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvodor.ayatpopuler.util.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PopularAyahDetailActivityTest {

    /**
     * The length of every faked audio file; idling by this amount ends one play of a file.
     */
    private static final int AUDIO_MILLIS = 1000;

    private AppSettings settings;
    private File audioDir;

    /**
     * Answers every https download in place of the audio server: ayah 1 breaks off after two
     * bytes, the others come whole.
     */
    static {
        // The factory can be set only once per JVM, and setting it again throws an Error, which
        // the catch swallows when this block runs a second time.
        try {
            // Returning null for other protocols leaves their default handlers in place.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) {
                    return new URLConnection(url) {
                        @Override
                        public void connect() {
                        }

                        @Override
                        public int getContentLength() {
                            // The declared length is four bytes in every case, so a whole download
                            // matches it and a broken one ends short of it.
                            return 4;
                        }

                        @Override
                        public InputStream getInputStream() {
                            // SequenceInputStream serves the two leading bytes first and only then
                            // reads the second stream, so the "/1" case fails after those bytes
                            // rather than at connect.
                            return new SequenceInputStream(new ByteArrayInputStream(new byte[] {1, 2}),
                                    url.getPath().endsWith("/1") ? new InputStream() {
                                        @Override
                                        public int read() throws IOException {
                                            throw new IOException("connection reset");
                                        }
                                    } : new ByteArrayInputStream(new byte[] {3, 4}));
                        }
                    };
                }
            });
        } catch (Error alreadySetInThisJvm) {
        }
    }

    /** Leaves the first reciter's files of Al-Fatihah as an earlier download would. */
    @Before
    public void setUp() throws Exception {
        // Running AsyncTask work on the calling thread lets each test see its results right after
        // the click or idle that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.clear();
        // The folder path is Downloads, then the app's Murottal folder, then one folder per
        // reciter. choosingAReciterStoresItAndItsFolder checks that the activity stores this path
        // for reciter 0.
        audioDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "AyatPopuler/Murottal/ar.abdurrahmaansudais");
        audioDir.mkdirs();
        for (String name : new String[] {"001001.mp3", "001002.mp3"}) {
            try (FileOutputStream out = new FileOutputStream(new File(audioDir, name))) {
                out.write(1);
            }
            // Registering media info for the exact file path lets the shadow player prepare that
            // file and play it for AUDIO_MILLIS.
            ShadowMediaPlayer.addMediaInfo(source(name), new ShadowMediaPlayer.MediaInfo(AUDIO_MILLIS, 0));
        }
    }

    private DataSource source(String name) {
        return DataSource.toDataSource(new File(audioDir, name).getAbsolutePath());
    }

    /**
     * Sets the language, then opens Al-Fatihah at index 0 with the same extras the popular list
     * passes, and runs posted work so the rows are laid out.
     */
    private PopularAyahDetailActivity open(String language) {
        settings.set(AppSettings.Key.IS_INIT, true);
        settings.set(AppSettings.Key.LANGUAGE, language);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopularAyahDetailActivity.class)
                .putExtra("type", "surah").putExtra("surahName", "Al-Fatihah").putExtra("index", 0);
        PopularAyahDetailActivity activity = Robolectric.buildActivity(PopularAyahDetailActivity.class, intent).setup().get();
        idle(0);
        return activity;
    }

    /**
     * Advancing the main looper's clock by millis runs whatever the fake players scheduled within
     * that time, such as completion callbacks.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View row(PopularAyahDetailActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Chooses the replay count at that position of the row's spinner, then presses the row's play button. */
    private static void playOne(View row, int replayPosition) {
        ((Spinner) row.findViewById(R.id.numberOfReplay)).setSelection(replayPosition);
        row.findViewById(R.id.btnPlay).performClick();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static MediaPlayer singlePlayer(PopularAyahDetailActivity activity) throws ReflectiveOperationException {
        return (MediaPlayer) field(activity, "mMediaPlayer");
    }

    private static MediaPlayer playAllPlayer(PopularAyahDetailActivity activity) throws ReflectiveOperationException {
        // The play-all player sits inside the mPlayAllAudio object, so two reflective reads are
        // needed. The player can be replaced between plays, so callers read it again each time.
        return (MediaPlayer) field(field(activity, "mPlayAllAudio"), "mediaPlayer");
    }

    private void assertPlaying(String name, MediaPlayer player) {
        assertTrue(player.isPlaying());
        assertEquals(source(name), shadowOf(player).getDataSource());
    }

    private static int image(View button) {
        // Compares the resource id the button's drawable was created from, which Robolectric
        // records.
        return shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId();
    }

    private static boolean highlighted(View row) {
        int color = ((ColorDrawable) row.findViewById(R.id.arabic).getBackground()).getColor();
        // A row counts as highlighted when its Arabic text background is exactly the selectedItem
        // color.
        return color == RuntimeEnvironment.getApplication().getColor(R.color.selectedItem);
    }

    @Test
    public void rowsShowEachAyahInTheLanguage() {
        PopularAyahDetailActivity activity = open("en");
        assertEquals("Al-Fatihah", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(activity, 1);
        // Each row must take the full width of the window's root view.
        assertEquals(list.getRootView().getWidth(), row.getWidth());
        assertEquals("Ayah 2", text(row, R.id.ayahNo));
        assertEquals("الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ", text(row, R.id.arabic));
        // The Arabic text must use a custom font, not the default typeface.
        assertNotEquals(Typeface.DEFAULT, ((TextView) row.findViewById(R.id.arabic)).getTypeface());
        assertEquals("All praise belongs to Allah, Lord of all the worlds.", text(row, R.id.translation));
        assertEquals("Translation:", text(row, R.id.textView2));

        row = row(open("id"), 1);
        assertEquals("Ayat 2", text(row, R.id.ayahNo));
        assertEquals("Segala puji milik Allah, Tuhan seluruh alam.", text(row, R.id.translation));
        assertEquals("Putar audio", text(row, R.id.textView1));
    }

    @Test
    public void oneAyahPlaysTheChosenNumberOfTimesAndPausesOnPress() throws Exception {
        PopularAyahDetailActivity activity = open("en");
        View row = row(activity, 1);
        // Spinner position 1 gives two plays here. The file still plays after one AUDIO_MILLIS and
        // stops after the second, when the highlight goes and the play image returns.
        playOne(row, 1);
        idle(0);
        MediaPlayer player = singlePlayer(activity);
        assertPlaying("001002.mp3", player);
        assertTrue(highlighted(row));
        assertEquals(R.drawable.btn_stop, image(row.findViewById(R.id.btnPlay)));
        idle(AUDIO_MILLIS);
        assertTrue(player.isPlaying());
        idle(AUDIO_MILLIS);
        assertFalse(player.isPlaying());
        assertFalse(highlighted(row));
        assertEquals(R.drawable.btn_play, image(row.findViewById(R.id.btnPlay)));

        // With position 3 the file is still playing after five file lengths. Pressing the same
        // button then stops it and removes the highlight.
        playOne(row, 3);
        idle(5 * AUDIO_MILLIS);
        assertTrue(player.isPlaying());
        row.findViewById(R.id.btnPlay).performClick();
        assertFalse(player.isPlaying());
        assertFalse(highlighted(row));
    }

    @Test
    public void playAllPlaysTheFilesInOrderAndTheSameButtonPauses() throws Exception {
        PopularAyahDetailActivity activity = open("en");
        View playAll = activity.findViewById(R.id.btnPlayAll);
        playAll.performClick();
        idle(0);
        // Play-all starts with the first ayah file and moves to the next one when the first
        // completes.
        assertPlaying("001001.mp3", playAllPlayer(activity));
        assertEquals(R.drawable.btn_pause, image(playAll));
        idle(AUDIO_MILLIS);
        assertPlaying("001002.mp3", playAllPlayer(activity));

        // The same button pauses. Pressing it again resumes on the file that was playing, using a
        // new player, while the paused one is released to END.
        playAll.performClick();
        idle(0);
        assertFalse(playAllPlayer(activity).isPlaying());
        assertEquals(R.drawable.btn_play, image(playAll));
        MediaPlayer paused = playAllPlayer(activity);
        playAll.performClick();
        idle(0);
        assertPlaying("001002.mp3", playAllPlayer(activity));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        idle(AUDIO_MILLIS);
        // After the last file, with repeat off, play-all stops and clears the stored playing flag.
        assertFalse(playAllPlayer(activity).isPlaying());
        assertFalse(settings.getBoolean(AppSettings.Key.IS_PLAYING_ALL));
    }

    @Test
    public void aBrokenDownloadLeavesNoPartOfItsFileAndTheOthersStillDownload() {
        // With both files gone, pressing a row's play button and then play-all makes the screen
        // download them through the faked handler.
        new File(audioDir, "001001.mp3").delete();
        new File(audioDir, "001002.mp3").delete();
        PopularAyahDetailActivity activity = open("en");
        row(activity, 0).findViewById(R.id.btnPlay).performClick();
        idle(0);
        // The ayah 1 download fails partway, so no partial file may remain, while ayah 2 arrives
        // whole at four bytes.
        assertFalse(new File(audioDir, "001001.mp3").exists());

        activity.findViewById(R.id.btnPlayAll).performClick();
        idle(0);
        assertFalse(new File(audioDir, "001001.mp3").exists());
        assertEquals(4, new File(audioDir, "001002.mp3").length());
    }

    @Test
    public void repeatAllIsStoredAndWrapsToTheFirstFile() throws Exception {
        PopularAyahDetailActivity activity = open("en");
        View repeat = activity.findViewById(R.id.btnRepeatAll);
        repeat.performClick();
        // Repeat is saved in settings and shown by the pressed image.
        assertTrue(settings.getBoolean(AppSettings.Key.IS_REPEAT_ALL));
        assertEquals(R.drawable.img_btn_repeat_pressed, image(repeat));
        activity.findViewById(R.id.btnPlayAll).performClick();
        idle(0);
        // After two file lengths both files have played, so with repeat on the player is back on
        // the first file.
        idle(2 * AUDIO_MILLIS);
        assertPlaying("001001.mp3", playAllPlayer(activity));

        repeat.performClick();
        assertFalse(settings.getBoolean(AppSettings.Key.IS_REPEAT_ALL));
        assertEquals(R.drawable.img_btn_repeat, image(repeat));
    }

    @Test
    public void stopAllStopsPlayAll() throws Exception {
        PopularAyahDetailActivity activity = open("en");
        activity.findViewById(R.id.btnPlayAll).performClick();
        idle(0);
        MediaPlayer player = playAllPlayer(activity);
        assertTrue(player.isPlaying());
        activity.findViewById(R.id.btnStopAll).performClick();
        // Stop takes effect at once, without idling, and resets both the play-all button image and
        // the stored flag.
        assertFalse(player.isPlaying());
        assertFalse(settings.getBoolean(AppSettings.Key.IS_PLAYING_ALL));
        assertEquals(R.drawable.btn_play, image(activity.findViewById(R.id.btnPlayAll)));
    }

    @Test
    public void choosingAReciterStoresItAndItsFolder() {
        PopularAyahDetailActivity activity = open("en");
        // Opening the screen stores the folder of reciter 0, the one setUp filled.
        assertEquals(audioDir.getAbsolutePath(), settings.getString(AppSettings.Key.LOCAL_AUDIO_PATH));
        ((Spinner) activity.findViewById(R.id.recitor)).setSelection(1);
        idle(0);
        // Choosing spinner position 1 stores index 1 and switches the stored folder to that
        // reciter's folder, which is created on disk.
        assertEquals(1, settings.getInt(AppSettings.Key.RECITOR));
        File folder = new File(settings.getString(AppSettings.Key.LOCAL_AUDIO_PATH));
        assertEquals("ar.shaatree", folder.getName());
        assertTrue(folder.isDirectory());
    }

    @Test
    public void backStopsThePlayersAndCloses() throws Exception {
        PopularAyahDetailActivity activity = open("en");
        View row = row(activity, 0);
        playOne(row, 3);
        idle(0);
        MediaPlayer single = singlePlayer(activity);
        assertTrue(single.isPlaying());
        // Back must stop the single-ayah player and the play-all player alike before the activity
        // finishes.
        activity.onBackPressed();
        assertFalse(single.isPlaying());
        assertTrue(activity.isFinishing());

        activity = open("en");
        activity.findViewById(R.id.btnPlayAll).performClick();
        idle(0);
        MediaPlayer all = playAllPlayer(activity);
        activity.onBackPressed();
        assertFalse(all.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
