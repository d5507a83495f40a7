package com.naver.linewebtoon.cn.episode.viewer.effect.meet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import logging.Logger;

import com.naver.linewebtoon.R;
import display.DensityUtils;
import com.naver.linewebtoon.episode.viewer.ScrollObservable;
import com.renravik.webtoon.lib.EffectScrollView;

import java.util.ArrayList;

/**
 * 带快速滚动条的竖向滚动视图
 */
public class EffectToonVerticalScrollView extends EffectScrollView {
    ////thumb元素
    private Drawable thumb;
    private Rect thumbRect;
    private int thumbMinWidth;
    private int thumbMinHeight;
    ///滚动槽宽度
    private int thumbWidth;
    ///thumb偏移
    private int topOffset;
    private int bottomOffset;
    ///thumb动画效果
    private Animation slideAnimation;
    private Transformation transformation = new Transformation();
    ///滚动槽颜色
    private int thumbColor;
    private Paint paint;
    private Rect trackRect;
    private boolean fastScrollEnabled = false;
    //是否正在播放隐藏动画
    private boolean animating = false;
    //是否绘制滚动条
    private boolean visible = true;
    private int scrollOffset = 0;
    private int trackHeight;
    //是否被拖动
    private boolean dragging = false;
    private MotionEvent lastEvent;
    private ArrayList<ScrollObservable.ScrollListener> listeners = new ArrayList<ScrollObservable.ScrollListener>();
    private Handler handler = new Handler();

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideThumb();
        }
    };

    /**
     * This constructor skips readAttributes, so thumb stays null and onFinishInflate or drawing
     * would throw.
     */
    public EffectToonVerticalScrollView(Context context) {
        super(context);
    }

    public EffectToonVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public EffectToonVerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void drawAnimation(Canvas canvas) {
        if (!animating) {
            return;
        }

        if (!slideAnimation.isInitialized()) {
            // Lazy init needs a measured size, so it runs on the first animated draw.
            slideAnimation.initialize(thumbMinWidth - 0, getHeight() - 0, getWidth(), getHeight());
        }

        // Returns false once the 300 ms slide ends; invalidation stops with it.
        animating = slideAnimation.getTransformation(System.currentTimeMillis(), transformation);
        if (animating) {
            invalidate();
        }
    }

    /**
     * Maps scroll position onto the track. Example: range 3000, height 1000, trackHeight 900,
     * thumb 100, scrollOffset 1000 gives 1000/2000*800 = 400, plus topOffset.
     */
    private int computeThumbOffset() {
        int offset = 0;
        try {
            // Float division by zero does not throw; when content fits the view the result is NaN
            // or infinite and the int cast gives 0 or an extreme value, so this catch seldom
            // fires.
            offset = (int) (scrollOffset / ((float) computeVerticalScrollRange() - getHeight()) * (trackHeight - thumbMinHeight));
        } catch (ArithmeticException e) {
        }
        offset += topOffset;
        return offset;
    }

    private void initThumb(Context context) {
        paint = new Paint();
        paint.setColor(thumbColor);
        thumbMinWidth = thumb.getMinimumWidth();
        thumbMinHeight = thumb.getMinimumHeight();
        // Starts the thumb translated a full thumb width right, so it is off-screen before the
        // first animation.
        transformation.getMatrix().setTranslate(thumbMinWidth - 0, 0);
    }

    private boolean isTouchOnThumb(MotionEvent ev) {
        return thumbRect.contains((int) ev.getX(), (int) ev.getY());
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indexes follow the attribute order of R.styleable.FastScroll; reordering that styleable
        // changes which value each read gets.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FastScroll);
        thumbWidth = typedArray
                .getDimensionPixelSize(4, DensityUtils.dpToPx(getContext(), 15.0F));
        thumb = typedArray.getDrawable(2);
        thumbColor = typedArray.getColor(3, 0);
        topOffset = typedArray.getDimensionPixelOffset(1, 0);
        bottomOffset = typedArray.getDimensionPixelOffset(0, 0);
    }

    private void onThumbDrag(MotionEvent lastEvent, MotionEvent event) {
        float dTouch = event.getY() - lastEvent.getY();
        // A finger move is scaled by content range over track height, so dragging the thumb the
        // full track scrolls about the whole content.
        int y = (int) ((int) dTouch * ((float) computeVerticalScrollRange() / (float) trackHeight));
        Logger.log("moveScroll y = " + y);
        scrollBy(0, y);
    }

    public void hideThumb() {
        if (!fastScrollEnabled) {
            return;
        }
        // A thumb being held must not disappear under the finger.
        if (dragging) {
            return;
        }
        // Slides the thumb right by its own width over 300 ms and hands the display back to the
        // system scrollbar.
        slideAnimation = new TranslateAnimation(0, thumbMinWidth - 0, 0, 0);
        slideAnimation.setDuration(300);
        animating = true;
        fastScrollEnabled = false;
        slideAnimation.start();
        // 展示系统的滚动条
        setVerticalScrollBarEnabled(true);
        invalidate();
    }

    private void showThumb() {
        if (fastScrollEnabled) {
            return;
        }
        slideAnimation = new TranslateAnimation(thumbMinWidth - 0, 0, 0, 0);
        slideAnimation.setDuration(300);
        animating = true;
        fastScrollEnabled = true;
        slideAnimation.start();
        setVerticalScrollBarEnabled(false);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (!visible) {
            return;
        }
        canvas.save();

        drawAnimation(canvas);
        canvas.concat(transformation.getMatrix());
        // Track and thumb are in content coordinates, so they are shifted by the scroll amount to
        // stay fixed on screen.
        canvas.translate(0, scrollOffset);
        canvas.drawRect(trackRect, paint);
        thumb.draw(canvas);
        canvas.restore();
    }

    /**
     * 拖动滚动条时自行处理触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean res;
        int action = ev.getAction();

        //快速滚动条未显示时交给父类处理
        if (fastScrollEnabled == false) {
            try {
                return super.dispatchTouchEvent(ev);
            } catch (Exception e) {
                return false;
            }
        }

        // A drag starts only with a press inside thumbRect; later MOVE and UP events are taken
        // here and not scrolled by the parent.
        if (action == MotionEvent.ACTION_DOWN && isTouchOnThumb(ev)) {
            dragging = true;
            res = true;
        } else if (action == MotionEvent.ACTION_UP && dragging) {
            dragging = false;
            res = true;
        } else if (action == MotionEvent.ACTION_MOVE && dragging) {
            onThumbDrag(lastEvent, ev);
            res = true;
        } else {
            try {
                res = super.dispatchTouchEvent(ev);
            } catch (Exception e) {
                return false;
            }
        }
        // Keeps a copy because the framework reuses ev; onThumbDrag diffs against it. Older copies
        // are never recycled.
        lastEvent = MotionEvent.obtain(ev);
        return res;
    }

    @Override
    public void fling(int velocity) {
        super.fling(velocity);
        Logger.log("fling");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initThumb(getContext());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Track height excludes the top and bottom insets; computeThumbOffset divides by the
        // scroll range using it.
        trackHeight = getMeasuredHeight() - topOffset - bottomOffset;
        int thumbOffset = computeThumbOffset();

        trackRect = new Rect(getMeasuredWidth() - thumbWidth, topOffset,
                getMeasuredWidth(), topOffset + trackHeight);
        thumbRect = new Rect(getMeasuredWidth() - thumbMinWidth, thumbOffset, getMeasuredWidth(),
                thumbMinHeight + thumbOffset);
        thumb.setBounds(thumbRect);
    }

    /**
     * 滚动停止2s后隐藏滚动条
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Any non-drag scroll shows the thumb; the 2 s runnable below is reset on each scroll.
        if (!dragging) {
            showThumb();
        }

        scrollOffset = t;
        int thumbOffset = computeThumbOffset();

        thumbRect.set(getMeasuredWidth() - thumbMinWidth, thumbOffset, getMeasuredWidth(),
                thumbMinHeight + thumbOffset);

        thumb.setBounds(thumbRect);
        // Listeners are iterated under the view's own lock so additions made under that same lock
        // do not clash.
        synchronized(this) {
            for (ScrollObservable.ScrollListener listener : listeners) {
                listener.onScrollChanged(l, t, oldl, oldt);
            }
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 2000);
    }

}
