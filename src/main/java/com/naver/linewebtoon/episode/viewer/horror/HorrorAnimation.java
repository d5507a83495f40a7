/*
 * Plays its frames by posting itself as a Runnable through the Drawable callback. start draws
 * frame 0 and schedules run after frameDuration ms; each run moves on one frame and schedules the
 * next. pause and resume only remove or re-add that posting. The state is held in frame, running,
 * paused and prepared, and draw paints nothing until prepare or start has set prepared. A host
 * view must be set as the Drawable callback, or scheduleSelf and invalidateSelf have no effect.
 */
package com.naver.linewebtoon.episode.viewer.horror;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A frame animation of a horror scene, drawn into its ImageView: prepare loads it, start plays
 * the frames (once, or looping), release frees it. The frames here are placeholders: one solid
 * shade of the scene's colour per frame.
 */
public abstract class HorrorAnimation extends Drawable implements Animatable, Runnable {

    public interface HorrorAnimationListener {
        void onAnimationStart(HorrorAnimation drawable);

        void onAnimationEnd(HorrorAnimation drawable);

        void onAnimationRepeat(HorrorAnimation drawable);
    }

    private final int frameCount;
    private final int frameDuration;
    private final int color;
    private final int size;
    private final Paint paint = new Paint();
    private HorrorAnimationListener listener;
    /**
     * False by default, so the animation loops and fires onAnimationRepeat until it is stopped.
     */
    private boolean oneShot;
    private boolean prepared;
    private boolean running;
    private boolean paused;
    private int frame;
    private int alpha = 255;

    protected HorrorAnimation(int frameCount, int frameDuration, int color, int size) {
        this.frameCount = frameCount;
        this.frameDuration = frameDuration;
        this.color = color;
        this.size = size;
    }

    public void setOneShot(boolean oneShot) {
        this.oneShot = oneShot;
    }

    /**
     * setLoop(true) is the same as setOneShot(false).
     */
    public void setLoop(boolean loop) {
        oneShot = !loop;
    }

    public void setAnimationListener(HorrorAnimationListener listener) {
        this.listener = listener;
    }

    public void prepare() {
        prepared = true;
        invalidateSelf();
    }

    /**
     * stop fires onStopped only while running. Clearing prepared then makes draw paint nothing
     * until a later prepare or start.
     */
    public void release() {
        stop();
        prepared = false;
    }

    @Override
    public void start() {
        // A second start while running is ignored, so frames are never scheduled twice. A start
        // after stop or after a one-shot end begins again at frame 0.
        if (running) {
            return;
        }
        prepared = true;
        running = true;
        frame = 0;
        if (listener != null) {
            listener.onAnimationStart(this);
        }
        invalidateSelf();
        scheduleNext();
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        // frame is left where it is, so draw keeps showing the frame that was reached.
        running = false;
        unscheduleSelf(this);
        onStopped();
    }

    /** Called when a running animation is stopped before its end. */
    protected void onStopped() {
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Holds the frames where they are (a call came); resumePlayback goes on. */
    public void pausePlayback() {
        // paused is not cleared by stop or start: a start while paused draws frame 0 but posts
        // nothing until resumePlayback.
        paused = true;
        unscheduleSelf(this);
    }

    public void resumePlayback() {
        paused = false;
        // If the animation is not running, nothing is posted, because scheduleNext checks running.
        scheduleNext();
    }

    private void scheduleNext() {
        if (running && !paused) {
            scheduleSelf(this, SystemClock.uptimeMillis() + frameDuration);
        }
    }

    @Override
    public void run() {
        // Example with 12 frames of 80 ms, one-shot: frames 0 to 11 show at 0 to 880 ms. The run
        // at 960 ms reaches 12, sets frame back to 11, clears running and reports end. When
        // looping, the frame wraps to 0 and repeat is reported instead.
        frame++;
        if (frame >= frameCount) {
            if (oneShot) {
                frame = frameCount - 1;
                running = false;
                invalidateSelf();
                if (listener != null) {
                    listener.onAnimationEnd(this);
                }
                return;
            }
            frame = 0;
            if (listener != null) {
                listener.onAnimationRepeat(this);
            }
        }
        invalidateSelf();
        scheduleNext();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!prepared) {
            return;
        }
        // Later frames are a little darker, so the frames can be told apart.
        float shade = 1f - 0.5f * frame / Math.max(1, frameCount - 1);
        paint.setColor(color);
        // The colour's own alpha is replaced by the alpha field. Each channel is scaled by shade,
        // which falls from 1 at frame 0 to 0.5 at the last frame; with 12 frames, frame 11 gives 1
        // - 0.5*11/11 = 0.5. Math.max keeps a one-frame animation from dividing by zero.
        paint.setARGB(alpha, (int) (((color >> 16) & 0xff) * shade), (int) (((color >> 8) & 0xff) * shade),
                (int) ((color & 0xff) * shade));
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Square: size is used for both width and height.
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        // This alpha replaces the colour's alpha in every later draw.
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter stays on the shared paint, so it applies to every later draw.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
