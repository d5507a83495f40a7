/*
 * Runs a frame sequence with its own scheduling in place of AnimationDrawable's. prepareFrames
 * must run before start for a file-based sequence, since start does nothing without frames. start
 * shows frame 0 and schedules run, and each run moves one frame on and schedules the next. At the
 * last frame, run either ends the sequence or loops to frame 0, telling the listener in each case.
 * setVisible pauses and resumes the scheduling, and releaseFrames recycles the frames' bitmaps.
 */
package com.naver.linewebtoon.episode.viewer.widget;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.File;
import java.util.Locale;

/**
 * A frame sequence shown as a view's background or image: a mission's frames, read from the
 * mission's downloaded files (framePrefix + NNN.png, NNN from 000 on, e.g.
 * assetPath/mission/03/03_touch_NNN.png for the dust mission's touch animation, 03_idle_NNN.png
 * for its idle one), or added one by one with addSequenceFrame. When no frame file is there the
 * sequence is one placeholder frame. It plays once or loops, and tells its listener when it
 * starts, when a loop went once through its frames, and when a play-once sequence ends.
 */
public class AnimatedBackgroundDrawable extends AnimationDrawable {

    public interface FrameAnimationListener {
        void onSequenceStart(AnimatedBackgroundDrawable drawable);

        /** A looping sequence went once through its frames and starts again. */
        void onSequenceStop(AnimatedBackgroundDrawable drawable);

        /** A play-once sequence showed its last frame for its time. */
        void onSequenceEnd(AnimatedBackgroundDrawable drawable);
    }

    /**
     * 1000 / 24 in integer math gives 41 ms per frame.
     */
    protected static final int FRAME_DURATION = 1000 / 24;

    /**
     * Null for the no-argument constructor, in which case prepareFrames reads no files.
     */
    private final String framePrefix;
    /**
     * Defaults to true, so a sequence ends after one pass unless setPlayOnce(false) is called.
     */
    private boolean playOnce = true;
    /**
     * Kept apart from AnimationDrawable's own state, since start, stop and run below don't use the
     * parent's scheduling.
     */
    private boolean running;
    /**
     * Index of the frame on show. run advances it and setVisible uses it to resume.
     */
    private int frame;
    private FrameAnimationListener listener;

    /** A sequence whose frames the caller adds with addSequenceFrame. */
    public AnimatedBackgroundDrawable() {
        this(null);
    }

    /** The dust mission's girl: touch or idle frames. */
    public AnimatedBackgroundDrawable(boolean touch, String assetPath) {
        this(assetPath + "/mission/03/03_" + (touch ? "touch" : "idle") + "_");
    }

    protected AnimatedBackgroundDrawable(String framePrefix) {
        this.framePrefix = framePrefix;
    }

    public void setPlayOnce(boolean playOnce) {
        this.playOnce = playOnce;
    }

    public void setFrameAnimationListener(FrameAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Frames are added after any already there. The no-argument sequence gets all its frames this
     * way.
     */
    public void addSequenceFrame(Drawable frame, int duration) {
        addFrame(frame, duration);
    }

    /** Reads the frames from the mission's files once; a file that isn't there ends the list. */
    public void prepareFrames() {
        // Returns at once when any frame is already present, so a second call, or a call after
        // addSequenceFrame, adds nothing.
        if (getNumberOfFrames() > 0 || framePrefix == null) {
            return;
        }
        for (int i = 0; ; i++) {
            // Example: index 7 gives framePrefix + "007.png". From index 1000 on, the name has
            // four digits.
            String path = framePrefix + String.format(Locale.US, "%03d.png", i);
            if (!new File(path).exists()) {
                break;
            }
            // Every file frame gets the same FRAME_DURATION.
            addFrame(new FrameAnimationDrawable(path, true, false), FRAME_DURATION);
        }
        if (getNumberOfFrames() == 0) {
            // A frame with a null path, so a sequence with no files still has one frame to show.
            addFrame(new FrameAnimationDrawable(null, true, false), FRAME_DURATION);
        }
    }

    @Override
    public void start() {
        // Calling start while running doesn't restart, and with no frames nothing is scheduled.
        if (running || getNumberOfFrames() == 0) {
            return;
        }
        running = true;
        frame = 0;
        selectDrawable(0);
        if (listener != null) {
            listener.onSequenceStart(this);
        }
        // The first run comes once frame 0 has shown for its duration.
        scheduleSelf(this, SystemClock.uptimeMillis() + getDuration(0));
    }

    @Override
    public void stop() {
        if (running) {
            running = false;
            // The current frame stays selected, and a later start begins again from frame 0.
            unscheduleSelf(this);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // A run scheduled before stop, or before a play-once end, does nothing.
        if (!running) {
            return;
        }
        // Example with 3 frames: start shows 0, and runs show 1 and then 2. The next run finds 2 +
        // 1 not below 3 and ends or loops.
        if (frame + 1 < getNumberOfFrames()) {
            frame++;
            selectDrawable(frame);
            scheduleSelf(this, SystemClock.uptimeMillis() + getDuration(frame));
        } else if (playOnce) {
            // The last frame stays on screen after the end.
            running = false;
            if (listener != null) {
                listener.onSequenceEnd(this);
            }
        } else {
            frame = 0;
            selectDrawable(0);
            // The next pass is scheduled before onSequenceStop, so a listener calling stop there
            // does cancel it.
            scheduleSelf(this, SystemClock.uptimeMillis() + getDuration(0));
            if (listener != null) {
                listener.onSequenceStop(this);
            }
        }
    }

    /** Hidden, the sequence waits; shown again, it goes on from its frame. */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // While running, the pending run is cancelled whether the drawable is shown or hidden. It
        // is rescheduled only when shown, so running stays true through a hide.
        boolean changed = super.setVisible(visible, restart);
        if (running) {
            unscheduleSelf(this);
            selectDrawable(frame);
            if (visible) {
                // On resume the current frame gets its full duration again, not just the part left
                // when it was hidden.
                scheduleSelf(this, SystemClock.uptimeMillis() + getDuration(frame));
            }
        }
        return changed;
    }

    /** Drops the frames' bitmaps. */
    public void releaseFrames() {
        for (int i = 0; i < getNumberOfFrames(); i++) {
            // Only BitmapDrawable frames have their bitmaps recycled. Any frames remain in the
            // sequence, so it should no longer be drawn after this.
            if (getFrame(i) instanceof BitmapDrawable) {
                ((BitmapDrawable) getFrame(i)).getBitmap().recycle();
            }
        }
    }
}
