/*
 * Runs BlowingActivity with Robolectric's audio record shadow fed by a test source, so the
 * microphone level is whatever the static level field holds when the activity reads. The test
 * grants the record permission and the microphone feature, lets three seconds of silence pass,
 * then raises the level and advances four more seconds. tearDown removes the source so it cannot
 * feed later tests.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.naver.linewebtoon.cn.episode.viewer.effect.meet.blowing.BlowingActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The blowing mission: a silent microphone keeps it going; blowing long enough into it ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class BlowingMissionTest {

    /**
     * Static so that the anonymous audio source, which cannot capture a changing local, reads each
     * new value the test sets.
     */
    private static short level;

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void blowingIntoTheMicrophoneEndsTheMission() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the microphone feature are both set before the activity is built, so
        // both are in place when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        level = 0;
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                // Every read fills the requested span with the current level and reports the full
                // requested size as read.
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, level);
                return sizeInShorts;
            }
        });
        Intent intent = new Intent(app, BlowingActivity.class)
                .putExtra("EXTRA_DATA_ASSET_PATH", app.getFilesDir().getPath());
        ActivityController<BlowingActivity> controller = Robolectric.buildActivity(BlowingActivity.class, intent).setup();

        // This is looper time, not real time: three seconds at level 0 must not finish the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(controller.get().isFinishing());

        // 20000 fits in a short, whose maximum is 32767.
        level = 20000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(controller.get().isFinishing());
        // Takes the activity through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
