/*
 * Shows the ayahs of one popular-ayah entry, read from Firebase Realtime Database under
 * type/index/ayah, each with its Arabic text, a translation picked by the stored language, and its
 * own play button. All rows share one MediaPlayer. A row plays its file from the recitor's folder
 * under Downloads if the file is there and not empty; otherwise it streams from the audio CDN
 * while a background task saves the same file. A value listener on the same node keeps two lists
 * of audio names current, and the play-all button first downloads any missing files and then hands
 * the name list to PlayMedia. State passes between handlers through AppSettings keys: recitor,
 * local_audio_path, is_playing_all and is_repeat_all.
 */
package com.dalvodor.ayatpopuler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalvodor.ayatpopuler.helper.Common;
import com.dalvodor.ayatpopuler.model.PopularAyah;
import com.dalvodor.ayatpopuler.util.AppSettings;
import com.dalvodor.ayatpopuler.util.PlayMedia;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PopularAyahDetailActivity extends AppCompatActivity {

    private static final String TAG = "Popular Ayah Detail";

    /**
     * Base for every download and stream URL, built as base + recitor identifier + "/" + audioNo;
     * for audioNo 7 the request is base + identifier + "/7".
     */
    private static final String audio_url = "https://cdn.alquran.cloud/media/audio/ayah/";

    private AppSettings settings;
    /**
     * Static so that the static PopularAyahViewHolder can read it. It is set only when app_init is
     * true; otherwise it keeps whatever value it already held.
     */
    private static String language;

    private String sType;
    private String surahName;

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    FirebaseRecyclerAdapter<PopularAyah, PopularAyahViewHolder> adapter;

    /**
     * Shared by every row, so only one row sounds at a time. onBackPressed sets it to null after
     * releasing it, and onDestroy checks for that.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Number of plays for the current row, or -1 for endless looping; set from the row's spinner
     * on each click.
     */
    private int intNumberOfReplay = 3;
    /**
     * Plays so far for the current start; startMediaPlayer resets it to 0 and the prepared and
     * completion callbacks raise it.
     */
    private int intCurrentReplay = 0;
    /**
     * Local copies of the is_repeat_all and is_playing_all settings; every handler re-reads the
     * settings before using them.
     */
    boolean isRepeatAll;
    boolean isPlayingAll;
    private TextView dataNotFound;

    private ProgressDialog pDialog;
    private ProgressDialog dialog;
    private Toolbar toolbar;

    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference mDatabaseReference = database.getReference();
    ImageButton btnPlayAll;
    ImageButton btnRepeatAll;
    ImageButton btnStopAll;

    PlayMedia mPlayAllAudio = null;

    /**
     * Entries have the form "audioNo:fileName" and are used by DownloadAllFilesFromURL.
     * soundFileList holds only the file names and goes to PlayMedia. The listener in onCreate
     * refills both lists.
     */
    private List<String> soundFiles = new ArrayList<>();
    private List<String> soundFileList = new ArrayList<>();
    private Spinner recitor;

    private Integer recitorSelected;
    private String recitorName;

    /**
     * Handoff from a row click to the next DownloadFileFromURL, which copies it when constructed.
     */
    private File outputFile;
    private DatabaseReference ayahRef;
    private ValueEventListener ayahListener;

    /**
     * Static so the static view holder can bind numberOfReplayAdapter; one adapter instance serves
     * every row's replay spinner.
     */
    static ArrayAdapter recitorAdapter;
    static ArrayAdapter numberOfReplayAdapter;
    private String[] array_loop;
    TextView textSelectRecitor;
    private String[] array_recitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popular_ayah_detail);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int screenHeight = size.y;
        // The content frame gets the screen height minus 50dp; for an 1920px screen at density 3
        // that is 1920 - 150 = 1770px.
        int height = screenHeight - Common.dpToPx(50);

        FrameLayout frameLayout = findViewById(R.id.frame_container);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        frameLayout.setLayoutParams(layoutParams);

        settings = AppSettings.getInstance(this);
        if (settings.getBoolean("app_init")) {
            language = settings.getString("language");
        }

        Intent i = getIntent();
        sType = i.getStringExtra("type");
        surahName = i.getStringExtra("surahName");
        Integer index = i.getIntExtra("index", 0);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        getSupportActionBar().setTitle(surahName);

        /** Initiate spinner dialog */
        dialog = new ProgressDialog(this);
        // Shown and dismissed at once here; DownloadAllFilesFromURL shows it again in onPreExecute
        // and dismisses it in onPostExecute.
        dialog.setMessage("Downloading file. Please wait...");
        dialog.setIndeterminate(false);
        dialog.setCancelable(true);
        dialog.show();
        dialog.dismiss();

        /** Progress dialog */
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Downloading file. Please wait...");
        pDialog.setIndeterminate(false);
        // A maximum of 100 matches the whole-number percentage that DownloadFileFromURL publishes.
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(true);
        pDialog.show();
        pDialog.dismiss();

        // The spinner position, not this text, is stored under recitor and passed to
        // Common.getRecitorIdentifier, so the order of these entries decides which identifier each
        // name maps to.
        array_recitor = new String[2];
        array_recitor[0] = "Abdurrahmaan As-Sudais";
        array_recitor[1] = "Abu Bakr Ash-Shaatree";

        // The selected item is drawn white at 16sp for the toolbar, and drop-down rows are drawn
        // black.
        recitorAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.my_spinner_style, array_recitor) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextSize(16.0F);
                tv.setTextColor(Color.WHITE);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextColor(Color.BLACK);
                return v;
            }
        };

        recitor = findViewById(R.id.recitor);
        recitor.setAdapter(recitorAdapter);
        recitorSelected = settings.getInt("recitor");
        // The spinner also reports this first selection, so local_audio_path is set for the stored
        // recitor when the screen opens.
        recitor.setSelection(recitorSelected);
        recitor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Stores the position, then creates Downloads/AyatPopuler/Murottal/<identifier> if
                // needed. It saves that path so row playback, download-all and PlayMedia all use
                // the folder of the current recitor.
                settings.set("recitor", position);
                String recitorName = Common.getRecitorIdentifier(settings.getInt("recitor"));
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/AyatPopuler/Murottal/" + recitorName);
                if (!dir.exists()) dir.mkdirs();
                String path = dir.getAbsolutePath();
                settings.set("local_audio_path", path);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        textSelectRecitor = findViewById(R.id.textSelectRecitor);
        // The replay labels are parsed again on each click: the first word must be the count, and
        // "Loop" or "Berulang-ulang" means endless.
        if (language.equals("en")) {
            textSelectRecitor.setText("Choose Recitor");
            array_loop = new String[4];
            array_loop[0] = "1 times";
            array_loop[1] = "2 times";
            array_loop[2] = "3 times";
            array_loop[3] = "Loop";
        }
        else {
            textSelectRecitor.setText("Pilih Qori");
            array_loop = new String[4];
            array_loop[0] = "1 kali";
            array_loop[1] = "2 kali";
            array_loop[2] = "3 kali";
            array_loop[3] = "Berulang-ulang";
        }

        numberOfReplayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.my_spinner_style, array_loop){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextSize(16.0F);
                tv.setTextColor(Color.WHITE);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextColor(Color.BLACK);
                return v;
            }
        };

        mRecyclerView = findViewById(R.id.my_recycler_view);
        if (mRecyclerView != null) {
            // Row changes do not resize the list, so the RecyclerView can skip measuring itself
            // again.
            mRecyclerView.setHasFixedSize(true);
        }

        // A layout manager whose smooth scrolls end with the target row at the top.
        mLayoutManager = new LinearLayoutManagerWithSmoothScroller(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mMediaPlayer = new MediaPlayer();
        // Cleared on each open so that a flag left from an earlier screen does not make the first
        // play-all press act as a pause.
        settings.set("is_playing_all", false);

        // The listener stays registered until the screen is destroyed, and every later change
        // under this node refills both lists from the new children.
        ayahRef = mDatabaseReference.child(sType).child(index.toString()).child("ayah").getRef();
        ayahListener = ayahRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first so that each update replaces the lists instead of appending
                // duplicates.
                soundFiles.clear();
                soundFileList.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    PopularAyah popularAyah = ds.getValue(PopularAyah.class);
                    Log.e("Get Data", "test " + popularAyah.getAudio());
                    // DownloadAllFilesFromURL splits this at ':' and keeps only the first two
                    // pieces, so a file name holding ':' would be cut short.
                    soundFiles.add(popularAyah.getAudioNo() + ":" + popularAyah.getAudio());
                    soundFileList.add(popularAyah.getAudio());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        btnPlayAll = findViewById(R.id.btnPlayAll);
        btnRepeatAll = findViewById(R.id.btnRepeatAll);
        btnStopAll = findViewById(R.id.btnStopAll);

        isRepeatAll = settings.getBoolean("is_repeat_all");
        if (isRepeatAll) {
            btnRepeatAll.setImageResource(R.drawable.img_btn_repeat_pressed);
        }

        // Created once and kept for the life of the screen; row clicks, the stop button and
        // startMediaPlayerAll all drive this same instance.
        mPlayAllAudio = new PlayMedia(getApplicationContext(), btnPlayAll, mRecyclerView);
        btnPlayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Replaces the main thread's StrictMode policy with one that permits every
                // operation, before the download-all task starts.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                // Missing files are downloaded off the main thread; onPostExecute then toggles
                // play-all.
                new DownloadAllFilesFromURL().execute();
            }
        });

        btnRepeatAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Flips the stored repeat flag and swaps the icon to match the new value.
                isRepeatAll = settings.getBoolean("is_repeat_all");
                if (isRepeatAll) {
                    settings.set("is_repeat_all", false);
                    btnRepeatAll.setImageResource(R.drawable.img_btn_repeat);
                }
                else {
                    settings.set("is_repeat_all", true);
                    btnRepeatAll.setImageResource(R.drawable.img_btn_repeat_pressed);
                }
            }
        });

        btnStopAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isPlayingAll = settings.getBoolean("is_playing_all");
                // Does nothing unless the stored flag says play-all is running.
                if (isPlayingAll) {

                    mPlayAllAudio._stop();
                    settings.set("is_playing_all", false);
                }
            }
        });

        // Same node the value listener watches, so the rows and the sound lists come from the same
        // children.
        DatabaseReference query = mDatabaseReference.child(sType).child(index.toString()).child("ayah");
        FirebaseRecyclerOptions<PopularAyah> options = new FirebaseRecyclerOptions.Builder<PopularAyah>()
                .setQuery(query, PopularAyah.class)
                .build();

        adapter = new FirebaseRecyclerAdapter<PopularAyah, PopularAyahViewHolder>(options) {
            @NonNull
            @Override
            public PopularAyahViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.popular_ayah_detail_item, parent, false);
                return new PopularAyahViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(@NonNull PopularAyahViewHolder holder, int position, @NonNull PopularAyah model) {

                String arabic = model.getArabic().toString();
                Log.e("Get Data", "test arabic " + arabic);

                String textTranslation;
                if (language.equals("en")) {
                    textTranslation = model.getTranslationEn().toString();
                    holder.ayahNo.setText("Ayah " + model.getAyahNo().toString());
                }
                else {
                    textTranslation = model.getTranslation().toString();
                    holder.ayahNo.setText("Ayat " + model.getAyahNo().toString());
                }

                Log.e("Get Data", "test translater " + textTranslation);

                holder.arabic.setText(arabic);
                // Tags the Arabic view with its adapter position, for example "arabic_2" for the
                // third row.
                holder.arabic.setTag("arabic_" + position);
                holder.translation.setText(textTranslation);

                /**
                 * Listening to single list item on click
                 * */
                holder.btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Stops play-all first so the row player and PlayMedia never sound
                        // together.
                        if (mPlayAllAudio != null && mPlayAllAudio._isPlaying()) {
                            mPlayAllAudio._stop();
                            settings.set("is_playing_all", false);
                        }

                        // The recitor is read at click time, so a change in the toolbar spinner
                        // applies to the next click.
                        recitorSelected = settings.getInt("recitor");
                        recitorName = Common.getRecitorIdentifier(recitorSelected);

                        String path = settings.getString("local_audio_path");
                        // "3 times" splits into "3" and "times", giving 3 plays; "Loop" or
                        // "Berulang-ulang" gives -1.
                        String numberOfLoop = holder.numberOfReplay.getSelectedItem().toString();
                        if (numberOfLoop.equals("Berulang-ulang") || numberOfLoop.equals("Loop"))
                            intNumberOfReplay = -1;
                        else {
                            String tokens[] = numberOfLoop.split("\\s+");
                            intNumberOfReplay = Integer.parseInt(tokens[0]);
                        }

                        String filePath = path + "/" + model.getAudio();
                        Log.d("filePath: ", filePath);

                        File audioFile = new File(filePath);
                        Boolean fileExist = false;
                        // An empty file counts as missing, so it is downloaded and streamed again.
                        if(audioFile.exists() && audioFile.length() > 0) {
                            fileExist = true;
                            // A click while the shared player is playing pauses it and resets this
                            // row's look, even if another row started the sound.
                            if (mMediaPlayer.isPlaying()) {
                                if (mMediaPlayer != null) {
                                    stopMediaPlayer(holder);
                                    holder.btnPlay.setImageResource(R.drawable.btn_play);
                                }
                            } else {
                                startMediaPlayer(holder, audioFile.toString());
                            }
                        }

                        // If the file is not cached, the download and the stream start together:
                        // the task writes the file for later clicks while the player streams the
                        // same URL now.
                        if (!fileExist) {
                            String urlString = audio_url + recitorName + "/" + model.getAudioNo();
                            // The target file is passed through a field, which each
                            // DownloadFileFromURL copies when it is created, so a later download
                            // does not change which file an earlier one writes.
                            outputFile = new File(path, model.getAudio());
                            new DownloadFileFromURL().execute(urlString);

                            if (mMediaPlayer.isPlaying()) {
                                if (mMediaPlayer != null) {
                                    stopMediaPlayer(holder);
                                }
                            } else {
                                fetchAudioUrlFromServer(urlString, holder);
                            }
                        }
                    }
                });

            }
        };

        adapter.startListening();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Sets the stream type, then plays the remote URL through the same path used for local files.
     */
    private void fetchAudioUrlFromServer(String urlString, final PopularAyahViewHolder holder){
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        startMediaPlayer(holder, urlString);
    }

    /**
     * Reset, set the source, prepare asynchronously, then attach listeners. onPrepared makes the
     * first play, and onCompletion replays until the count is reached. With 2 plays: prepared
     * gives count 1, the first completion sees 1 < 2 and replays with count 2, and the second
     * completion sees 2 < 2 fail and restores the row.
     */
    private void startMediaPlayer(final PopularAyahViewHolder holder, String audioPath){
        try {

            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(audioPath);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    mediaPlayer.start();
                    // Closes the download dialog as soon as sound starts, even while the
                    // background download is still running.
                    pDialog.dismiss();

                    intCurrentReplay++;
                    holder.arabic.setBackgroundColor(getResources().getColor(R.color.selectedItem));
                    holder.btnPlay.setImageResource(R.drawable.btn_stop);
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    // With -1 every completion restarts playback, so it stops only through a click
                    // or the back button.
                    if (intNumberOfReplay == -1) {
                        mediaPlayer.start();

                        intCurrentReplay++;
                        holder.arabic.setBackgroundColor(getResources().getColor(R.color.selectedItem));
                        holder.btnPlay.setImageResource(R.drawable.btn_stop);
                    }
                    else {
                        if (intNumberOfReplay != -1 && intCurrentReplay < intNumberOfReplay) {
                            mediaPlayer.start();
                            intCurrentReplay++;

                            holder.arabic.setBackgroundColor(getResources().getColor(R.color.selectedItem));
                            holder.btnPlay.setImageResource(R.drawable.btn_stop);
                        }
                        else {
                            // The last allowed play has finished, so the row returns to its normal
                            // background and play icon.
                            holder.arabic.setBackgroundColor(getResources().getColor(androidx.cardview.R.color.cardview_light_background));
                            holder.btnPlay.setImageResource(R.drawable.btn_play);
                        }
                    }
                }
            });

            // Runs before the asynchronous prepare finishes, so onPrepared counts from 0. If an
            // exception is thrown above, this line is skipped.
            intCurrentReplay = 0;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses instead of stopping; the next start calls reset, so the paused position is not
     * resumed.
     */
    private void stopMediaPlayer(final PopularAyahViewHolder holder){
        mMediaPlayer.pause();
        holder.arabic.setBackgroundColor(getResources().getColor(androidx.cardview.R.color.cardview_light_background));
        holder.btnPlay.setImageResource(R.drawable.btn_play);
    }

    /**
     * Toggles play-all based on the stored flag. When running, it pauses PlayMedia and clears the
     * flag. Otherwise it pauses any row playback, sets the flag, and passes PlayMedia the file
     * names and folder as they stand at this moment.
     */
    private void startMediaPlayerAll() {
        String path = settings.getString("local_audio_path");
        String[] array = soundFileList.toArray(new String[soundFileList.size()]);
        isPlayingAll =  settings.getBoolean("is_playing_all");
        isRepeatAll =  settings.getBoolean("is_repeat_all");
        if (isPlayingAll) {

            mPlayAllAudio._pause();
            btnPlayAll.setImageResource(R.drawable.btn_play);

            settings.set("is_playing_all", false);
        }
        else {

            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }

            settings.set("is_playing_all", true);
            mPlayAllAudio._play(array, path);

            btnPlayAll.setImageResource(R.drawable.btn_pause);
        }
    }

    /**
     * Downloads one ayah file, shown with the horizontal progress dialog; it is started by a row
     * click for a file that is not cached.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        private final File outputFile = PopularAyahDetailActivity.this.outputFile;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                // This connection only supplies the content length; url.openStream opens a second
                // connection for the bytes.
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(outputFile);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                // A broken download leaves no part file that would later pass for a whole one.
                outputFile.delete();
            }

            // The result is unused; onPostExecute only closes the dialog.
            return null;
        }

        /**
         * Updating progress bar
         * */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        protected void onPostExecute(String file_url) {
            pDialog.dismiss();
        }
    }

    /**
     * Fills in every file of the current list that is missing or empty in the recitor's folder,
     * one after another. It shows the spinner dialog and then starts play-all when done.
     */
    class DownloadAllFilesFromURL extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... sUrl) {

            try {

                String path = settings.getString("local_audio_path");
                String recitorName = Common.getRecitorIdentifier(settings.getInt("recitor"));

                // The loop works on a copy taken now, so later refills of soundFiles by the
                // listener do not affect it.
                String[] array = soundFiles.toArray(new String[soundFiles.size()]);
                for (String file : array) {

                    // entries are stored as "<audioNo>:<fileName>"
                    String[] tokens = file.split(":");
                    // "12:a.mp3" gives ayahNo "12" for the URL and fileName "a.mp3" for the local
                    // file.
                    String ayahNo = tokens[0];
                    String fileName = tokens[1];

                    String filePath = path + "/" + fileName;

                    File audioFile = new File(filePath);
                    if(audioFile.exists() && audioFile.length() > 0) {
                        Log.d("check_audio_file_exist", "file ada");
                    }
                    else {

                        // A file that fails is left out and the pass goes on to the next one.
                        try {
                            int count;
                            String downloadUrl = audio_url + recitorName + "/" + ayahNo;

                            // destFile and audioFile name the same path, so the delete below
                            // removes the partial download.
                            File destFile = new File(path, fileName);
                            URL url = new URL(downloadUrl);
                            URLConnection connection = url.openConnection();
                            connection.connect();
                            int lenghtOfFile = connection.getContentLength();

                            // download the file
                            InputStream input = new BufferedInputStream(url.openStream(), 8192);
                            OutputStream output = new FileOutputStream(destFile);

                            byte data[] = new byte[1024];

                            while ((count = input.read(data)) != -1) {
                                // writing data to file
                                output.write(data, 0, count);
                            }

                            // flushing output
                            output.flush();

                            // closing streams
                            output.close();
                            input.close();
                        } catch (Exception e) {
                            Log.e("Error: ", e.toString());
                            audioFile.delete();
                        }
                    }
                }

            } catch (Exception e) {
                // Catches failures outside the per-file try, which end the whole pass early.
                Log.e("Error: ", e.toString());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }


        @Override
        protected void onPostExecute(String file_url) {
            dialog.dismiss();
            // Runs after the pass whether or not each file arrived, so files that failed are still
            // in the name list PlayMedia receives.
            startMediaPlayerAll();
        }
    }

    /**
     * A vertical LinearLayoutManager whose smoothScrollToPosition snaps the target row to the top.
     */
    public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

        public LinearLayoutManagerWithSmoothScroller(Context context) {
            super(context, LinearLayoutManager.VERTICAL, false);
        }

        public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // A new scroller is made for each request and aimed at the given adapter position.
            RecyclerView.SmoothScroller topSnappedSmoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
            topSnappedSmoothScroller.setTargetPosition(position);
            startSmoothScroll(topSnappedSmoothScroller);
        }

        private class TopSnappedSmoothScroller extends LinearSmoothScroller {

            public TopSnappedSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The layout manager supplies the scroll direction toward the target.
                return LinearLayoutManagerWithSmoothScroller.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START lines the row's top edge up with the list's top instead of
                // scrolling only until it is visible.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        }
    }

    public static class PopularAyahViewHolder extends RecyclerView.ViewHolder {
        TextView ayahNo;
        TextView arabic;
        TextView translation;
        TextView translationLabel;
        TextView textView1;
        ImageButton btnPlay;
        View line1;

        Spinner numberOfReplay;

        public PopularAyahViewHolder(View itemView) {
            super(itemView);

            // The Quran font is loaded from assets each time a holder is created.
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/PDMS_Saleem_QuranFont.ttf");
            ayahNo = itemView.findViewById(R.id.ayahNo);
            ayahNo.setTypeface(Typeface.DEFAULT_BOLD);

            arabic = itemView.findViewById(R.id.arabic);
            arabic.setTypeface(typeface);

            textView1 = itemView.findViewById(R.id.textView1);

            translationLabel = itemView.findViewById(R.id.textView2);
            translation = itemView.findViewById(R.id.translation);

            btnPlay = itemView.findViewById(R.id.btnPlay);
            line1 = itemView.findViewById(R.id.line1);

            if (language.equals("en")) {
                textView1.setText("Play audio");
                translationLabel.setText("Translation:");
            }
            else {
                textView1.setText("Putar audio");
                translationLabel.setText("Terjemah:");
            }

            translationLabel.setTypeface(Typeface.DEFAULT_BOLD);

            numberOfReplay = itemView.findViewById(R.id.numberOfReplay);
            // Every row uses the shared adapter and starts at the first entry, so a row plays once
            // unless its spinner is changed.
            numberOfReplay.setAdapter(numberOfReplayAdapter);
            numberOfReplay.setSelection(0);

        }
    }

    @Override
    public void onBackPressed() {
        // Cleanup runs after the default back handling and ends with finish.
        super.onBackPressed();

        // Only a player that is playing is reset here; onDestroy releases it in any state.
        if (mMediaPlayer.isPlaying()) {
            if (mMediaPlayer != null) {

                try {

                    mMediaPlayer.reset();
                    mMediaPlayer.prepare();
                    mMediaPlayer.stop();
                    mMediaPlayer.release();

                    mMediaPlayer = null;

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Play-all is stopped only if it is playing; otherwise the instance is kept.
        if (mPlayAllAudio != null && mPlayAllAudio._isPlaying()) {
            mPlayAllAudio._stop();
            mPlayAllAudio = null;
        }

        // Drops references and empties both sound lists before the screen closes.
        mRecyclerView = null;
        mDatabaseReference = null;
        database = null;
        soundFiles.clear();
        soundFileList.clear();

        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the value listener and stops the adapter so no more database callbacks reach
        // this screen. It then releases the player unless onBackPressed already released it and
        // set it to null.
        super.onDestroy();
        ayahRef.removeEventListener(ayahListener);
        adapter.stopListening();
        if (mMediaPlayer != null) mMediaPlayer.release();
    }
}
