// Stand-in for the update-check library's download task (AllenVersionChecker, not on Maven Central).
// execute() shows the app's own update dialog; its cancel view cancels and dismisses, its commit view
// only dismisses a dialog that is not a forced update: the stand-in downloads and installs nothing.
package builder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import callback.DismissListener;
import callback.ForceUpdateListener;
import callback.UpdateCancelListener;
import dialog.DialogShowListener;
import dialog.VersionDialogFactory;

public class DownloadTaskBuilder {
    private final UpdateUiData uiData;
    private ForceUpdateListener forceUpdateListener;
    private UpdateCancelListener cancelListener;
    private DismissListener dismissListener;
    private VersionDialogFactory dialogFactory;
    private DialogShowListener showListener;
    private NotificationConfig notificationConfig;
    private boolean showDownloadingDialog;
    private boolean showNotification;
    private boolean forceRedownload;
    private boolean showDownloadPercentage;
    private boolean showDownloadFailDialog;
    private String downloadApkPath;

    public DownloadTaskBuilder(UpdateUiData uiData) {
        this.uiData = uiData;
    }

    public DownloadTaskBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    public DownloadTaskBuilder setShowDownloadingDialog(boolean show) {
        this.showDownloadingDialog = show;
        return this;
    }

    public DownloadTaskBuilder setShowNotification(boolean show) {
        this.showNotification = show;
        return this;
    }

    public DownloadTaskBuilder setNotificationBuilder(NotificationConfig config) {
        this.notificationConfig = config;
        return this;
    }

    public DownloadTaskBuilder setForceRedownload(boolean force) {
        this.forceRedownload = force;
        return this;
    }

    public DownloadTaskBuilder setShowDownloadPercentage(boolean show) {
        this.showDownloadPercentage = show;
        return this;
    }

    public DownloadTaskBuilder setShowDownloadFailDialog(boolean show) {
        this.showDownloadFailDialog = show;
        return this;
    }

    public DownloadTaskBuilder setDownloadApkPath(String path) {
        this.downloadApkPath = path;
        return this;
    }

    public DownloadTaskBuilder setOnCancelListener(UpdateCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public DownloadTaskBuilder setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public DownloadTaskBuilder setCustomDialogFactory(VersionDialogFactory factory) {
        this.dialogFactory = factory;
        return this;
    }

    public DownloadTaskBuilder setOnDialogShowListener(DialogShowListener listener) {
        this.showListener = listener;
        return this;
    }

    public void execute(Context context) {
        // With no custom dialog factory this stub shows nothing and returns, unlike the library,
        // which falls back to its own update dialog; the download, notification and APK path
        // settings are stored but never read.
        if (dialogFactory == null) {
            return;
        }
        Dialog dialog = dialogFactory.getCustomVersionDialog(context, uiData);
        View cancel = dialog.findViewById(viewId(context, "versionchecklib_version_dialog_cancel"));
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
        }
        View commit = dialog.findViewById(viewId(context, "versionchecklib_version_dialog_commit"));
        // The library's commit view starts the download, while here it only dismisses, and with a
        // force-update listener set it gets no handler at all, so tapping it does nothing and that
        // listener is never called.
        if (commit != null && forceUpdateListener == null) {
            commit.setOnClickListener(v -> dialog.dismiss());
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(d -> dismissListener.onDismiss());
        }
        dialog.show();
        if (showListener != null) {
            showListener.show();
        }
    }

    private static int viewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
