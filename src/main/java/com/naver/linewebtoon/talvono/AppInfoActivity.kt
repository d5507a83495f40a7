/*
 * Fills the about page: initView writes the app's version name into its text view once, and
 * initEvent wires the back arrow and the three agreement rows. Each agreement row passes this
 * activity as the context to SettingWebViewActivity, which opens the matching web page.
 */
package com.naver.linewebtoon.talvono

import com.naver.linewebtoon.LineWebtoonApplication
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityAppInfoBinding
import com.naver.linewebtoon.setting.SettingWebViewActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 关于: the app's version and its terms and privacy pages.
 */
@AndroidEntryPoint
class AppInfoActivity : Hilt_AppInfoActivity<ActivityAppInfoBinding>() {

    override fun getLayoutId() = R.layout.activity_app_info

    override fun initView() {
        mActivityBinding.appInfoVersionName.text = LineWebtoonApplication.getVersionName()
    }

    override fun initEvent() {
        mActivityBinding.run {
            appInfoTitle.mainTitleBackBtn.setOnClickListener { onBackPressed() }
            appInfoTerm.setOnClickListener { SettingWebViewActivity.openTermsOfService(this@AppInfoActivity) }
            appInfoPrivacy.setOnClickListener { SettingWebViewActivity.openPrivacyPolicy(this@AppInfoActivity) }
            appInfoChildPrivacy.setOnClickListener { SettingWebViewActivity.openChildren(this@AppInfoActivity) }
        }
    }
}
