/*
 * Builds SplashActivity, takes the dialog shown during setup as the privacy question, and taps its
 * cancel button. It then checks that the activity is finishing, that nothing was started, and that
 * the policy-shown preference stayed false.
 */
package com.naver.linewebtoon.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.naver.linewebtoon.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.AppPreferences;

/**
 * First start: declining the privacy policy closes the app; nothing opens and the question is
 * asked again next time.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    @Test
    public void declinedPolicyClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy dialog's layout uses the versionchecklib cancel id. The test relies on that
        // dialog being the latest one shown while the activity was set up.
        ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(AppPreferences.getInstance().isShowPrivatePolicyNew());
    }
}
