/*
 * Drives the LimitPayTimer singleton on Robolectric's paused main looper and listens to its local
 * broadcasts. INSTANCE outlives each test, so tearDown resets it and the next test starts with no
 * countdown running.
 */
package app.zalnovel;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.linewebtoon.limitpay.other.DialogState;
import com.naver.linewebtoon.limitpay.repository.bean.LimitPayBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The limited-time recharge countdown: it ticks, ends, and says which popup is due. */
@RunWith(RobolectricTestRunner.class)
public class LimitPayTimerTest {

    @After
    public void tearDown() {
        LimitPayTimer.INSTANCE.reset();
    }

    @Test
    public void countdownTicksAndEnds() {
        List<String> actions = new ArrayList<>();
        IntentFilter filter = new IntentFilter("timeCountAction");
        filter.addAction("timeEndAction");
        // The receiver records broadcast actions in the order they arrive; the test application
        // drops local broadcast receivers after each test.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        }, filter);

        LimitPayTimer.INSTANCE.setLimitPay(new LimitPayBean(true, 1, 3000L));
        // The popup that is due comes from the bean alone, so this is checked before the timer
        // starts.
        assertEquals(DialogState.SPIRIT, LimitPayTimer.INSTANCE.getDialogState());
        LimitPayTimer.INSTANCE.startTimer();
        // Advancing the looper clock by four seconds runs every tick posted in that time, so the
        // countdown has to reach its end within this call.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        // Only the first and last broadcasts are fixed, a tick and then the end, however many
        // ticks come in between.
        assertEquals("timeCountAction", actions.get(0));
        assertEquals("timeEndAction", actions.get(actions.size() - 1));
        // Once the countdown ends, the remaining time is exactly zero, not negative.
        assertEquals(0L, LimitPayTimer.INSTANCE.getOneTimeRemaining());
    }
}
