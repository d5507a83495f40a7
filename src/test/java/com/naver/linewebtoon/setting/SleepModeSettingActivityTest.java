/*
 * Sets the four sleep-mode pickers, then runs the activity through pause, stop and destroy. It
 * then checks that AppPreferences holds the picked times. A fresh activity must show the pickers
 * at the stored values again. Preferences are read only after destroy, because closing the screen
 * is what stores them.
 */
package com.naver.linewebtoon.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import com.naver.linewebtoon.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.session.AppPreferences;

/**
 * Sleep-mode times picked on the screen are stored when it closes, and shown again when it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepModeSettingActivityTest {

    @Test
    public void pickedTimesAreStored() {
        ActivityController<SleepModeSettingActivity> controller =
                Robolectric.buildActivity(SleepModeSettingActivity.class).setup();
        SleepModeSettingActivity activity = controller.get();
        NumberPicker startHour = activity.findViewById(R.id.start_hour_picker);
        NumberPicker startMinute = activity.findViewById(R.id.start_min_picker);
        NumberPicker endHour = activity.findViewById(R.id.end_hour_picker);
        NumberPicker endMinute = activity.findViewById(R.id.end_min_picker);

        // 23:30 to 07:00, as a user scrolls the pickers
        startHour.setValue(23);
        // The minute picker's value 3 is expected back from AppPreferences as minute 30 and shown
        // again as 3, so picker value and stored minute use different scales.
        startMinute.setValue(3);
        endHour.setValue(7);
        endMinute.setValue(0);
        // Runs the full close sequence; the stored times are read only afterward.
        controller.pause().stop().destroy();

        AppPreferences prefs = AppPreferences.getInstance();
        assertEquals(23, prefs.getSleepStartHour());
        assertEquals(30, prefs.getSleepStartMinute());
        assertEquals(7, prefs.getSleepEndHour());
        assertEquals(0, prefs.getSleepEndMinute());

        // A new activity can only get these values from AppPreferences, since the earlier one's
        // pickers are destroyed.
        SleepModeSettingActivity reopened = Robolectric.buildActivity(SleepModeSettingActivity.class).setup().get();
        assertEquals(23, ((NumberPicker) reopened.findViewById(R.id.start_hour_picker)).getValue());
        assertEquals(3, ((NumberPicker) reopened.findViewById(R.id.start_min_picker)).getValue());
    }
}
