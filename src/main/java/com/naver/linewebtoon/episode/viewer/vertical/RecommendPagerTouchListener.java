/*
 * Set as the pager's touch listener. It only changes whether the parent may intercept and always
 * returns false, so the pager still handles every event itself.
 */
package com.naver.linewebtoon.episode.viewer.vertical;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

/** While the recommendation pager is swiped, the viewer around it does not take the touch. */
class RecommendPagerTouchListener implements View.OnTouchListener {

    private final EffectViewerFooterFragment fragment;
    private final ViewPager pager;

    RecommendPagerTouchListener(EffectViewerFooterFragment fragment, ViewPager pager) {
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = pager.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            // DOWN and MOVE forbid interception. UP, CANCEL and every other action pass false,
            // which gives the touch back to the parent once the gesture ends.
            parent.requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        }
        return false;
    }
}
