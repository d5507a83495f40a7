/*
 * Inflates its layout without a parent and lets the base dialog fragment host it. Without an
 * "image_url" argument the image view stays empty, but the dialog still shows.
 */
package com.naver.linewebtoon.cn.promotion.view

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.naver.linewebtoon.base.BaseDialogFragment
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.common.util.ImageUrlUtils

/** Shows the campaign's "reward received" picture (argument "image_url"); a tap closes it. */
class PromotionRewardSuccessDialog : BaseDialogFragment() {

    override fun getContentView(): View {
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.promotion_reward_success_dialog, null)
        val image = view.findViewById<ImageView>(R.id.reward_success_image)!!
        arguments?.getString("image_url")?.let {
            Glide.with(image).load(ImageUrlUtils.getUrl(it)).into(image)
        }
        // Dismissing this way tolerates a tap after the state has been saved instead of throwing.
        view.setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    override fun setCanceledOnTouchOutside(dialog: Dialog) {
        // A tap outside the dialog closes it too.
        dialog.setCanceledOnTouchOutside(true)
    }
}
