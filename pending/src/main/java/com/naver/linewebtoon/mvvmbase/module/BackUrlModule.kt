/*
 * Reads the query parameters of the deep-link URI that launched an activity and acts on them.
 * Return URLs are stored and shown as a one-line overlay button on the window's decor view while
 * the activity is resumed; tapping it opens that URL. Re-start analytics are sent at once and
 * again after a 2000 ms delay. Campaign values are persisted, and a popup page on the app's own
 * server is opened. A non-empty re_source makes back presses also start MainActivity.
 */
package com.naver.linewebtoon.mvvmbase.module

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.session.AppPreferences
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.common.network.UrlHelper
import com.naver.linewebtoon.common.web.WebViewerActivity
import com.naver.linewebtoon.main.MainActivity
import com.naver.linewebtoon.mvvmbase.extension.cancelRunnable
import com.naver.linewebtoon.mvvmbase.extension.runDelayed
import display.DensityUtils
import utils.ActivityUtils
import logging.Logger
import org.json.JSONObject
import analytics.AnalyticsTracker
import java.util.HashMap

/**
 * Per-activity state: mActivity is set in onActivityCreated and cleared in onActivityDestroyed,
 * and every other method reads the activity through it.
 */
class BackUrlModule(moduleMap: Map<String, Module>) : BaseActivityModule(moduleMap) {
    /**
     * Value of the "backURL" parameter; getQueryParameter is case-sensitive, so it and "backurl"
     * are read separately and may both be set.
     */
    private var mKuaishouBackURL: String? = null
    private var mToutiaoBackUrl: String? = null
    private var mActivity: AppCompatActivity? = null
    /**
     * Written by every trackReStart call, including to null when the URI has no re_source, so it
     * always reflects the latest URI tracked.
     */
    private var reSource: String? = null
    /**
     * The most recently added overlay button, which removeBackButton detaches.
     */
    private var mView: TextView? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mActivity = activity as AppCompatActivity
        // Skipped when the activity is restored from saved state, so a recreated activity does not
        // re-track or re-open the popup.
        if (savedInstanceState == null) {
            val intent = activity.intent
            if (intent != null && intent.data != null) {
                processIntent()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        (activity as AppCompatActivity).cancelRunnable()
        mActivity = null
    }

    override fun onActivityBackPressed(activity: Activity): Boolean {
        try {
            // Compared by class-name string, so pressing back inside MainActivity does not start
            // another one. The method returns false in every case.
            if (!reSource.isNullOrEmpty() && "com.naver.linewebtoon.main.MainActivity" != ActivityUtils.getActivityName(activity)) {
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onActivityStopped(activity: Activity) {
        // Removal happens on both pause and stop; the second call finds the view already detached.
        removeBackButton()
    }

    override fun onActivityResumed(activity: Activity) {
        // A new button is built on each resume, matching the removal on pause.
        showBackButton()
    }

    override fun onActivityPaused(activity: Activity) {
        removeBackButton()
    }

    fun processIntent() {
        try {
            val intent = mActivity?.intent
            if (intent != null) {
                val data: Uri? = intent.data
                if (data != null) {
                    mKuaishouBackURL = data.getQueryParameter("backURL")
                    mToutiaoBackUrl = data.getQueryParameter("backurl")
                    Logger.debug("morgan: mKuaishouBackURL = $mKuaishouBackURL; mToutiaoBackUrl = $mToutiaoBackUrl")
                    // Tracked immediately as "ReStart"; the delayed runnable tracks the same URI
                    // as "ReStart_3s".
                    trackReStart(data, false)
                    mActivity?.runDelayed(delay = 2000L, runnable = reStartRunnable)

                    //投放参数
                    val utmCampaign = data.getQueryParameter("utm_campaign")
                    // Stored only when present, so a URI without utm_campaign leaves the
                    // previously saved value in place.
                    if (utmCampaign != null) {
                        AppPreferences.getInstance().setLaunchCampaign(utmCampaign)
                    }
                    val utmContent = data.getQueryParameter("utm_content")
                    if (utmContent != null) {
                        AppPreferences.getInstance().setLaunchCampaignContent(utmContent)
                    }
                    val popup = data.getQueryParameter("popup")
                    // isNetworkUrl is false for null, so the !! is reached only with a non-null
                    // http or https URL, which must also begin with the server prefix.
                    if (URLUtil.isNetworkUrl(popup) && popup!!.startsWith(UrlHelper.getServer())) {
                        WebViewerActivity.launch(mActivity, popup)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun showBackButton() {
        try {
            // The cold-start flag takes priority and uses the stored baiduBackUrl instead of this
            // intent's values. Priority order: flag, then backurl, then backURL.
            if (AppPreferences.getInstance().isColdStartFlag()) {
                val tag = AppPreferences.getInstance().baiduBackUrl
                addBackButton(tag)
            } else if (!TextUtils.isEmpty(mToutiaoBackUrl)) {
                addBackButton(mToutiaoBackUrl!!)
                // For these sources the URL is also persisted and the flag set, so the button can
                // be rebuilt from preferences.
                if (isBaiduSource()) {
                    AppPreferences.getInstance().setPendingTag(mToutiaoBackUrl)
                    AppPreferences.getInstance().setColdStartFlag(true)
                }
            } else if (!TextUtils.isEmpty(mKuaishouBackURL)) {
                addBackButton(mKuaishouBackURL!!)
            } else {
                removeBackButton()
            }
        } catch (e: Exception) {
        }
    }

    private fun addBackButton(backUrl: String) {
        // An empty URL adds nothing, leaving mView unchanged.
        if (TextUtils.isEmpty(backUrl)) {
            return
        }
        val window = mActivity?.window ?: return
        val rootView: ViewGroup = window.decorView as ViewGroup
        val view = TextView(mActivity)
        view.gravity = Gravity.CENTER
        // -0x1 is 0xFFFFFFFF, opaque white.
        view.setTextColor(-0x1)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
        view.setBackgroundResource(R.drawable.btn_back_toutiao)
        //不要换行
        view.setMaxLines(1)
        view.text = getBackLabel(backUrl)
        view.setOnClickListener {
            try {
                // The button detaches itself before the return URL is launched.
                rootView.removeView(mView)
                val intent = Intent()
                intent.setAction(Intent.ACTION_VIEW)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)  //设置为新的任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)  //如果系统的Activity栈里已经有这个Activity，就把它上面的Activity全都clear掉。
                intent.setData(Uri.parse(backUrl))
                //start it
                mActivity!!.startActivity(intent)

                //reset redirect url
                mToutiaoBackUrl = ""
                // Both fields and the persisted tag and flag are reset, so the next resume reaches
                // the removeBackButton branch instead of re-adding the button.
                mKuaishouBackURL = ""
                AppPreferences.getInstance().setPendingTag("")
                AppPreferences.getInstance().setColdStartFlag(false)
            } catch (ex: Exception) {
            }
        }
        mView = view

        rootView.addView(
            view, ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        val param = mView!!.layoutParams as ViewGroup.MarginLayoutParams
        // Offset 120 dp from the top of the decor view, converted by DensityUtils.dp.
        param.topMargin = DensityUtils.dp(mActivity, 120f)
        mView!!.layoutParams = param
    }


    private fun removeBackButton() {
        try {
            if (mView != null) {
                val rootView: ViewGroup = mActivity?.window?.decorView as ViewGroup
                rootView.removeView(mView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reads the activity's intent when it runs, not when it was scheduled.
     */
    private val reStartRunnable = Runnable {
        val intent: Intent? = mActivity?.intent
        if (intent != null) {
            val data: Uri? = intent.data
            if (data != null) {
                trackReStart(data, true)
            }
        }
    }


    /**
     * Example: "re_source=push&re_medium=&titleNo=5" gives {is_out_trans:true, re_source:"push",
     * titleNo:"5"}; the empty re_medium is skipped. Without re_source nothing is tracked.
     */
    private fun trackReStart(data: Uri, is3SFlag: Boolean) {
        try {
            reSource = data.getQueryParameter("re_source")
            if (!TextUtils.isEmpty(reSource)) {
                val reMedium = data.getQueryParameter("re_medium")
                val reContent = data.getQueryParameter("re_content")
                val reCampaign = data.getQueryParameter("re_campaign")
                val reTerm = data.getQueryParameter("re_term")
                val titleNo = data.getQueryParameter("titleNo")
                val episodeNo = data.getQueryParameter("episodeNo")

                val params = JSONObject()
                params.put("is_out_trans", true)
                params.put("re_source", reSource)

                if (!TextUtils.isEmpty(reCampaign)) {
                    params.put("re_campaign", reCampaign)
                }
                if (!TextUtils.isEmpty(reContent)) {
                    params.put("re_content", reContent)
                }
                if (!TextUtils.isEmpty(reMedium)) {
                    params.put("re_medium", reMedium)
                }
                if (!TextUtils.isEmpty(reTerm)) {
                    params.put("re_term", reTerm)
                }
                if (!TextUtils.isEmpty(titleNo)) {
                    params.put("titleNo", titleNo)
                }
                if (!TextUtils.isEmpty(episodeNo)) {
                    params.put("episodeNo", episodeNo)
                }
                //埋点
                if (is3SFlag) {
                    AnalyticsTracker.getInstance().track("ReStart_3s", params)
                } else {
                    AnalyticsTracker.getInstance().track("ReStart", params)
                }

                val attributes = HashMap<String, String>()
                attributes["re_source"] = reSource!!
                if (reContent != null) {
                    attributes["re_content"] = reContent
                }
                if (reCampaign != null) {
                    attributes["re_campaign"] = reCampaign
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isBaiduSource(): Boolean {
        var isBaiduSource = false
        if (!TextUtils.isEmpty(mToutiaoBackUrl)) {
            val backUrl = mToutiaoBackUrl!!
            if (backUrl.contains("baiduboxapp") ||
                backUrl.contains("tbpb") ||
                backUrl.contains("baiduhaokan")
            ) {
                isBaiduSource = true
            }
        }
        return isBaiduSource
    }

    private fun getBackLabel(backUrl: String): String {
        return if (backUrl.contains("kwai://")) {
            "返回快手"
        } else if (backUrl.contains("snssdk141://")) {
            "返回头条"
        } else if (backUrl.contains("snssdk35://")) {
            "返回头条Lite"
        } else if (backUrl.contains("snssdk32://")) {
            "返回西瓜"
        } else if (backUrl.contains("snssdk1128://")) {
            "返回抖音"
        } else if (backUrl.contains("snssdk1112://")) {
            "返回火山"
        } else if (backUrl.contains("baiduboxapp")) {
            "百度"
        } else if (backUrl.contains("tbpb")) {
            "贴吧"
        } else if (backUrl.contains("baiduhaokan")) {
            "好看"
        } else {
            "返回"
        }

    }
}
