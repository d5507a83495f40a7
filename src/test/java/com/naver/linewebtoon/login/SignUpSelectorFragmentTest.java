/*
 * Hosts the sign-up selector fragment in a bare FragmentActivity and checks that its e-mail and
 * phone choices each start their own sign-up activity. The started intents are read from the
 * host's started-activity queue, one per click.
 */
package com.naver.linewebtoon.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.naver.linewebtoon.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sign-up chooser (no screen of the build shows it): phone or e-mail sign-up. */
@RunWith(RobolectricTestRunner.class)
public class SignUpSelectorFragmentTest {

    @Test
    public void eachChoiceOpensItsSignUpScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SignUpSelectorFragment()).commitNow();

        TextView email = host.findViewById(R.id.selector_email);
        // The e-mail choice must show the register_email string resource.
        assertEquals(host.getString(R.string.register_email), email.getText().toString());
        email.performClick();
        // getNextStartedActivity removes the intent it returns, so the phone click below is
        // checked against its own intent only.
        assertEquals(EmailSignUpActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.selector_phone).performClick();
        assertEquals(PNSignUpActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
