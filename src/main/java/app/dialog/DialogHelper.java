package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.naver.linewebtoon.cn.R;

/** 通用弹窗，可传入对应的文本 */
public class DialogHelper {

    /**
     * Shows a message with Cancel and OK. The runnable runs only on OK, so it must not be null.
     * Cancel, back or an outside tap dismiss without running it.
     */
    public static void showConfirmDialog(
            final Context context, @StringRes int tipsFold, final Runnable runnable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(tipsFold)
                .setCancelable(true)
                .setNegativeButton(
                        R.string.cancel,
                        (dialog, which) -> {
                            dialog.dismiss();
                        })
                .setPositiveButton(
                        R.string.ok,
                        (dialog, which) -> {
                            runnable.run();
                        })
                .show();
    }

    /**
     * Notice with a single OK button that only closes the dialog. No action follows.
     */
    public static void showDeleteWarningDialog(final Context context) {
        AlertDialog.Builder deleteWarningBuilder = new AlertDialog.Builder(context);
        deleteWarningBuilder
                .setMessage(R.string.alert_delete_need_select)
                .setCancelable(true)
                .setPositiveButton(
                        R.string.ok,
                        (dialog, which) -> {
                            onDeleteOkClicked(dialog, which);
                        })
                .show();
    }

    private static void onDeleteOkClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
