/*
 * Drives AppUpdateHelper.checkAndShowUpdate with hand-built UpdateInfo offers, reads the dialog it
 * shows through Robolectric's ShadowDialog, and clicks that dialog's buttons. A true result is
 * followed by reading the latest dialog. The first test depends on state kept in AppPreferences:
 * the version code stored by a cancel decides whether a later offer of the same version returns
 * false.
 */
package ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.update.model.UpdateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.AppPreferences;

/**
 * The update prompt: versions at or below the floor never prompt; a newer one shows the dialog, and
 * once cancelled the same version is not asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateHelperTest {

    /**
     * Puts the version code into the title so the title check can tell which offer is showing; for
     * example, update(300909) gets the title "New version 300909".
     */
    private static UpdateInfo update(int versionCode) {
        UpdateInfo info = new UpdateInfo();
        info.setVersionCode(versionCode);
        info.setTitle("New version " + versionCode);
        info.setDescription("fixes");
        info.setSize("20MB");
        return info;
    }

    @Test
    public void floorAndCancelledVersionDoNotPrompt() {
        // A one-element array, because the lambdas can change an array slot but not a local int.
        int[] dismissed = {0};
        assertFalse(AppUpdateHelper.checkAndShowUpdate(update(300909), () -> dismissed[0]++));

        // Offsetting the stored code by 400000 gives a version that has not been cancelled; with a
        // stored 0 it is 400000, above the 300909 that must not prompt.
        int newer = AppPreferences.getInstance().getUpdateVersionCode() + 400000;
        assertTrue(AppUpdateHelper.checkAndShowUpdate(update(newer), () -> dismissed[0]++));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New version " + newer, ((TextView) dialog.findViewById(R.id.dialog_update_title)).getText().toString());

        // Cancel must close the dialog, run the dismiss callback and store the offered code as the
        // update version code.
        dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(dismissed[0] > 0);
        assertEquals(newer, AppPreferences.getInstance().getUpdateVersionCode());
        // The stored code now equals this offer's code, so the same offer returns false.
        assertFalse(AppUpdateHelper.checkAndShowUpdate(update(newer), null));
    }

    @Test
    public void requiredUpdatePromptsEvenAtTheFloorAndCannotBeClosed() {
        // The same code as the offer that did not prompt in the other test; only the force flag
        // differs, and it must prompt.
        UpdateInfo required = update(300909);
        required.setForceUpdate(true);
        assertTrue(AppUpdateHelper.checkAndShowUpdate(required, null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());

        // Neither tapping commit nor pressing back may close a forced offer; the next assertion
        // checks that the dialog is still showing after both.
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
