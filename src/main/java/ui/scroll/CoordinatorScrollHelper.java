package ui.scroll;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import refresh.RefreshLayoutHolder;
import refresh.RefreshLayoutView;

public class CoordinatorScrollHelper {

    /**
     * Acts only when root is a CoordinatorLayout. Nested scrolling of the refresh layout is
     * disabled so the app bar offset drives the state. Any error is swallowed.
     */
    public static void attachScrollListener(View root, RefreshLayoutHolder ref, ScrollStateListener listener) {
        try {
            if (root instanceof CoordinatorLayout) {
                ref.getRefreshLayout().setNestedScrollEnabled(false);
                attachToAppBars((ViewGroup) root, ref.getRefreshLayout(), listener);
            }
        } catch (Throwable e) {
        }
    }

    private static void attachToAppBars(ViewGroup host, RefreshLayoutView layout, ScrollStateListener listener) {
        // Walks the children from last to first and registers on every AppBarLayout found.
        for (int i = host.getChildCount() - 1; i >= 0; i--) {
            View child = host.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Offset 0 means fully expanded. With a scroll range of 300, an offset of
                        // -300 means fully collapsed, which counts as bottom only when load-more
                        // is enabled.
                        boolean scrollTop = verticalOffset >= 0;
                        boolean scrollBottom = layout.isLoadMoreEnabled() && (verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                        listener.update(scrollTop, scrollBottom);
                    }
                });
            }
        }
    }
}
