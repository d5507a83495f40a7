/*
 * Simulates the time of day by changing the JVM default time zone instead of the clock.
 * setLocalTime picks the zone offset that makes the current UTC minute read as the wanted local
 * time. Each test turns teen mode on, builds MainActivity and watches the application for a
 * started TeenagerAvoidAddictsActivity. The original zone is restored after each test.
 */
package com.naver.linewebtoon.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.teenager.TeenagerAvoidAddictsActivity;
import com.naver.linewebtoon.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.TimeZone;

import app.session.AppPreferences;
import app.teenager.TeenagerAvoidManager;

/**
 * Teen mode's curfew (22:00-06:00) as every screen checks it when it comes to the front, and its
 * 40 minutes a day counted while the main screen runs.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenCurfewTest {

    /**
     * JUnit creates a new instance for each test, so this captures the zone before that test
     * changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void noLockShownYet() {
        // the manager is one per process
        TeenagerAvoidManager.getInstance().setActivityShown(false);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Makes the local time of day hour:minute now, through the default time zone. */
    private static void setLocalTime(int hour, int minute) {
        // Minutes since UTC midnight, from 0 to 1439, taken from epoch time.
        long utcMinutes = (System.currentTimeMillis() / 60000L) % 1440L;
        // This is the offset east of UTC in minutes, kept within 0 to 1439. Java's % can return a
        // negative value, so 1440 is added and the remainder taken again. Example: wanting 23:00
        // (1380) at 15:10 UTC (910) gives 470, which becomes GMT+07:50. Wanting 12:00 (720) at the
        // same UTC time gives −190, then 1250, which becomes GMT+20:50.
        long offset = ((hour * 60L + minute - utcMinutes) % 1440L + 1440L) % 1440L;
        // Only eastward offsets are built, and hours from 0 to 23 cover every case.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
    }

    @Test
    public void teenModeLocksTheAppAtNightOnly() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance().setTeenModel(true);

        setLocalTime(12, 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Noon falls outside the curfew, so no lock screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        setLocalTime(23, 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The lock is started through the application, so it is read from the application's queue
        // of started activities.
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(TeenagerAvoidAddictsActivity.class.getName(), lock.getComponent().getClassName());
        TeenagerAvoidAddictsActivity screen = Robolectric.buildActivity(TeenagerAvoidAddictsActivity.class, lock).setup().get();
        assertEquals(app.getString(R.string.teenager_avoid_night),
                ((TextView) screen.findViewById(R.id.teenager_avoid_message)).getText().toString());
    }

    @Test
    public void teenModeLocksTheAppWhenTodaysTimeIsUsedUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setTeenModel(true);
        setLocalTime(12, 0);
        // today's 40 minutes stored by the manager, then all used
        TeenagerAvoidManager.getInstance().resetActivityState();
        prefs.setTeenDayAvoidResult(prefs.getTeenDayAvoidResult().replace("2400000", "0"));

        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Four seconds of looper time let the main screen's usage check run. At noon the lock can
        // only come from used-up time, so EXTRA_IS_NIGHT must be false; the default of true makes
        // a missing extra fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(TeenagerAvoidAddictsActivity.class.getName(), lock.getComponent().getClassName());
        assertFalse(lock.getBooleanExtra(TeenagerAvoidAddictsActivity.EXTRA_IS_NIGHT, true));
    }

    @Test
    public void teenModeLocksAnOpenScreenWhenTheNightBegins() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance().setTeenModel(true);
        setLocalTime(21, 30);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());

        setLocalTime(22, 30);
        // Changing the zone alone does nothing until something checks the time again. The
        // minute-tick broadcast is sent by hand and delivered by idling the looper, and the open
        // screen reacts to it.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TeenagerAvoidAddictsActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
