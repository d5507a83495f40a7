package com.naver.linewebtoon.sns.sender

import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.widget.Toast
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.sns.model.message.BaseShareMessage

/**
 * Sharing to a third party platform
 */
class MoreShareSender(private val mContext: Context,
                      private val shareMessage: BaseShareMessage
) : ShareSender {
    /**
     * Create sharing intent
     * @return Intent
     */
    private fun buildShareIntent(): Intent {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareMessage.getTitleMessage())
        }
        // If there are no applications, removeAt(0) throws before startActivity
        val resInfo: List<ResolveInfo> = mContext.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val targetShareIntents = ArrayList<LabeledIntent>()
        resInfo.forEach { info ->
            val targetIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareMessage.getTitleMessage())
                // Package and class pin each intent to exactly one resolved activity, so a chooser
                // entry cannot open a different app.
                setPackage(info.activityInfo.packageName)
                setClassName(info.activityInfo.packageName, info.activityInfo.name)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            targetShareIntents.add(LabeledIntent(targetIntent,
                    info.activityInfo.packageName,
                    info.loadLabel(mContext.packageManager),
                    info.activityInfo.icon))
        }
        // The first resolved target becomes the chooser's base intent and the rest go in as
        // initial intents, so each resolved activity is listed once.
        val adhocIntent = targetShareIntents.removeAt(0)
        return Intent.createChooser(adhocIntent, null).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toTypedArray())
        }
    }

    /**
     * Share
     */
    override fun send() {
        try {
            // Any failure while building or starting the chooser, including an empty resolve list,
            // ends in the toast instead of a crash.
            mContext.startActivity(buildShareIntent())
        } catch (e: Exception) {
            Toast.makeText(mContext, R.string.no_available_apps, Toast.LENGTH_LONG).show()
        }
    }
}
