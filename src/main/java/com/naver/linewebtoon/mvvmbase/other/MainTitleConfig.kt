/*
 * Holds a title and a back-click handler for a main title bar binding. bind() applies both and
 * pads the bar's root by the status bar height.
 */
package com.naver.linewebtoon.mvvmbase.other

import android.app.Activity
import android.view.View
import com.naver.linewebtoon.databinding.MainTitleLayoutBinding
import com.naver.linewebtoon.mvvmbase.extension.applyTopPadding
import screen.ScreenUtils

class MainTitleConfig(private val mainTitleLayout: MainTitleLayoutBinding) {

    private var title = ""
    /**
     * The default handler finishes the screen only when the clicked view's context is itself an
     * Activity.
     */
    private var backClick: (View) -> Unit = {
        //默认点击结束当前页面
        val context = it.context
        if (context is Activity) {
            context.finish()
        }
    }

    /**
     * Reads the title only once, so setTitle must be called before bind.
     */
    fun bind() {
        mainTitleLayout.mainTitleTitle.text = title
        mainTitleLayout.mainTitleBackBtn.setOnClickListener { backClick.invoke(it) }
        mainTitleLayout.mainTitleRoot.applyTopPadding(ScreenUtils.statusBarHeight())
    }

    /**
     * Returns this so calls can be chained before bind.
     */
    fun setTitle(name: String): MainTitleConfig {
        this.title = name
        return this
    }
}
