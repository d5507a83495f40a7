/*
 * Builds an alarm settings request for one device, sets three alarm types and parses the resulting
 * URL with android.net.Uri, which needs Robolectric's Android classes.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.naver.linewebtoon.setting.AlarmType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The alarm settings URL carries the device id and each switch under its own name.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingRequestTest {

    @Test
    public void switchesLandInTheirOwnParameters() {
        AlarmSettingRequest request = new AlarmSettingRequest("device-1");
        request.setAlarm(AlarmType.UPDATE, true);
        request.setAlarm(AlarmType.SIGN_IN, false);
        request.setAlarm(AlarmType.DAILY_PASS, true);
        Uri url = Uri.parse(request.buildUrl());
        assertEquals("device-1", url.getQueryParameter("deviceId"));
        assertEquals("true", url.getQueryParameter("updateAlarm"));
        assertEquals("false", url.getQueryParameter("signInAlarm"));
        assertEquals("true", url.getQueryParameter("dailyPassAlarm"));
        // eventAlarm was never set, yet the test expects it to be present with an empty value,
        // because getQueryParameter returns null for a parameter that is missing.
        assertEquals("", url.getQueryParameter("eventAlarm"));
    }
}
