/*
 * Resets process-wide state between tests in afterTest, the only TestLifecycleApplication hook
 * with a body. Part of the reset uses public setters, and part writes static fields directly
 * through reflection.
 */
package com.naver.linewebtoon;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.teenager.TeenagerAvoidManager;
import i4.SdkInitializer;

/**
 * The application of every test (robolectric.properties). Robolectric makes a new application for
 * each test but the tests share one JVM, so what a process keeps for its life is dropped after each
 * test: the database helper (else later tests read and write this test's database), teen mode's
 * night lock shown once a run, the local broadcasts with the receivers of this test's screens, and
 * the SDKs started on the privacy consent.
 */
public class TestLineWebtoonApplication extends LineWebtoonApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        OpenHelperManager.setHelper(null);
        TeenagerAvoidManager.getInstance().setActivityShown(false);
        try {
            // LocalBroadcastManager keeps its singleton in the static field mInstance. Setting it
            // to null makes the next getInstance build a new one with no receivers registered.
            dropStatic(LocalBroadcastManager.class.getDeclaredField("mInstance"), null);
            // Every static field of SdkInitializer is set to false. A static field that cannot
            // hold a Boolean would make set throw an IllegalArgumentException, which is not caught
            // here.
            for (Field started : SdkInitializer.class.getDeclaredFields()) {
                dropStatic(started, false);
            }
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field becomes an unchecked exception, because afterTest cannot
            // declare checked ones.
            throw new IllegalStateException(e);
        }
    }

    private static void dropStatic(Field field, Object value) throws IllegalAccessException {
        // Instance fields are skipped, because set(null, ...) on a non-static field throws.
        if (Modifier.isStatic(field.getModifiers())) {
            field.setAccessible(true);
            field.set(null, value);
        }
    }
}
