/*
 * Builds the notice dialog's body for BaseDialogFragment from its arguments: the notice text, an
 * optional more button and a dismiss button. Both buttons report to the stored listener with the
 * dialog and the text.
 */
package com.naver.linewebtoon.cn.episode.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.naver.linewebtoon.base.BaseDialogFragment
import com.naver.linewebtoon.cn.R

/**
 * The title page's notice in full ("key_title"), with "查看更多" when "key_more" is set and "我知道了";
 * the buttons go to the listener set with setOnButtonListener.
 */
class NoticeDialog : BaseDialogFragment() {

    private var listener: DialogButtonListener? = null

    /**
     * Keeps its own reference as well as passing the listener up, because the click lambdas below
     * read this field when tapped. A listener set after the view is built still gets the clicks.
     */
    override fun setOnButtonListener(listener: DialogButtonListener?) {
        super.setOnButtonListener(listener)
        this.listener = listener
    }

    override fun getContentView(): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.notice_dialog, null)
        val content = arguments?.getString("key_title")
        (view.findViewById<TextView>(R.id.notice_dialog_content) as TextView).text = content
        val more = (view.findViewById<TextView>(R.id.notice_dialog_more) as TextView)
        // Missing arguments or a missing key_more read as false, which hides the button.
        more.visibility = if (arguments?.getBoolean("key_more") == true) View.VISIBLE else View.GONE
        more.setOnClickListener { listener?.onMoreClicked(dialog, content) }
        (view.findViewById<TextView>(R.id.notice_dialog_know) as TextView).setOnClickListener { listener?.onKnowClicked(dialog, content) }
        return view
    }
}
