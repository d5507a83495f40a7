package com.naver.linewebtoon.setting.task;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The task page lists the server's daily tasks under their heading.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"task\": {\"newUser\": false, \"signInTarget\": {\"titleNo\": 1}, \"daily\": [{\"taskId\": 10,"
                + " \"taskType\": 1, \"name\": \"阅读10分钟\", \"mode\": \"read\", \"award\": 5, \"frequency\": 10,"
                + " \"progress\": 0, \"finished\": false}]}}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void taskPageListsDailyTasks() throws Exception {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        View root = activity.findViewById(com.naver.linewebtoon.cn.R.id.task_recycler_view);
        for (int i = 0; i < 500 && !(shows(root, "每日福利") && shows(root, "阅读10分钟")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(shows(root, "每日福利"));
        assertTrue(shows(root, "阅读10分钟"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
