/*
 * Wraps one MediaPlayer per episode behind three independent flags: started (the reader reached
 * the start image, or play was asked), userPaused and pausedByScreen. Sound runs only once the
 * async prepare has finished, started is set and neither pause flag is. prepare must come first,
 * because start and the position calls do nothing without a media player. setPlayInfo then sets
 * the index that updatePosition and setCurrentCut compare against. Each start, stop and release
 * reports isPlaying to the one listener.
 */
package com.naver.linewebtoon.episode.viewer.bgm;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.naver.linewebtoon.episode.viewer.model.ImageInfo;

import java.util.List;

import logging.Logger;

/**
 * Plays an episode's background music: prepared from the episode's BGM url, it starts once the
 * reader reaches the image (cut) the episode names as the BGM's start, loops, and follows the
 * screen's pause/resume.
 */
public class BgmPlayer {

    /** Told when the music starts or stops, so a play button can follow it. */
    public interface PlayStateListener {
        void onPlayStateChanged(boolean playing);
    }

    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean started;
    private boolean userPaused;
    private boolean pausedByScreen;
    /**
     * -1 means no start spot is known, which keeps updatePosition from ever starting the music.
     */
    private int playPosition = -1;
    private PlayStateListener listener;

    public BgmPlayer(Context context) {
        this.context = context;
    }

    public void prepare(Context context, String bgmUrl, int titleNo, int episodeNo) {
        // Releasing first drops an earlier episode's player and resets prepared and started, so a
        // new episode begins from scratch; the listener hears false.
        release();
        if (TextUtils.isEmpty(bgmUrl)) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(true);
            // Preparation is asynchronous, so if start already ran, this is where playback
            // actually begins, provided no pause came in between.
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (started && !userPaused && !pausedByScreen) {
                    mp.start();
                }
            });
            mediaPlayer.setDataSource(bgmUrl);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Logger.warn(e);
            // A data source that fails leaves no player, so hasBgm reports false and the
            // controller's show keeps the button hidden.
            release();
        }
    }

    /** The image index at which the music starts; the image url and list name the same spot. */
    public void setPlayInfo(int playPosition, String playImageUrl, List<ImageInfo> imageInfoList) {
        this.playPosition = playPosition;
        // A url match wins over the given index, and with no match the given index stays. For
        // example, index 5 with a url equal to image 3's url gives 3.
        if (imageInfoList != null && !TextUtils.isEmpty(playImageUrl)) {
            for (int i = 0; i < imageInfoList.size(); i++) {
                if (playImageUrl.equals(imageInfoList.get(i).getUrl())) {
                    this.playPosition = i;
                    break;
                }
            }
        }
    }

    public boolean hasBgm() {
        return mediaPlayer != null;
    }

    public boolean isPlaying() {
        // Reports intent, not the MediaPlayer's state: it is true after start even while preparing
        // or while the screen is paused.
        return started && !userPaused;
    }

    public void setPlayStateListener(PlayStateListener listener) {
        this.listener = listener;
    }

    /** The reader is at this image (vertical viewer). */
    public void updatePosition(int position) {
        // Starts once only. Later positions, or scrolling back above the start image, change
        // nothing while started is set.
        if (!started && playPosition >= 0 && position >= playPosition) {
            start();
        }
    }

    /** The reader is at this cut (cut viewer). */
    public void setCurrentCut(int cutIndex) {
        updatePosition(cutIndex);
    }

    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        started = true;
        // Before preparation finishes only the flag is set, and the prepared listener starts
        // playback later.
        if (prepared && !userPaused && !pausedByScreen) {
            mediaPlayer.start();
        }
        notifyState();
    }

    /** Play asked for by the user. */
    public void play() {
        userPaused = false;
        start();
    }

    /** Stop asked for by the user. */
    public void stop() {
        userPaused = true;
        // Only a prepared player that is playing is paused. userPaused alone is what keeps the
        // prepared listener and resume from restarting it.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        notifyState();
    }

    /**
     * Screen pause; unlike stop it does not notify, since isPlaying ignores pausedByScreen.
     */
    public void pause() {
        pausedByScreen = true;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        pausedByScreen = false;
        // Restarts only what the screen pause interrupted: music that never started, or that the
        // user stopped, stays silent.
        if (mediaPlayer != null && prepared && started && !userPaused) {
            mediaPlayer.start();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                Logger.warn(e);
            }
        }
        // Fields are cleared even if release threw. userPaused and playPosition are kept, so a
        // user's stop carries into the next prepare.
        mediaPlayer = null;
        prepared = false;
        started = false;
        notifyState();
    }

    private void notifyState() {
        if (listener != null) {
            listener.onPlayStateChanged(isPlaying());
        }
    }
}
