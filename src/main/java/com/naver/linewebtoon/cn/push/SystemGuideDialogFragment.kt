/*
 * A dialog offering to open the system notification settings, and the gate that decides whether to
 * show it. show returns early when the activity is finishing or notifications are already on. It
 * then checks a flag named after the guide type in the system_guide preferences, and writes that
 * flag before the dialog is shown. So each type appears once ever, even if the user taps the later
 * button. The positive button opens the app's notification settings on Android O and later, and
 * the app details page before that.
 */
package com.naver.linewebtoon.cn.push

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.naver.linewebtoon.LineWebtoonApplication
import com.naver.linewebtoon.cn.R
import java.util.Calendar

/**
 * Asks the user to turn on the app's notifications in the system settings. Shown only while they
 * are off, and at most once for each guide type.
 */
class SystemGuideDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.system_guide_message)
            .setPositiveButton(R.string.system_guide_open) { _, _ ->
                val context = requireContext()
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                }
                // The fragment's context here is its host activity, so no new-task flag is needed.
                context.startActivity(intent)
            }
            .setNegativeButton(R.string.system_guide_later, null)
            .create()
    }

    companion object {
        private const val PREFS = "system_guide"
        private const val TAG = "SystemGuideDialogFragment"
        /**
         * Key under which remindType stores the remind unit; with no stored value the unit reads
         * as Calendar.MONTH.
         */
        private const val KEY_REMIND_TYPE = "remind_type"

        /** The remind unit chosen on the developer settings page, a Calendar field (2 month, 11 hour, 12 minute). */
        var remindType: Int
            get() = LineWebtoonApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getInt(KEY_REMIND_TYPE, Calendar.MONTH)
            set(value) = LineWebtoonApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putInt(KEY_REMIND_TYPE, value).apply()

        @JvmStatic
        fun show(activity: FragmentActivity, type: SystemGuideType) {
            if (activity.isFinishing || NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                return
            }
            val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            if (prefs.getBoolean(type.name, false)) {
                return
            }
            // apply writes to disk asynchronously, but the in-memory preferences change at once,
            // so a second show right after already sees the flag.
            prefs.edit().putBoolean(type.name, true).apply()
            SystemGuideDialogFragment().show(activity.supportFragmentManager, TAG)
        }
    }
}
