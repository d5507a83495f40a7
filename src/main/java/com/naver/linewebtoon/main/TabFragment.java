/*
 * Gives MainActivity's tabs a common set of hooks, empty here, for subclasses to fill. onTabShown
 * drives them: onFirstShow runs once per instance and onFragmentShown on every show. setSubTab
 * forwards to selectTabByName. The fragment is also the click listener of its own error page,
 * which showErrorPage adds on first use and onClick hides.
 */
package com.naver.linewebtoon.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.naver.linewebtoon.cn.R;

/** A fragment that fills one tab of MainActivity; told when it shows and which sub tab to open. */
public abstract class TabFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept per instance and never saved, so a recreated fragment runs onFirstShow again.
     */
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

    /** Its retry button hides the error page; subclasses reload there. */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.retry && getView() != null) {
            getView().findViewById(R.id.tab_error_page).setVisibility(View.GONE);
        }
    }

    /** Shows an error page with a retry button over the tab's content. */
    public void showErrorPage() {
        // A view that is null or not a ViewGroup cannot hold the page, so nothing is shown.
        if (!(getView() instanceof ViewGroup)) {
            return;
        }
        View page = getView().findViewById(R.id.tab_error_page);
        // The page is inflated and added only the first time; later calls find it by its id and
        // reuse it.
        if (page == null) {
            // Not attached here, so addView below adds it once, at the end of the root, drawn
            // above the earlier children.
            page = LayoutInflater.from(getContext()).inflate(R.layout.tab_error_page, (ViewGroup) getView(), false);
            page.findViewById(R.id.retry).setOnClickListener(this);
            ((ViewGroup) getView()).addView(page);
        }
        page.setVisibility(View.VISIBLE);
    }

    /** Shows the tab's title in the host's title bar. */
    protected void setTitle(int resId) {
        if (getActivity() != null) {
            getActivity().setTitle(resId);
        }
    }

    /** The page the tab shows, where it pages through fragments of its own; else null. */
    public Fragment getCurrentFragment() {
        return null;
    }

    /** Reloads the tab's data. */
    public void onRefresh() {
    }
}
