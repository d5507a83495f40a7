/*
 * Checks which status code the payment code broadcasts on the app-local pay action, under
 * Robolectric. A receiver registered before each test appends the status extra of every such
 * broadcast to a list, and records -1 when the extra is absent. Each test drives AliPayHandler or
 * QQPayCallbackActivity, then idles the main looper so that queued local broadcasts are delivered
 * before the list is compared.
 */
package pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.naver.linewebtoon.kpay.core.callback.QQPayCallbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest {
    /**
     * Statuses in the order they arrive; JUnit 4 builds a new test instance for each method, so
     * every test starts with an empty list.
     */
    private final List<Integer> results = new ArrayList<>();
    private Context context;

    @Before
    public void listen() {
        context = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                results.add(intent.getIntExtra("com.naver.linewebtoon.cn.intent.extra.pay.result.status", -1));
            }
        }, new IntentFilter("com.naver.linewebtoon.cn.intent.action.pay"));
    }

    @Test
    public void alipayCountsOnlyResult9000AsPaid() {
        AliPayHandler handler = new AliPayHandler(context);
        // Traced through the expected list: 8000 records 6002, 6004 records 6002 and 9000 records
        // 6001, in the order the intents are handled.
        for (String status : new String[]{"8000", "6004", "9000"}) {
            handler.handleIntent(new Intent().putExtra("resultStatus", status));
        }
        // LocalBroadcastManager delivers through a main-thread handler, so the list stays empty
        // until the paused main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // 8000 (processing) and 6004 (unknown) are left to the server's order check
        assertEquals(List.of(6002, 6002, 6001), results);
    }

    @Test
    public void qqCallbackPageReportsCancelledPaymentAndCloses() {
        // setup() takes the page through create, start and resume with an intent that has no
        // extras; that alone must produce one 6002 broadcast and a finishing page.
        QQPayCallbackActivity page = Robolectric.buildActivity(QQPayCallbackActivity.class,
                new Intent(context, QQPayCallbackActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(6002), results);
        assertTrue(page.isFinishing());
    }
}
