package app.home.benefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;

/**
 * A title tapped in a home list is checked for a read record before it opens; an open request that
 * a screen hands over is let go once it is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerGateHelperTest {

    @Test
    public void anAnsweredRequestKeepsNoHoldOnItsClosedScreen() throws Exception {
        WeakReference<Activity> closed = openUnreadTitleAndClose();
        for (int i = 0; i < 50 && closed.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(closed.get());
    }

    /** Hands over an unread title's open request, as the VIP works list does; closes the screen once answered. */
    private static WeakReference<Activity> openUnreadTitleAndClose() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity screen = controller.get();
        ViewerGateHelper.DialogHelper.addDisposable(ViewerGateHelper.DialogHelper.checkAndOpen(screen, 7,
                read -> screen.setTitle(read ? "viewer" : "preview")));
        for (int i = 0; i < 500 && !"preview".contentEquals(screen.getTitle()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("preview", screen.getTitle().toString());
        controller.pause().stop().destroy();
        return new WeakReference<>(screen);
    }
}
