package com.naver.linewebtoon.common.executor;

import com.naver.linewebtoon.LineWebtoonApplication;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's background executors: general tasks run on the application's executor, image
 * loading on a pool of its own.
 */
public final class TaskExecutors {
    private static final Executor IMAGE = Executors.newFixedThreadPool(2);

    private TaskExecutors() {
    }

    public static Executor getExecutor() {
        return LineWebtoonApplication.getExecutor();
    }

    public static Executor getImageExecutor() {
        return IMAGE;
    }
}
