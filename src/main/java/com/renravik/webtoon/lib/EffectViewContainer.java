package com.renravik.webtoon.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.renravik.webtoon.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Frame that links an overlay, a scroll view and the effect surface; the children are found by id
 * once inflation finishes.
 */
public class EffectViewContainer extends FrameLayout {
    static final String TAG = EffectViewContainer.class.getSimpleName();
    private EffectViewOverlayLayout mOverlayView;
    private Cocos2dxGLSurfaceView mEffectViewBody;

    private int contentHeight;

    private EffectScrollView mScrollView;

    public EffectViewContainer(Context context) {
        this(context,null);
    }

    public EffectViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EffectViewContainer(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These overlay getters need inflation to be finished first, or mOverlayView is still null.
     */
    public int getFooterHeight() {
        return mOverlayView.getFooterHeight();
    }

    public int getHeaderHeight() {
        return mOverlayView.getHeaderHeight();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mOverlayView = findViewById(R.id.effect_viewer_overlay);
        mScrollView = findViewById(R.id.effect_viewer_scroll);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * setEffectSurfaceView must be called first; otherwise mEffectViewBody is null here.
     */
    public void setContentHeight(int height) {
        this.contentHeight = height;
        mOverlayView.setContentHeight(height);
        mEffectViewBody.requestLayout();
    }

    public void setEffectSurfaceView(Cocos2dxGLSurfaceView view) {
        this.mEffectViewBody = view;
    }

    public void setOnScrollChangeListener(EffectScrollView.ScrollChangeListener listener) {
        mScrollView.setScrollChangeListener(listener);
    }

    /**
     * Only scrolls vertically; x is always reset to 0.
     */
    public void setScrollViewPos(int y) {
        mScrollView.scrollTo(0, y);
    }
}
