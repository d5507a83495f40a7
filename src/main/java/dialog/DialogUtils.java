/*
 * Both methods build a non-cancellable AlertDialog with a single OK button. The short form passes
 * no title and takes its message from a fixed string resource.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.update.model.BasePrivacyDialog;

/**
 * Plain confirm dialogs of the task (welfare) screens.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Tells the member that the new-user tasks have ended; the listener runs once it is confirmed.
     */
    public static void showDialog(Context context, BasePrivacyDialog.ConfirmListener listener) {
        showDialog(context, null, context.getString(R.string.dialog_task_new_user_end), listener);
    }

    public static void showDialog(Context context, String title, String message, BasePrivacyDialog.ConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The listener may be null; then OK only closes the dialog.
                    if (listener != null) {
                        listener.confirm(true);
                    }
                })
                .show();
    }
}
