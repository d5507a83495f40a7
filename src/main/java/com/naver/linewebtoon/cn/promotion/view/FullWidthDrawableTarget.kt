package com.naver.linewebtoon.cn.promotion.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import display.DensityUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

// Shows the drawable at screen width, keeping its aspect ratio
class FullWidthDrawableTarget(private val imageView: ImageView) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageView.setImageDrawable(resource)
        val params = imageView.layoutParams
        val wth = DensityUtils.getScreenWidth(imageView.context)
        params.width = wth
        // Height scales with width to keep the aspect ratio, e.g. a 750x1500 drawable on a 1080
        // screen gets height 2160. Integer division rounds down, and a zero intrinsic width
        // throws.
        params.height = wth * resource.intrinsicHeight / resource.intrinsicWidth
        imageView.layoutParams = params
    }

    /**
     * Left empty, so clearing the load keeps the last drawable and size.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
