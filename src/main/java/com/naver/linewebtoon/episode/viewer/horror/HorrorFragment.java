/*
 * Subclasses read the protected soundOn directly; it stays false until setSoundOn is called. The
 * default back handling lets the screen close.
 */
package com.naver.linewebtoon.episode.viewer.horror;

import androidx.fragment.app.Fragment;

/**
 * What the horror screen asks of the horror episode page it shows: whether its sound plays, and
 * whether it takes the back key itself (false: the screen closes).
 */
public abstract class HorrorFragment extends Fragment {

    protected boolean soundOn;

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public boolean handleBackPressed() {
        return false;
    }
}
