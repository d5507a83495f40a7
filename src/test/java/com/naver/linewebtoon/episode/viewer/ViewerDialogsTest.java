/*
 * Checks two viewer dialogs shown directly on a bare FragmentActivity, with no viewer behind them.
 * setUp starts a stub server with one PNG route that counts its hits, publishes the server URL
 * through the webtoon.server system property, and only then builds the host; tearDown clears the
 * property and stops the server. The report test clicks the help link and reads the intent it
 * started. The share test passes the cut URL and notice through fragment arguments, then polls the
 * main looper until the image view has a drawable.
 */
package com.naver.linewebtoon.episode.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.episode.list.model.RetentionEpisodeInfo;
import com.naver.linewebtoon.episode.viewer.controller.ReportConfirmDialog;
import com.naver.linewebtoon.episode.viewer.vertical.CutShareDialogFragment;
import com.naver.linewebtoon.setting.SettingWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import app.session.AppPreferences;
import stubserver.StubServer;

/**
 * Viewer dialogs that nothing shows, in a plain host: the report confirmation's help link opens the
 * report help page in the content language; the cut share dialog shows the cut from the image
 * server with the episode's cut-share notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerDialogsTest {

    private StubServer server;
    /**
     * Incremented on every request to the cut route, so the share test can assert the image was
     * fetched exactly once.
     */
    private final AtomicInteger cutsServed = new AtomicInteger();
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        // Started with 0 and then asked for its URL, so no fixed address is assumed.
        server = StubServer.start(0, new JsonObject());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An all-black 186x212 image encoded once; every reply sends the same bytes.
        ImageIO.write(new BufferedImage(186, 212, BufferedImage.TYPE_INT_RGB), "png", png);
        server.route("images/cut/5.png", request -> {
            cutsServed.incrementAndGet();
            return new StubServer.Reply(200, "image/png", png.toByteArray());
        });
        System.setProperty("webtoon.server", server.getUrl());
        // Built after the property is set, so anything that reads it while the activity starts
        // already sees the stub server.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Cleared before stopping so later tests never inherit this server's address.
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void reportHelpLinkOpensTheHelpPage() {
        new ReportConfirmDialog().show(host.getSupportFragmentManager(), "report");
        // Lets the show transaction commit, so the tag lookup below finds the fragment and its
        // dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((ReportConfirmDialog) host.getSupportFragmentManager().findFragmentByTag("report")).getDialog();
        dialog.findViewById(R.id.report_help_link).performClick();

        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected suffix is built from whatever content language is stored, so the test does
        // not depend on its value; the full URL serves as the failure message.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("app/help/challenge/report?contentLanguage="
                + AppPreferences.getInstance().getContentLanguage().name() + "&fromApp=true"));
    }

    @Test
    public void cutShareShowsTheCutWithItsNotice() throws Exception {
        RetentionEpisodeInfo retention = new RetentionEpisodeInfo();
        // This path has no route of its own, so the hit count below covers only the cutImageUrl
        // argument.
        retention.setSharePopupCutImage("images/cut/share.gif");
        retention.setSharePopupCutNotice("分享这一格");
        Bundle args = new Bundle();
        args.putString("cutImageUrl", "images/cut/5.png");
        args.putParcelable("cutRetention", retention);
        CutShareDialogFragment share = new CutShareDialogFragment();
        share.setArguments(args);
        share.show(host.getSupportFragmentManager(), "cutShare");
        // Commits the show transaction so getDialog returns the built dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = share.getDialog();
        assertEquals("分享这一格", ((TextView) dialog.findViewById(R.id.share_slogan)).getText().toString());

        ImageView cut = dialog.findViewById(R.id.thumbnail_cut);
        // Up to 300 rounds, each advancing the looper clock 20 ms and sleeping 10 ms of real time
        // for the load, about 3 s of wall time before the assertions report a missing drawable.
        for (int i = 0; i < 300 && cut.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertNotNull(cut.getDrawable());
        // Exactly one request: a second fetch of the cut also fails the test.
        assertEquals(1, cutsServed.get());
    }
}
