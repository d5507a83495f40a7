// Stand-in for the update-check library's custom dialog hook (AllenVersionChecker, not on Maven Central).
package dialog;

import android.app.Dialog;
import android.content.Context;

import builder.UpdateUiData;

public interface VersionDialogFactory {
    Dialog getCustomVersionDialog(Context context, UpdateUiData uiData);
}
