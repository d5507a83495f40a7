package ui.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.model.DataStatKey;
import com.naver.linewebtoon.home.viewmodel.PopupListViewModel;
import com.naver.linewebtoon.update.model.UpdateInfo;

import app.home.exposure.WebtoonStatReporter;
import app.session.AppPreferences;
import logging.Logger;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import builder.DownloadTaskBuilder;
import builder.NotificationConfig;
import builder.UpdateUiData;

import callback.UpdateCancelListener;

import checker.VersionChecker;

import dialog.DialogShowListener;
import dialog.VersionDialogFactory;

/**
 * Builds and shows the app-update dialog and download flow, and decides whether an update prompt
 * is due.
 */
public class AppUpdateHelper {
    private static NotificationConfig buildUpdateConfig() {
        Context context = LineWebtoonApplication.contextHolder.getContext();
        return NotificationConfig.create()
                .setRingtone(true)
                .setIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_update_notification_title))
                .setContentText(context.getString(R.string.app_update_notification_text));
    }

    private static SpannableString buildReleaseNotes(String releaseNotes) {
        // Doubles every newline. The second newline of each pair is shrunk to 5dp by the span
        // below, giving a small gap between lines. Example: "a\nb" becomes "a\n\nb", and the span
        // covers index 3 to 4 only.
        releaseNotes = releaseNotes.replaceAll("\n", "\n\n");
        SpannableString releaseSpan = new SpannableString(releaseNotes);
        Pattern pattern = Pattern.compile("\n\n");
        Matcher matcher = pattern.matcher(releaseNotes);
        while (matcher.find()) {
            releaseSpan.setSpan(new AbsoluteSizeSpan(5, true), matcher.start() + 1, matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return releaseSpan;
    }

    private static UpdateUiData buildDownloadInfo(UpdateInfo updateInfo) {
        UpdateUiData downloadInfo = UpdateUiData.create();
        downloadInfo.setTitle(updateInfo.getTitle());
        downloadInfo.setDownloadUrl(updateInfo.getUrl());
        // Without a description the content stays at UpdateUiData's default.
        if (updateInfo.getDescription() != null) {
            downloadInfo.setContent(updateInfo.getDescription());
        }
        return downloadInfo;
    }

    public static void showUpdateDialog(UpdateInfo updateInfo, boolean showDownloadPercentage, PopupListViewModel.PopupListener listener) {
        Context context = LineWebtoonApplication.contextHolder.getContext();
        DownloadTaskBuilder builder = VersionChecker.getInstance()
                .withUiData(buildDownloadInfo(updateInfo));
        // A forced update gets a listener that does nothing.
        if (updateInfo.isForceUpdate() ) {
            builder.setForceUpdateListener(AppUpdateHelper::doNothing);
        }
        builder.setShowDownloadingDialog(true)
                .setShowNotification(true)
                .setNotificationBuilder(buildUpdateConfig());
        // Forced updates redownload, but showing the percentage overrides this and disables
        // redownload in every case.
        if (updateInfo.isForceUpdate()) {
            builder.setForceRedownload(true);
        } else {
            builder.setForceRedownload(false);
        }
        if (showDownloadPercentage) {
            builder.setShowDownloadPercentage(true);
            builder.setForceRedownload(false);
        }
        builder.setShowDownloadFailDialog(true);
        File f = null;
        // Prefers app-specific external storage. getExternalFilesDir can return null, and then the
        // market fallback below is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            f = context.getExternalFilesDir("update");
        } else {
            f = context.getFilesDir();
        }
        if (f == null) {
            AppUpdateHelper.openMarket(context);
            return;
        }
        // Trailing slash so the path is treated as a directory prefix.
        builder.setDownloadApkPath(f.getAbsolutePath() + "/");
        builder.setOnCancelListener(new UpdateCancelListener() {
                    @Override
                    public void onCancel() {
                        // Recording time and version here is what lets needUpdate suppress the
                        // next prompt for this same version for 36 hours.
                        AppPreferences.getInstance().recordUpdateApkTime();
                        AppPreferences.getInstance().setUpdateVersionCode(updateInfo.getVersionCode());
                        if (listener != null) {
                            listener.onPopupDismissed();
                        }
                    }
                })
                .setOnDismissListener(() -> notifyCallback(listener))
                .setCustomDialogFactory(buildDialogFactory(updateInfo))
                .setOnDialogShowListener(new DialogShowListener() {
                    @Override
                    public void show() {
                        WebtoonStatReporter.reportPopupDisplay(null, DataStatKey.Companion.getAPK_UPDATE_DIALOG(), "");
                    }
                })
                .execute(context);
    }

    /**
     * Failures such as no activity handling the market URI are ignored silently.
     */
    public static void openMarket(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when a dialog was shown. A forced update is shown even when needUpdate
     * says no.
     */
    public static boolean checkAndShowUpdate(UpdateInfo updateInfo, PopupListViewModel.PopupListener listener) {
        if (updateInfo != null) {
            boolean updatable = needUpdate(updateInfo.getVersionCode());
            Logger.info("Is it need update apk? " + updatable);
            if (updatable || updateInfo.isForceUpdate()) {
                AppUpdateHelper.showUpdateDialog(updateInfo, false, listener);
                return true;
            }
        }
        return false;
    }

    private static Dialog buildDialog(UpdateInfo updateInfo, Context context, UpdateUiData downloadInfo) {
        Dialog dialog = new LayoutDialog(context, 0, R.layout.dialog_update);
        // Transparent window background so only the layout's own background is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvTitle = dialog.findViewById(R.id.dialog_update_title);
        tvTitle.setText(downloadInfo.getTitle());
        TextView tvSize = dialog.findViewById(R.id.dialog_update_install_package_size);
        tvSize.setText(context.getString(R.string.app_update_dialog_install_package_size, updateInfo.getSize()));
        TextView tvContent = dialog.findViewById(R.id.dialog_update_desc);
        tvContent.setText(buildReleaseNotes(downloadInfo.getContent()));
        TextView mTvCancel = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
        View divider = dialog.findViewById(R.id.versionchecklib_dialog_divider);
        // Forced updates hide cancel and its divider, leaving no way to dismiss, since the dialog
        // is not cancelable.
        if (updateInfo.isForceUpdate()) {
            mTvCancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        return dialog;
    }

    /**
     * Version codes at or below 300909 never prompt. A version newer than the last dismissed one
     * prompts at once. Otherwise it prompts again once 36 hours (129,600,000 ms) have passed since
     * the last cancel.
     */
    public static boolean needUpdate(int versionCode) {
        int localVersionCode = AppPreferences.getInstance().getUpdateVersionCode();
        long updateTime = AppPreferences.getInstance().getUpdateApkTime();
        if (versionCode <= 300909) {
            return false;
        }
        if (localVersionCode < versionCode) {
            return true;
        }
        if (localVersionCode <= 300909) {
            return false;
        }
        // 36 hours
        return updateTime + 36 * 60 * 60 * 1000L
                < System.currentTimeMillis();
    }

    private static VersionDialogFactory buildDialogFactory(UpdateInfo updateInfo) {
        return (context, downloadInfo) -> buildDialog(updateInfo, context, downloadInfo);
    }

    private static void notifyCallback(PopupListViewModel.PopupListener listener) {
        if (listener != null) {
            listener.onPopupDismissed();
        }
    }

    private static void doNothing() {

    }
}
