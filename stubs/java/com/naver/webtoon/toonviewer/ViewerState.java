// Stand-in for the maker's closed toon-viewer library (com.naver.webtoon.toonviewer), not served by any registry: only the members the app calls.
package com.naver.webtoon.toonviewer;

import androidx.lifecycle.MutableLiveData;

/** Viewer settings the effects read. */
public class ViewerState {
    private final MutableLiveData<Boolean> vibrationEnabled = new MutableLiveData<>();

    public MutableLiveData<Boolean> getVibrationEnabled() { return vibrationEnabled; }
}
