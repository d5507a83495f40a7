/*
 * The handler and delay are fixed at construction. The task reference is the only state that
 * changes, and once it is null every call does nothing.
 */
package com.naver.linewebtoon.episode.viewer.horror.type3;

import android.os.Handler;

/**
 * A task run once after a delay on a handler: start (again) counts the delay from now, stop
 * cancels it, release cancels it for good. Made by HandlerTaskBuilder.
 */
public class CallStateController {

    private final Handler handler;
    private final long delay;
    private Runnable task;

    CallStateController(Handler handler, long delay, Runnable task) {
        this.handler = handler;
        this.delay = delay;
        this.task = task;
    }

    public void start() {
        if (task == null) {
            return;
        }
        // Removing first means a repeated start restarts the countdown instead of queuing a second
        // run. removeCallbacks drops every pending post of this Runnable, including any made by
        // another controller that holds the same task.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delay);
    }

    public void stop() {
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public void release() {
        stop();
        task = null;
    }
}
