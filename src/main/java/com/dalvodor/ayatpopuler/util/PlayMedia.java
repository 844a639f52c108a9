/*
 * Plays a list of local audio files in sequence, one MediaPlayer at a time. _play starts the file
 * at idx; each player's completion listener advances idx and calls _playNext, which replaces the
 * player, and repeat mode wraps back to the first file. _pause and _stop change the shared idx,
 * length and isPaused state that the next _play reads, and the play-all button image and the
 * IS_PLAYING_ALL setting follow along.
 */
package com.dalvodor.ayatpopuler.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvodor.ayatpopuler.R;

import java.io.File;

public class PlayMedia {

    private MediaPlayer mediaPlayer;
    private static final String LOG_TAG = "PlayMedia";
    Context context;
    RecyclerView recyclerView;
    ImageButton btnPlayAll;
    private boolean isRepeatAll;
    private boolean isFinished;
    private boolean isPaused;
    private String localAudioPath;
    String[] soundFiles;
    /**
     * Index of the current track in soundFiles; it is also the RecyclerView position scrolled to.
     */
    int idx = 0;
    /**
     * Playback position in milliseconds, saved by _pause and used by _play to resume.
     */
    int length = 0;
    View view = null;
    TextView textView = null;
    private int previousPosition = 0;
    private AppSettings settings;

    public PlayMedia(MediaPlayer mp) {
        mediaPlayer = mp;
    }

    public PlayMedia(Context mContext, ImageButton btnPlay, RecyclerView rv) {
        context = mContext;
        btnPlayAll = btnPlay;
        recyclerView = rv;
        settings = AppSettings.getInstance(mContext);
        // Only a starting value; each completion reads the flag again from the settings.
        isRepeatAll = settings.getBoolean(AppSettings.Key.IS_REPEAT_ALL);
    }

    public void _play(String[] files, String mLocalAudioPath) {
        localAudioPath = mLocalAudioPath;
        soundFiles = files;
        // If the file is missing or empty, nothing starts and the current player is left as it is.
        File audioFile = new File(localAudioPath+"/"+soundFiles[idx]);
        if (audioFile.exists() && audioFile.length() > 0) {
            // A player left paused, stopped or finished is released before its replacement.
            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(context, Uri.parse(localAudioPath+"/"+soundFiles[idx]));
            // Resumes a paused track at the saved position; after _stop, length is 0, so the track
            // starts from the beginning.
            if(isPaused) {
                mediaPlayer.seekTo(length);
            }

            Log.d("isPaused", ""+isPaused);
            Log.d("isLength", ""+length);
            Log.d("isIdx", ""+idx);

            mediaPlayer.start();

            recyclerView.smoothScrollToPosition(idx);

            setNextMediaForMediaPlayer(mediaPlayer);
        }
    }

    public void setNextMediaForMediaPlayer(final MediaPlayer _mediaPlayer) {
        _mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Read at every track end, so changing the repeat setting during playback takes
                // effect at the next boundary.
                isRepeatAll = settings.getBoolean(AppSettings.Key.IS_REPEAT_ALL);
                if(isRepeatAll) {
                    // wrap around to the first file after the last one
                    if (idx >= soundFiles.length - 1) {
                        // Set to -1 so the increment below yields 0; with three files, idx 2
                        // becomes 0.
                        idx = -1;
                    }

                    settings.set(AppSettings.Key.IS_PLAYING_ALL, true);
                    btnPlayAll.setImageResource(R.drawable.btn_pause);

                    idx++;
                    _playNext();
                }
                else
                    if(idx < soundFiles.length - 1){
                        idx++;
                        _playNext();
                    }
                    else{
                        // After the last file without repeat, the state goes back to the start, so
                        // the next _play begins with the first file at position 0.
                        isPaused = false;

                        length = 0;
                        idx = 0;
                        settings.set(AppSettings.Key.IS_PLAYING_ALL, false);

                        btnPlayAll.setImageResource(R.drawable.btn_play);
                    }
            }
        });
    }


    public void _playNext() {
        // The finished player is released before a new one is created; if the next file is
        // missing, mediaPlayer is left null and playback stops.
        mediaPlayer.release();
        mediaPlayer = null;

        File audioFile = new File(localAudioPath+"/"+soundFiles[idx]);
        if (audioFile.exists() && audioFile.length() > 0) {
            mediaPlayer = MediaPlayer.create(context,Uri.parse(localAudioPath+"/"+soundFiles[idx]));

            setNextMediaForMediaPlayer(mediaPlayer);

            mediaPlayer.start();

            recyclerView.smoothScrollToPosition(idx);
        }
    }

    public boolean _isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    public void _stop() {
        // Does nothing unless a player exists and is playing, so a paused player is not reset
        // here.
        if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            isPaused = false;
            length = 0;
            idx = 0;
            btnPlayAll.setImageResource(R.drawable.btn_play);
        }
    }

    public void _pause() {
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPaused = true;
            // Saved after pausing so that the next _play on the same idx seeks back here.
            length = mediaPlayer.getCurrentPosition();
            btnPlayAll.setImageResource(R.drawable.btn_play);
        }
    }
}
