/*
 * Drives the two webtoonizer result screens under Robolectric against a local stub server, whose
 * address reaches the app through the "webtoon.server" system property. Each test first writes a
 * blank 640x480 JPEG into the cache and registers it with the renderer as the face source, with a
 * fixed face box and three points. It then builds the screen, polls until the loading view is
 * gone, checks what the server recorded and which files the crop task wrote, and taps apply. setUp
 * resets the shared FaceWebtoonizer singleton's applied flag, and tearDown clears the property and
 * stops the server.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.CropImageTask;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.SelfWebtoonizerResultActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.FaceWebtoonizerResultActivity;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.webtoonizer.WebtoonizerRenderer;
import com.sensetime.stmobile.model.STMobile106;
import com.sensetime.stmobile.model.STMobileFaceAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The webtoonizer's results: the cuts of the reader's photo go to the webtoonizer server, the
 * drawn parts come back and are shown, and applying them keeps the face (or the picture) for the
 * story. The face result is opened from its own intent (nothing in the program opens it); the
 * selfie result as the search-girl mission opens it, once the photo is taken.
 */
@RunWith(RobolectricTestRunner.class)
public class WebtoonizerResultTest {

    /**
     * A fresh stub server is started for each test on port 0, so a free port is picked, with an
     * empty JSON data object.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, new JsonObject());
        // Set before any activity is built, so the requests those screens make go to this stub
        // rather than to a leftover address.
        System.setProperty("webtoon.server", server.getUrl());
        // FaceWebtoonizer is a singleton that outlives a single test, so an earlier apply would
        // otherwise carry over into this one.
        FaceWebtoonizer.getInstance().setFaceApplied(false);
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void theDrawnFaceIsShownAndApplied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        takePhoto(app);
        FaceWebtoonizerResultActivity activity = Robolectric.buildActivity(FaceWebtoonizerResultActivity.class,
                new Intent(app, FaceWebtoonizerResultActivity.class)).setup().get();
        View loading = activity.findViewById(R.id.face_loading);
        // Upload and drawing finish asynchronously; the loading view turning GONE is the signal
        // the test uses that the result has arrived.
        waitFor(() -> loading.getVisibility() == View.GONE);
        // Exactly one upload must be recorded, and the next line expects its stored value to be 3.
        assertEquals(1, server.list("webtoonizeUploads").size());
        assertEquals(3, server.list("webtoonizeUploads").get(0).getAsInt());
        // A non-empty result face file shows that the drawn part came back and was written to
        // disk.
        assertTrue(CropImageTask.getInstance(app).getResultFaceFile().length() > 0);

        activity.findViewById(R.id.btn_apply).performClick();
        // Apply completes asynchronously here, so the test polls for RESULT_OK before it checks
        // the saved face.
        waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        assertTrue(FaceWebtoonizer.getInstance().hasSavedFace());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theSelfieIsWebtoonizedAndApplied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        takePhoto(app);
        SelfWebtoonizerResultActivity activity = Robolectric.buildActivity(SelfWebtoonizerResultActivity.class,
                new Intent(app, SelfWebtoonizerResultActivity.class)).setup().get();
        View loading = activity.findViewById(R.id.face_loading);
        waitFor(() -> loading.getVisibility() == View.GONE);
        // The selfie screen is checked through getFaceImageFile(false), not through the result
        // face file that the face screen writes.
        assertTrue(CropImageTask.getInstance(app).getFaceImageFile(false).length() > 0);

        activity.findViewById(R.id.btn_apply).performClick();
        // No polling happens after this click, so the image at index 4 must already be written
        // when performClick returns.
        assertTrue(new File(FaceWebtoonizer.getInstance().getImagePath(4)).length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The photo the camera screen took, with the face the tracker found in it. */
    private static void takePhoto(Application app) throws Exception {
        // Only the size matters: the pixels are left blank, and the face box (200,120)-(440,360)
        // and all three points lie inside the 640x480 frame.
        File photo = new File(app.getCacheDir(), "face_source.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PointF[] points = {new PointF(260, 200), new PointF(380, 200), new PointF(320, 300)};
        // The source is set on the renderer singleton before the screen is built; the face action
        // wraps the box, the points and a 0f value.
        WebtoonizerRenderer.getInstance().setFaceSource(photo,
                new STMobileFaceAction(new STMobile106(new Rect(200, 120, 440, 360), points, 0f)));
    }

    /**
     * Polls at most 100 rounds of a 50 ms real sleep followed by draining the main looper, about 5
     * s in all. On timeout it returns quietly, so the assertions that follow are what fail.
     * Sleeping first gives background work time to post its result before the looper runs.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
