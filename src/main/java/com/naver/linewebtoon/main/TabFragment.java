package com.naver.linewebtoon.main;

import androidx.fragment.app.Fragment;

/** A fragment that fills one tab of MainActivity; told when it shows and which sub tab to open. */
public abstract class TabFragment extends Fragment {

    private boolean shown;

    /** Called by MainActivity each time its tab is selected. */
    public void onTabShown() {
        if (!shown) {
            shown = true;
            onFirstShow();
        }
        onFragmentShown();
    }

    protected void onFirstShow() {
    }

    protected void onFragmentShown() {
    }

    /** Called by MainActivity when its tab is selected again. */
    protected void refresh() {
    }

    public void setSubTab(String subTab) {
        selectTabByName(subTab);
    }

    public void selectTabByName(String subTab) {
    }
}
