package com.naver.linewebtoon.episode.viewer.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.util.Locale;

/**
 * A frame animation shown as a view's background: the girl's frames of a mission, read from the
 * mission's downloaded files (assetPath/mission/03/03_touch_NNN.png for the touch animation,
 * 03_idle_NNN.png for the idle one, NNN from 000 on). It tells its listener when it starts, stops
 * and when a pass through its frames ends.
 */
public class AnimatedBackgroundDrawable extends AnimationDrawable {

    public interface FrameAnimationListener {
        void onDrawableStarted(AnimatedBackgroundDrawable drawable);

        void onDrawableStopped(AnimatedBackgroundDrawable drawable);

        void onTouchDrawableFinished(AnimatedBackgroundDrawable drawable);
    }

    private static final int FRAME_DURATION = 1000 / 24;

    private final boolean touch;
    private final String assetPath;
    private boolean loop = true;
    private FrameAnimationListener listener;

    public AnimatedBackgroundDrawable(boolean touch, String assetPath) {
        this.touch = touch;
        this.assetPath = assetPath;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        setOneShot(!loop);
    }

    public void setFrameAnimationListener(FrameAnimationListener listener) {
        this.listener = listener;
    }

    /** Reads the frames from the mission's files; a frame that can't be read ends the list. */
    public void prepare() {
        if (getNumberOfFrames() > 0) {
            return;
        }
        for (int i = 0; ; i++) {
            File file = new File(assetPath + "/mission/03", String.format(Locale.US, "03_%s_%03d.png", touch ? "touch" : "idle", i));
            Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
            if (bitmap == null) {
                break;
            }
            addFrame(new BitmapDrawable(null, bitmap), FRAME_DURATION);
        }
    }

    @Override
    public void start() {
        super.start();
        if (listener != null) {
            listener.onDrawableStarted(this);
        }
    }

    @Override
    public void stop() {
        boolean wasRunning = isRunning();
        super.stop();
        if (wasRunning && listener != null) {
            listener.onDrawableStopped(this);
        }
    }

    @Override
    public void run() {
        boolean lastFrame = getNumberOfFrames() > 0 && getCurrent() == getFrame(getNumberOfFrames() - 1);
        super.run();
        if (lastFrame && listener != null) {
            listener.onTouchDrawableFinished(this);
        }
    }

    /** Drops the frames' bitmaps. */
    public void release() {
        for (int i = 0; i < getNumberOfFrames(); i++) {
            if (getFrame(i) instanceof BitmapDrawable) {
                ((BitmapDrawable) getFrame(i)).getBitmap().recycle();
            }
        }
    }
}
