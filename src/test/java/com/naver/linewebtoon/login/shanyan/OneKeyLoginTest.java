/*
 * Starts the real main activity against a stub server with no accounts. Each test triggers one-key
 * sign-in by dialog, by activity, or through LoginManager.requestLogin, then builds the auth page
 * from the intent the application recorded. Clicks on that page start further activities from the
 * main activity, which are read back with getNextStartedActivity; some are built in turn to follow
 * the flow. Carrier verification is simulated by calling SdkManager.onVerifyResult with a token.
 * The glue activity's startType extra shows the path taken: 0 for a carrier token, 2 for the SNS
 * button, 4 for the one-key button.
 */
package com.naver.linewebtoon.login.shanyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.naver.linewebtoon.auth.LoginAccountActivity;
import com.naver.linewebtoon.auth.LoginManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.databinding.MoreBinding;
import com.naver.linewebtoon.login.IDPWLoginActivity;
import com.naver.linewebtoon.main.MainActivity;
import com.naver.linewebtoon.main.TabMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.session.UserSession;
import onekey.manager.SdkManager;
import onekey.ui.OneKeyAuthActivity;
import stubserver.StubServer;

/**
 * The one-key sign-in page and dialog (carrier SDK stand-in), as LoginManager.requestLogin opens the
 * page (the more tab's sign-in). The one-key privacy dialog (ShanYanPrivacyDialog: nothing shows it;
 * the page's buttons answer a toast) links its two policy names to their pages and closes on finish.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {

    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, JsonParser.parseString("{\"accounts\":[]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    /**
     * Reads the activity the application was last asked to start and asserts that it is the auth
     * page. It then builds that page through setup, so the page runs its lifecycle from that
     * intent.
     */
    private OneKeyAuthActivity openPage() {
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OneKeyAuthActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(OneKeyAuthActivity.class, page).setup().get();
    }

    @Test
    public void dialogSnsButtonsWaitForThePrivacyCheckbox() {
        ShanYanDialogLogin.forDialog().startLoginFromContext(main);
        OneKeyAuthActivity page = openPage();

        page.findViewById(R.id.btn_login_weibo).performClick();
        // The first SNS click, made with the checkbox in its initial state, starts an activity
        // carrying startType 2.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("startType", -1));

        // After one toggle of the checkbox, the SNS click only shows the agreement toast and
        // starts nothing, as the null check shows.
        page.findViewById(android.R.id.checkbox).performClick();
        page.findViewById(R.id.btn_login_weibo).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("请先同意星阅服务协议和隐私政策", toast.getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());

        // A second toggle restores the initial state, and the button again starts the glue
        // activity with startType 2.
        page.findViewById(android.R.id.checkbox).performClick();
        page.findViewById(R.id.btn_login_weibo).performClick();
        Intent glue = shadowOf(main).getNextStartedActivity();
        assertEquals(OneKeyLoginGlueActivity.class.getName(), glue.getComponent().getClassName());
        assertEquals(2, glue.getIntExtra("startType", -1));
    }

    @Test
    public void dialogCloseButtonClosesThePage() {
        ShanYanDialogLogin.forDialog().startLoginFromContext(main);
        OneKeyAuthActivity page = openPage();

        page.findViewById(R.id.fast_login_finish).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void privacyDialogLinksThePoliciesAndCloses() {
        ShanYanPrivacyDialog dialog = new ShanYanPrivacyDialog();
        dialog.show(main.getSupportFragmentManager(), "privacy");
        // The dialog fragment is not on screen right after show, so the looper is idled before the
        // dialog's views are read.
        ShadowLooper.idleMainLooper();
        TextView text = dialog.getDialog().findViewById(R.id.fast_login_dialog_privacy);
        // Clicking each span starts a page whose url extra must equal the matching provision or
        // privacy address from UrlHelper.
        link(text, "《用户协议》").onClick(text);
        assertEquals(UrlHelper.getUrl(R.id.account_url_provision), shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        link(text, "隐私政策").onClick(text);
        assertEquals(UrlHelper.getUrl(R.id.account_url_privacy), shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // After the finish button and another idle, getDialog returns null because the dialog
        // fragment has been dismissed.
        dialog.getDialog().findViewById(R.id.fast_login_dialog_finish).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(dialog.getDialog());
    }

    /** The one link of the text that covers just these words. */
    private static ClickableSpan link(TextView text, String words) {
        // indexOf locates the words, and the single span found must start and end exactly at them.
        // A link that covers more or less text fails the bounds checks.
        Spanned shown = (Spanned) text.getText();
        int start = shown.toString().indexOf(words);
        ClickableSpan[] links = shown.getSpans(start, start + words.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(start, shown.getSpanStart(links[0]));
        assertEquals(start + words.length(), shown.getSpanEnd(links[0]));
        return links[0];
    }

    @Test
    public void switchAccountOpensTheIdPasswordSignIn() {
        ShanYanActivityLogin.forActivity().startLoginFromContext(main);
        OneKeyAuthActivity page = openPage();

        // Switch account goes straight to the id-and-password sign-in page, not through the glue
        // activity.
        page.findViewById(R.id.fast_login_switch_account).performClick();
        assertEquals(IDPWLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneKeyWithoutCarrierFallsBackToIdPassword() {
        ShanYanActivityLogin.forActivity().startLoginFromContext(main);
        // button1 is the one-key button. With no carrier result, the click starts the glue
        // activity with startType 4.
        openPage().findViewById(android.R.id.button1).performClick();
        Intent glue = shadowOf(main).getNextStartedActivity();
        assertEquals(4, glue.getIntExtra("startType", -1));

        // Building the glue activity from that intent shows it forwarding to the id-and-password
        // page.
        Activity activity = Robolectric.buildActivity(OneKeyLoginGlueActivity.class, glue).setup().get();
        assertEquals(IDPWLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedOneKeyKeepsThePhoneVerification() {
        LoginManager.requestLogin(main, true);
        openPage().findViewById(android.R.id.button1).performClick();
        // The true passed to requestLogin comes back as the needPhoneVerification extra after the
        // one-key attempt.
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("needPhoneVerification", false));
    }

    @Test
    public void moreTabSignInThroughTheCarrierToken() throws Exception {
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(TabMenu.more.ordinal()).performClick();
        // The more tab is chosen by its TabMenu ordinal. Idling lets its views exist before the
        // binding is looked up.
        ShadowLooper.idleMainLooper();
        MoreBinding more = DataBindingUtil.findBinding(main.findViewById(R.id.more_menu));
        more.loginButton.performClick();
        assertEquals("快捷登录", ((TextView) openPage().findViewById(android.R.id.button1)).getText().toString());
        // what the carrier SDK answers when the phone's number was verified
        SdkManager.getInstance().onVerifyResult(SdkManager.CODE_OK, "{\"token\":\"carrier-1\"}");
        // A verified token starts the glue activity with startType 0.
        Intent glue = shadowOf(main).getNextStartedActivity();
        assertEquals(0, glue.getIntExtra("startType", -1));

        Activity activity = Robolectric.buildActivity(OneKeyLoginGlueActivity.class, glue).setup().get();
        // Polls up to 500 rounds of 10 ms for the glue activity to finish. After that the test
        // expects a logged-in session with the stub's nickname.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(LoginManager.isLoggedIn());
        assertEquals("phone user", UserSession.getInstance().getNickname());
    }

    @Test
    public void signInRightAfterSignOutGetsItsOwnAnswer() throws Exception {
        // A first sign-in, with one token, runs to completion before the sign-out race is set up.
        waitForFinish(carrierSignIn("carrier-1"));
        // the login server answers the sign-out only once the next sign-in has started
        CountDownLatch signInStarted = new CountDownLatch(1);
        // The revoke route blocks until the latch opens or ten seconds pass. The sign-out answer
        // can therefore only arrive after the second sign-in has started.
        server.route("app/neoid/revokeToken", request -> {
            signInStarted.await(10, TimeUnit.SECONDS);
            JsonObject answer = new JsonObject();
            answer.addProperty("rtn_cd", "0");
            return answer;
        });
        Robolectric.buildActivity(LoginAccountActivity.class).setup().get()
                .findViewById(R.id.login_account_logout_btn).performClick();
        Activity signIn = carrierSignIn("carrier-2");
        // Counting down after carrierSignIn releases the held sign-out reply while the second
        // sign-in is under way. The final nickname check expects the session from the second
        // sign-in to remain.
        signInStarted.countDown();
        waitForFinish(signIn);
        assertEquals("phone user", UserSession.getInstance().getNickname());
    }

    /**
     * Requests sign-in without phone verification and builds the auth page. It then reports a
     * verified token and returns the glue activity built from the resulting intent.
     */
    private Activity carrierSignIn(String token) {
        LoginManager.requestLogin(main, false);
        openPage();
        SdkManager.getInstance().onVerifyResult(SdkManager.CODE_OK, "{\"token\":\"" + token + "\"}");
        return Robolectric.buildActivity(OneKeyLoginGlueActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Runs up to 500 rounds of looper idle and 10 ms sleep. On timeout it returns quietly, leaving
     * the caller's assertions to fail.
     */
    private static void waitForFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
