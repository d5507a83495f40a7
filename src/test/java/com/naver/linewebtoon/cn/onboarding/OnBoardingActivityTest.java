/*
 * Signs a user in, opens the task page against a stub server that holds one daily task with mode
 * "interest" and three onboarding tags, and follows the task's button. The intent that the button
 * starts is built into a fresh OnBoardingActivity. Two tags are tapped and confirm is pressed, and
 * the joined tag names must reach the server's "receivedGenres" list before the page finishes.
 * Each wait is a loop capped at 500 rounds of idle(), because both pages load over HTTP outside
 * the main thread.
 */
package com.naver.linewebtoon.cn.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.setting.task.TaskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.session.UserSession;
import stubserver.StubServer;

/** The task page's interest task opens the interest page; the tags picked there reach the server. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // One unfinished daily task (id 11, mode "interest") and three tags, with ids 1 to 3 and
        // genders G, B, B, so the interest page has three entries to show.
        server = StubServer.start(0, JsonParser.parseString("{\"task\": {\"newUser\": false, \"daily\": [{\"taskId\": 11,"
                + " \"taskType\": 1, \"name\": \"选择兴趣\", \"mode\": \"interest\", \"award\": 5, \"frequency\": 1,"
                + " \"progress\": 0, \"finished\": false}]},"
                + " \"onboarding\": [{\"id\": 1, \"gender\": \"G\", \"tagName\": \"恋爱\", \"titleNo\": 11},"
                + " {\"id\": 2, \"gender\": \"B\", \"tagName\": \"热血\", \"titleNo\": 12},"
                + " {\"id\": 3, \"gender\": \"B\", \"tagName\": \"悬疑\", \"titleNo\": 13}]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        // The login is saved before the task page is built and cleared in tearDown, so this login
        // state stays within this test.
        UserSession.getInstance().saveLogin("wechat", "user", "neo-1", "1", "nick", true, false);
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clearLoginInfo();
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void interestTaskOpensTagsAndSendsTheChosenOnes() throws Exception {
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        View go = null;
        // The go button exists only once the task list has loaded, so the test polls up to 500
        // rounds of roughly 20 ms looper time plus a 10 ms sleep each.
        for (int i = 0; i < 500 && go == null; i++) {
            idle();
            go = tasks.findViewById(R.id.task_go_play_btn);
        }
        assertNotNull(go);
        go.performClick();
        // Robolectric records the start instead of launching it; the captured intent is built by
        // hand on the next page.
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());

        OnBoardingActivity page = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        View list = page.findViewById(R.id.on_boarding_list);
        // The wait is on the last tag, "悬疑", so by the time the loop ends all three entries are
        // taken to be rendered.
        for (int i = 0; i < 500 && find(list, "悬疑") == null; i++) {
            idle();
        }
        assertNotNull(find(list, "恋爱"));
        // Confirm must stay disabled until at least one tag is picked.
        assertTrue(!page.findViewById(R.id.on_boarding_confirm).isEnabled());
        find(list, "恋爱").performClick();
        find(list, "悬疑").performClick();
        page.findViewById(R.id.on_boarding_confirm).performClick();
        for (int i = 0; i < 500 && !page.isFinishing(); i++) {
            idle();
        }
        // The expected string follows the tap order, "恋爱" then "悬疑", joined by a comma with no
        // space.
        assertEquals("恋爱,悬疑", server.list("receivedGenres").get(0).getAsString());
        assertTrue(page.isFinishing());
    }

    private static void idle() throws InterruptedException {
        // idleFor advances the main looper's clock by 20 ms and runs the tasks that fall due; the
        // real 10 ms sleep lets network threads make progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(10);
    }

    /**
     * Depth-first search in child order for a TextView whose whole text equals the given text. It
     * returns the first match or null; a substring alone does not count.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
