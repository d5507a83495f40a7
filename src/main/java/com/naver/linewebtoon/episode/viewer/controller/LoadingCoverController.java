package com.naver.linewebtoon.episode.viewer.controller;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.widget.HighlightTextView;
import com.naver.linewebtoon.episode.viewer.model.LoadingState;
import com.naver.linewebtoon.episode.viewer.widget.ClipAnimationImageView;

/**
 * Shows a cover while viewer images load. After TERMINATE, any later state is ignored.
 */
public class LoadingCoverController {
    private View coverView;
    private ClipAnimationImageView loadingView;
    private HighlightTextView suggestView;
    private final String suggestText;
    private int bottomMenuHeight = 0;
    public LoadingCoverController(Context context) {
        Activity activity = (Activity)context;
        this.coverView = activity.findViewById(R.id.loading_cover);
        this.loadingView = (ClipAnimationImageView)coverView.findViewById(R.id.loading_view);
        this.suggestView = (HighlightTextView)coverView.findViewById(R.id.suggest_download);
        this.suggestText = context.getString(R.string.suggest_viewer_download);
        this.bottomMenuHeight = (int)context.getResources().getDimension(R.dimen.viewer_bottom_menu_height);
    }

    private void updateView() {
        switch(loadingState) {
            case START:
                setupTouchBlocker();
                coverView.setVisibility(View.VISIBLE);
                loadingView.instantiateAnimator().setupDefaultAnimation().startAnimation();
                break;
            case FIRST_COMPLETED:
            // TERMINATE hides the cover at once. FIRST_COMPLETED fades it out over 1000 ms. In
            // both cases the end of the fade stops the loading animation and resets alpha to 1, so
            // the cover can be shown again later.
            case TERMINATE:
                if(loadingState == LoadingState.TERMINATE)
                    coverView.setVisibility(View.GONE);

                removeTouchBlocker();
                ObjectAnimator animator = ObjectAnimator.ofFloat(coverView, "alpha", 1f,0f)
                        .setDuration(1000);
                animator.setRepeatCount(0);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Fields may have been nulled by release() before the animation ends.
                        if(loadingView != null)
                            loadingView.stopAnimation();
                        if(suggestView != null)
                            suggestView.setVisibility(View.GONE);
                        if(coverView != null) {
                            coverView.setAlpha(1f);
                            coverView.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animator.start();
                break;
            case DELAYED:
                // The download suggestion appears only while the cover is still visible.
                if(coverView.getVisibility()!=View.VISIBLE)
                    return;
                suggestView.setVisibility(View.VISIBLE);
                suggestView.setAlpha(1f);
                suggestView.setText(suggestText);
                break;
        }
    }

    public void release() {
        this.coverView = null;
        if(loadingView!=null)
            loadingView.stopAnimation();
        this.loadingView = null;
        this.suggestView = null;
    }

    private LoadingState loadingState = null;

    public void onLoadingStateChanged(LoadingState state) {
        // After release() every call does nothing.
        if(coverView == null || loadingView == null || suggestView == null)
            return;
        if(this.loadingState == LoadingState.TERMINATE)
            return;
        // A second FIRST_COMPLETED marks the state as TERMINATE without any view update, because
        // the first one has already started the fade-out.
        if(this.loadingState == LoadingState.FIRST_COMPLETED && state == LoadingState.FIRST_COMPLETED)
            this.loadingState = LoadingState.TERMINATE;
        else {
            this.loadingState = state;
            updateView();
        }
    }

    private void setupTouchBlocker() {
        coverView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // consume touches above the bottom menu area
                Rect rect = new Rect(0,0,v.getMeasuredWidth(),v.getMeasuredHeight()-bottomMenuHeight);
                // Touches in the bottom strip of viewer_bottom_menu_height fall through so the
                // menu stays usable. For example, on a view 2000 px tall with a 150 px menu,
                // touches at y < 1850 are consumed.
                return rect.contains((int)event.getX(),(int)event.getY());
            }
        });
    }

    private void removeTouchBlocker() {
        coverView.setOnTouchListener(null);
    }

    public LoadingState getLoadingState() {
        return this.loadingState;
    }
}
