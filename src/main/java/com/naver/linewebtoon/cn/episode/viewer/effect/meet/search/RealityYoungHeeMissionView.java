package com.naver.linewebtoon.cn.episode.viewer.effect.meet.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.MeetMissionListener;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.conversation.ConversationData;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.widget.BubbleWord;
import com.naver.linewebtoon.episode.viewer.widget.AnimatedBackgroundDrawable;
import com.naver.webtoon.ar.ARView;
import com.naver.webtoon.device.sensor.math.Vector3;

import logging.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * An AR view that draws an animated character pinned to a direction in space, with a speech bubble
 * that follows it, and reports when the animation finishes.
 */
public class RealityYoungHeeMissionView extends ARView implements AnimatedBackgroundDrawable.FrameAnimationListener {
    protected BubbleWord bubbleWord;
    private Rect bounds = new Rect(0, 0, 0, 0);
    private float targetX;
    private float targetY;
    private float offsetX;
    private float offsetY;

    private ImageView arImage;
    private float rotation;
    private AnimatedBackgroundDrawable youngHeeAnimation;
    private ConversationData conversation;
    private MeetMissionListener missionListener;
    private int resumeDelay;
    private boolean paused = true;
    private Disposable resumeDisposable;

    public RealityYoungHeeMissionView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_meet_mission_search_girl, this);
        bubbleWord = (BubbleWord) findViewById(R.id.ar_search_bubble_word);
        initialize();

        conversation = new ConversationData(this);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int imageWidth = 360;
        final int imageHeight = 640;
        // Scales the 360x640 artwork to cover the screen, then enlarges it by 1.5. For a 1080x1920
        // screen both ratios are 3, so the bounds are 1620x2880.
        final float scale = Math.max(metrics.widthPixels / (float) imageWidth, metrics.heightPixels / (float) imageHeight) * 1.5f;
        setBounds((int) (imageWidth * scale), (int) (imageHeight * scale));
    }

    public void cancelResume() {
        if (resumeDisposable != null) {
            resumeDisposable.dispose();
            resumeDisposable = null;
        }
    }

    /**
     * youngHeeAnimation must already be set by setYoungHeeAnimation before the view is attached,
     * or this call fails.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        youngHeeAnimation.prepareFrames();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        youngHeeAnimation.stop();
        youngHeeAnimation.releaseFrames();
    }

    public void setMissionListener(MeetMissionListener listener) {
        missionListener = listener;
    }

    public void setBubbleWords(List<BubbleWord.ConversationLine> words) {
        bubbleWord.setConversations(words);
    }

    @Override
    public void onSequenceEnd(AnimatedBackgroundDrawable animation) {
        //finish
        if (missionListener != null) {
            missionListener.onMissionFinished();
        }
    }

    @Override
    public void onSequenceStart(AnimatedBackgroundDrawable animation) {
    }

    @Override
    public void onSequenceStop(AnimatedBackgroundDrawable animation) {
    }

    protected int getBoundsHeight() {
        return bounds.height();
    }

    protected int getBoundsWidth() {
        return bounds.width();
    }

    /**
     * Must be called after setYoungHeeAnimation, which supplies the drawable.
     */
    public void registerListener() {
        youngHeeAnimation.setFrameAnimationListener(this);
    }

    public void setYoungHeeAnimation(int resumeDelay, AnimatedBackgroundDrawable animation) {
        this.resumeDelay = resumeDelay;
        youngHeeAnimation = animation;
        youngHeeAnimation.prepareFrames();
    }

    @Override
    public void resume2() {
        super.resume2();
        Logger.debug("resume()");
        // Starts the animation only after resumeDelay ms. If pause2 ran in the meantime the paused
        // check skips the start, and pause2 also disposes the pending timer.
        resumeDisposable = Observable.just(true)
                .delay(resumeDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean delayed) {
                        if (paused) {
                            return;
                        }
                        setArDrawable(youngHeeAnimation);
                        youngHeeAnimation.start();
                        Logger.debug("resume() >>> youngHeeAnimation.start()");
                    }
                });

        conversation.resume();
        bubbleWord.startConversation();

        // paused is cleared after the timer is scheduled; the delayed callback reads it on the
        // main thread, later.
        paused = false;
    }

    /**
     * Adds the image view once, at index 0, so it draws behind the bubble word.
     */
    protected void initialize() {
        if (arImage != null) {
            return;
        }

        arImage = new ARImageView(getContext());

        addView(arImage, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public RealityYoungHeeMissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setConversationMessages(List<ConversationData.ConversationItem> conversations) {
        conversation.setConversations(conversations);
    }

    @Override
    public void pause2() {
        super.pause2();
        Logger.debug("pause()");

        // Clearing the drawable stops ARImageView drawing and invalidating itself in a loop while
        // paused.
        setArDrawable(null);
        bubbleWord.reset();
        youngHeeAnimation.stop();
        conversation.pause();
        if (resumeDisposable != null) {
            resumeDisposable.dispose();
            resumeDisposable = null;
        }

        paused = true;
    }

    protected void setOffset(float offsetX, float offsetY, float rotation) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.rotation = rotation;
    }

    public RealityYoungHeeMissionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onFirstOrientation(float azimuth, float pitch, float roll) {
        // Fixes the character 17 degrees of azimuth to the right of where the device first
        // pointed, at a height of 20.
        targetX = azimuth + 17;
        targetY = 20;
        bubbleWord.setVisibility(View.VISIBLE);
    }

    /**
     * Places the bubble upper-left of the character's point, clamped inside the view and above 70%
     * of the view height, and angles it toward the face, taken as the centre-top quarter of the
     * bounds.
     */
    private void positionBubble(float px, float py) {
        final float headRange = getHeight() * 0.7f;
        float bubbleX = px + (float) getBoundsWidth() / 3 - bubbleWord.getWidth();
        float bubbleY = py - bubbleWord.getHeight();
        if (bubbleX > getWidth() - bubbleWord.getWidth()) {
            bubbleX = getWidth() - bubbleWord.getWidth();
        }
        if (bubbleX < 0) {
            bubbleX = 0;
        }
        if (bubbleY < 0) {
            bubbleY = 0;
        }
        if (bubbleY > headRange - bubbleWord.getHeight()) {
            bubbleY = headRange - bubbleWord.getHeight();
        }

        Vector3 faceCenter = new Vector3().set(offsetX + getBoundsWidth() / 2, offsetY + getBoundsHeight() / 4, 0);
        double angle = angleBetween(new Vector3().set(bubbleWord.getWidth() / 2 + bubbleX, bubbleWord.getHeight() / 2 + bubbleY, 0), faceCenter);
        bubbleWord.setX(bubbleX);
        bubbleWord.setY(bubbleY);
        bubbleWord.setAngle((float) angle);
    }

    @Override
    protected void onOrientationChanged(float azimuth, float pitch, float roll) {
        final float ox = toScreenX(targetX);
        final float oy = toScreenY(targetY);
        setOffset(ox, oy, roll);
        positionBubble(ox, oy);
    }

    public void setBounds(int width, int height) {
        bounds = new Rect(0, 0, width, height);
    }

    protected void setArDrawable(Drawable drawable) {
        arImage.setImageDrawable(drawable);
    }

    private class ARImageView extends AppCompatImageView {
        public ARImageView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            final Drawable drawable = getDrawable();
            if (drawable == null) {
                return;
            }

            drawable.setBounds(bounds);
            int c = canvas.save();
            canvas.rotate(rotation, bounds.centerX(), bounds.centerY());

            canvas.translate(offsetX, offsetY);

            drawable.draw(canvas);
            canvas.restoreToCount(c);

            // Invalidating after each draw keeps the frame animation advancing, so the view
            // redraws as long as a drawable is set.
            drawable.invalidateSelf();
        }
    }
}
