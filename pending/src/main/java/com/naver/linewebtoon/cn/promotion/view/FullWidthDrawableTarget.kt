package com.naver.linewebtoon.cn.promotion.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import display.DensityUtils
import q1.c_2
import r1.b_2

// Shows the drawable at screen width, keeping its aspect ratio
class FullWidthDrawableTarget(private val imageView: ImageView) : c_2<Drawable>() {

    override fun c(resource: Drawable, transition: b_2<in Drawable>?) {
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
    override fun d(placeholder: Drawable?) {

    }
}
