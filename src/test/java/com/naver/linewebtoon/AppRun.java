/*
 * Takes the app from SplashActivity to whichever screen it ends on. After the privacy dialog is
 * accepted, the code follows each started-activity intent by building that activity itself,
 * because Robolectric only records starts and does not perform them. It then gives background
 * loading time, prints the visible texts and renders the decor view into a 720×1280 bitmap saved
 * as a PNG.
 */
package com.naver.linewebtoon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The README's start command: runs the app from its launcher under Robolectric, prints the texts
 * the screen shows and saves it as a PNG (-Dscreen.png, default target/screen.png). The app talks to
 * the stub server, started here with the data file -Ddata=FILE (default stubs/server/data/sample.json). Not a test:
 * surefire leaves it out unless named with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(0, new File(System.getProperty("data", "stubs/server/data/sample.json")));
        // Set before the launcher is built, so the app's first requests already go to the stub
        // server.
        System.setProperty("webtoon.server", server.getUrl());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // first start: agree to the privacy policy, as a user would
        Dialog privacy = ShadowDialog.getLatestDialog();
        // On a later start the dialog may not appear, so the click happens only when a dialog is
        // showing.
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        }
        Intent next;
        // getNextStartedActivity removes each intent it returns from the queue. The loop stops at
        // the first activity that starts nothing, and that activity is the screen captured.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // The class is taken from the intent's component name, so only explicit intents can be
            // followed.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        // the screen loads its data in the background: give it a few seconds
        for (int i = 0; i < 60; i++) {
            // Sixty rounds of 50 ms give about three seconds of real time for background threads,
            // and each round idles the main looper so their results are delivered.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // Measuring with EXACTLY specs and laying out on the same bounds makes the view fill the
        // 720×1280 bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("screen.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
        server.stop();
    }

    /**
     * Walks the tree depth first and skips any view that is not VISIBLE together with its whole
     * subtree, so texts inside a hidden container are not printed. Empty texts are skipped too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
