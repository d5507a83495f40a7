/*
 * The setters return the builder so calls can be chained. build passes the current values, so an
 * unset delay gives 0 ms and an unset task gives a controller whose calls do nothing.
 */
package com.naver.linewebtoon.episode.viewer.horror.type3;

import android.os.Handler;

/** Builds a CallStateController: a task, a delay, the handler it runs on. */
public class HandlerTaskBuilder {

    private final Handler handler;
    private long delay;
    private Runnable task;

    public HandlerTaskBuilder(Handler handler) {
        this.handler = handler;
    }

    public HandlerTaskBuilder setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    public HandlerTaskBuilder setTask(Runnable task) {
        this.task = task;
        return this;
    }

    public CallStateController build() {
        // Each build makes a new controller; controllers built from one builder share its handler
        // and task.
        return new CallStateController(handler, delay, task);
    }
}
