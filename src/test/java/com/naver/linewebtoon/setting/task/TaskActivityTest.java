/*
 * Robolectric tests of the task page, run against a local stub server that serves one JSON tree.
 * Tests edit that tree before building the page and read it back after taps to see what the page
 * claimed. setUp points the app at the server through the webtoon.server system property and saves
 * a phone login. tearDown undoes both and also resets two process-wide singletons, so one test's
 * state does not reach the next. Network answers arrive off the main thread, so every check goes
 * through waitFor, which advances the main looper's clock and sleeps briefly in turn until a
 * condition holds.
 */
package com.naver.linewebtoon.setting.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.security.ClickThrottle;
import app.session.AppPreferences;
import app.session.UserSession;
import app.teenager.TeenagerAvoidManager;
import stubserver.StubServer;

/**
 * The task page: the server's daily tasks under their heading (the video tasks, listed above them,
 * left out in teen mode), the first-time tasks once the member's info is read (also when that answer
 * has no member), the rules behind the banner's rule icon, and the daily sign-in through its dialog
 * (a doubled claim needs a rewarded video, which the ad stand-in never shows; a direct claim gives
 * today's beans).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    /**
     * Started fresh for each test on a free port (0) and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The seeded tree has one daily reading task and two sign-in days. Today's award is 5 with
        // a multiple of 2 and finished false; the sign-in test later reads that entry back to see
        // whether today was claimed.
        server = StubServer.start(0, JsonParser.parseString("{\"member\": {\"nickname\": \"Reader\"}, \"task\": {\"newUser\": false, \"signInTarget\": {\"titleNo\": 1},"
                + " \"help\": \"每天签到可领奖励\", \"signIn\": [{\"label\": \"今天\", \"award\": 5, \"multiple\": 2, \"finished\": false},"
                + " {\"label\": \"明天\", \"award\": 10, \"multiple\": 2, \"finished\": false}],"
                + " \"daily\": [{\"taskId\": 10, \"taskType\": 1, \"name\": \"阅读10分钟\", \"mode\": \"read\", \"award\": 5,"
                + " \"frequency\": 10, \"progress\": 0, \"finished\": false}]}}").getAsJsonObject());
        // The banner URL needs the server's own address, which is known only after start, so it is
        // added to the tree afterwards.
        server.object("task").addProperty("banner", server.getUrl() + "img/task_banner.png");
        // The app takes its server base from this property; tearDown clears it so later tests
        // don't reach a stopped server.
        System.setProperty("webtoon.server", server.getUrl());
        // Saves a signed-in phone login for the page's member requests; clearLoginInfo in tearDown
        // removes it again.
        UserSession.getInstance().saveLogin("PHONE", "reader", "neo1", "u1", "Reader", true, false);
    }

    @After
    public void tearDown() throws Exception {
        // the sign-in button's tap throttle keeps this test's clock time; the next test's clock starts anew
        Field taps = ClickThrottle.class.getDeclaredField("lastInvokeTimes");
        // The field is private and static, hence setAccessible here and get(null) on the next
        // line.
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(null)).clear();
        // teen mode may have shown its night lock (once per run); later tests start without it
        TeenagerAvoidManager.getInstance().setActivityShown(false);
        // Undone in reverse of setUp: the login first, then the server property, then the server
        // itself.
        UserSession.getInstance().clearLoginInfo();
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void taskPageListsDailyTasks() throws Exception {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        View root = activity.findViewById(R.id.task_recycler_view);
        // Both the section heading and the daily task's name must appear, which shows the daily
        // list rendered under its heading.
        waitFor(() -> shows(root, "每日福利") && shows(root, "阅读10分钟"));
    }

    @Test
    public void firstTimeTasksShowOnceTheMemberIsRead() throws Exception {
        // with first-time tasks the page asks the signed-in member's info before it shows
        server.object("task").add("first", JsonParser.parseString("[{\"taskId\": 2, \"taskType\": 1,"
                + " \"name\": \"首次登录\", \"mode\": \"login\", \"award\": 5, \"frequency\": 1}]"));
        // The first-time task is added before the page is built, because the page reads the tree
        // when it loads.
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        waitFor(() -> shows(activity.findViewById(R.id.task_recycler_view), "首次登录"));
    }

    @Test
    public void firstTimeTasksShowWhenTheMemberAnswerHasNoMember() throws Exception {
        server.object("task").add("first", JsonParser.parseString("[{\"taskId\": 2, \"taskType\": 1,"
                + " \"name\": \"首次登录\", \"mode\": \"login\", \"award\": 5, \"frequency\": 1}]"));
        // the member's info is read fine but carries no member
        server.route("app/member/info", request -> StubServer.ok(new JsonObject()));
        // The member route now answers with an empty object, so the page has to show the
        // first-time tasks even when the answer carries no member.
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        waitFor(() -> shows(activity.findViewById(R.id.task_recycler_view), "首次登录"));
    }

    @Test
    public void teenModeLeavesOutTheVideoTasks() throws Exception {
        server.object("task").add("adTask", JsonParser.parseString("[{\"taskId\": 13, \"taskType\": 2,"
                + " \"name\": \"看视频领奖励\", \"mode\": \"video\", \"award\": 5, \"frequency\": 1}]"));
        // Teen mode is a saved preference and has to be on before the page is built for the list
        // to leave the video tasks out.
        AppPreferences.getInstance().setTeenModel(true);
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        View root = activity.findViewById(R.id.task_recycler_view);
        // Waiting for the daily task first ensures the list has loaded, so the two absence checks
        // below run against a rendered page rather than an empty one.
        waitFor(() -> shows(root, "阅读10分钟"));
        assertFalse(shows(root, "花样领咚豆"));
        assertFalse(shows(root, "看视频领奖励"));
    }

    @Test
    public void ruleIconShowsTheServersRules() throws Exception {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The rule icon sits in the banner and exists only after the task answer has arrived.
        waitFor(() -> activity.findViewById(R.id.task_rule_img) != null);
        activity.findViewById(R.id.task_rule_img).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the most recently shown dialog, which must be the rule dialog
        // carrying the server's help text.
        assertTrue(rules instanceof TaskRuleDialog);
        assertEquals("每天签到可领奖励", ((TextView) rules.findViewById(R.id.dialog_custom_message)).getText().toString());
    }

    @Test
    public void signInDialogDoublesOnlyAfterAWatchedVideo() throws Exception {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        TextView signIn = openSignInDialog(activity);
        // the doubled claim needs a rewarded video; the ad stand-in shows none, so nothing is claimed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog(activity, "taskSignInDialog").findViewById(R.id.bt_double).performClick();
        // The failure toast is the only visible sign that the doubled claim stopped; waitFor
        // leaves time for the ad load to fail asynchronously.
        waitFor(() -> "视频广告加载失败，请稍后再试。".equals(ShadowToast.getTextOfLatestToast()));
        // today is a live reference into the server's tree, so the same object reflects the later
        // direct claim without reading it again.
        JsonObject today = server.object("task").getAsJsonArray("signIn").get(0).getAsJsonObject();
        assertFalse(today.get("finished").getAsBoolean());

        // openSignInDialog asserts the button still shows the unsigned text, so reopening also
        // proves the failed doubled claim left today unclaimed.
        openSignInDialog(activity);
        dialog(activity, "taskSignInDialog").findViewById(R.id.bt_direct).performClick();
        // The reward prompt appears only once the server has answered the direct claim.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("task_accept_dialog") != null);
        Dialog prompt = dialog(activity, "task_accept_dialog");
        // +5 is today's award of 5 taken once; a doubled claim would have used the multiple of 2.
        assertEquals("+5", ((TextView) prompt.findViewById(R.id.dialog_accept_price_dongdou_count)).getText().toString());
        assertEquals(activity.getString(R.string.task_sign_in_1), signIn.getText().toString());
        assertTrue(today.get("finished").getAsBoolean());
        // The server records the awardType given with the claim, and after a direct claim it must
        // be the string 1.
        assertEquals("1", today.get("awardType").getAsString());
    }

    @Test
    public void signInDialogClosesWhenThePageIsRecreated() throws Exception {
        // The controller is kept so the same page can be recreated, as on rotation.
        ActivityController<TaskActivity> page = Robolectric.buildActivity(TaskActivity.class).setup();
        openSignInDialog(page.get());
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("taskSignInDialog"));

        // rotation: the recreated dialog would have no listener for its buttons
        page.recreate();
        // Idling lets the recreated page settle before the check that the restored dialog is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("taskSignInDialog"));
        // Reopening shows that the button still opens a working dialog on the new activity
        // instance.
        openSignInDialog(page.get());
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("taskSignInDialog"));
    }

    @Test
    public void rewardMessageWithoutAnAmountShowsNoPrompt() {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The message carries no amount, so no prompt fragment may be added; idle() runs any
        // posted show before the check.
        TaskManager.getInstance().showAcceptPriceCompletedDialog("领取成功", activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("task_accept_dialog"));
    }

    /** Taps the sign-in row's button once the page shows it; returns that button. */
    private TextView openSignInDialog(TaskActivity activity) throws Exception {
        // The sign-in button is a row in the list and exists only once the tasks have loaded.
        waitFor(() -> activity.findViewById(R.id.task_sign_in_btn) != null);
        TextView signIn = activity.findViewById(R.id.task_sign_in_btn);
        // Every caller expects the unsigned button text here, so a page that is already signed in
        // fails early.
        assertEquals(activity.getString(R.string.task_sign_in_2), signIn.getText().toString());
        // past the button's tap throttle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        signIn.performClick();
        // Idling after the click lets the dialog fragment's transaction commit, so callers can
        // find it by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return signIn;
    }

    private static Dialog dialog(TaskActivity activity, String tag) {
        // getDialog stays null until the fragment has been shown, which is why callers idle the
        // looper first.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1500 rounds, each moving the looper clock 20 ms and sleeping 10 ms of real time:
        // up to 30 s of looper time and about 15 s of wall time. The real sleep gives the stub
        // server's thread time to answer.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition that never held fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    private static boolean shows(View view, String text) {
        // Uses contains rather than equals, so a label with extra text around the wanted string
        // still matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Depth-first over all children, stopping at the first match; visibility is not checked,
        // so hidden views count too.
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
