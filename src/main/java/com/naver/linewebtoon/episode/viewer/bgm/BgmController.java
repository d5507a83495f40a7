/*
 * Keeps a play button in step with a BgmPlayer. The player's state changes come back through
 * onPlayStateChanged and set the button's selected state. A click flips the local playing flag,
 * calls the player's play or stop, and reports the new state to the BgmStateListener. Before
 * attach, show makes the button visible without any check, and clicks only flip the flag.
 */
package com.naver.linewebtoon.episode.viewer.bgm;

import android.view.View;

/**
 * The viewer's BGM button: shown with the bars while the episode has music, selected while it
 * plays; a click stops or plays it and tells the state listener.
 */
public class BgmController implements View.OnClickListener, BgmPlayer.PlayStateListener {

    public interface BgmStateListener {
        void onPlay(boolean isPlay);
    }

    private final View button;
    private BgmPlayer player;
    private BgmStateListener stateListener;
    /**
     * Starts true, so a click before any state report asks to stop; the player's first notifyState
     * overwrites it.
     */
    private boolean playing = true;

    public BgmController(View button) {
        this.button = button;
        if (button != null) {
            button.setOnClickListener(this);
            button.setVisibility(View.GONE);
        }
    }

    public void attach(BgmPlayer player) {
        this.player = player;
        player.setPlayStateListener(this);
        show();
    }

    public void setStateListener(BgmStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /** Shows the button where there is music to control (an attached player with music, or none attached). */
    public void show() {
        if (button != null && (player == null || player.hasBgm())) {
            button.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        if (button != null) {
            button.setSelected(playing);
        }
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        setPlaying(playing);
    }

    @Override
    public void onClick(View v) {
        // The target is the opposite of the last known state, whether that came from a click or
        // from the player.
        boolean play = !playing;
        if (player != null) {
            if (play) {
                player.play();
            } else {
                player.stop();
            }
        }
        // For a player with music, play and stop have already notified through onPlayStateChanged,
        // so this repeats the same value. It is what updates the button when no player is
        // attached, or when start returns before notifying because there is no media player.
        setPlaying(play);
        if (stateListener != null) {
            stateListener.onPlay(play);
        }
    }
}
