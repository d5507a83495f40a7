/*
 * Runs InputNameActivity against a stub server whose blocked-word list holds a single word, first
 * submitting a name that contains it and then an accepted name. A refused name shows a message in
 * a custom toast and opens no dialog; an accepted name opens a confirm dialog tagged confirm,
 * whose apply button finishes the activity with the name as its result. The saved first name on
 * the FaceWebtoonizer singleton is cleared first, so no earlier name is carried in.
 */
package com.naver.linewebtoon.cn.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonParser;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.FaceWebtoonizer;
import com.naver.linewebtoon.cn.episode.viewer.effect.meet.yourname.InputNameActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The "your name" mission: a name with a blocked word is refused with the server's message; an
 * accepted name, once confirmed, is handed back to the mission.
 */
@RunWith(RobolectricTestRunner.class)
public class InputNameMissionTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The single blocked word is the one contained in the first submitted name.
        server = StubServer.start(0, JsonParser.parseString("{\"shieldWords\": [\"坏\"]}").getAsJsonObject());
        System.setProperty("webtoon.server", server.getUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("webtoon.server");
        server.stop();
    }

    @Test
    public void anAcceptedNameIsConfirmedAndHandedBack() throws Exception {
        // The singleton keeps its saved name across tests, so it is reset before the activity is
        // built.
        FaceWebtoonizer.getInstance().setSavedFirstName(null);
        InputNameActivity activity = Robolectric.buildActivity(InputNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InputNameActivity.class)).setup().get();
        EditText input = activity.findViewById(R.id.input_first_name);

        // Contains the blocked word, so the submit is refused.
        input.setText("坏人");
        activity.findViewById(R.id.btn_submit_name).performClick();
        // The name check goes to the stub server, so the toast is polled for.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from the toast_message view.
        assertEquals("名字里有不能使用的词", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        // No confirm dialog opens for a refused name.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("confirm"));

        input.setText("小明");
        activity.findViewById(R.id.btn_submit_name).performClick();
        // The confirm dialog appearing is the sign that the name passed the server check.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("confirm") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirm");
        // Lets the dialog's window content be created before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("小明", ((TextView) dialog.getDialog().findViewById(R.id.your_name)).getText().toString());
        dialog.getDialog().findViewById(R.id.btn_apply).performClick();

        // Apply finishes the activity with RESULT_OK and the name in the first_name extra.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("小明", shadowOf(activity).getResultIntent().getStringExtra("first_name"));
    }

    /**
     * Idles before each sleep so a result already posted is seen at once; after up to 500 rounds
     * of 10 ms, about 5 seconds, the final assert fails if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
