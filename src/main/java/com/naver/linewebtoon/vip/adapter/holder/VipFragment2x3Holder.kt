/*
 * Rebuilds the grid's cells on every bind from the module's title list, inflating one cell per
 * title with its thumbnail on the CDN domain and its name. Each cell's tap forwards through
 * BannerForwards with a VipItem built from the module's jump type and link and that cell's own
 * title fields.
 */
package com.naver.linewebtoon.vip.adapter.holder

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.forward.BannerForwards
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.VipFragment2x3ItemBinding
import com.naver.linewebtoon.mvvmbase.extension.loadImage
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import com.naver.linewebtoon.mvvmbase.extension.withCdnDomain
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.talvono.repository.api.bean.ActivityModuleBean
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * A title module of the VIP tab with moduleType 2: up to six of its titles in two rows of three;
 * a tap opens the title as the 1x1 card does.
 */
class VipFragment2x3Holder : BaseRecyclerViewHolder<VipFragment2x3ItemBinding, ActivityModuleBean>() {
    override fun getInflateLayoutId(): Int = R.layout.vip_fragment_2x3_item

    override fun VipFragment2x3ItemBinding.onBind(position: Int, type: Int, data: ActivityModuleBean) {
        vipFragment2x3Title.text = data.moduleTitle
        // Holders are reused, so old cells are removed first; otherwise each bind would add to the
        // previous module's cells.
        vipFragment2x3Grid.removeAllViews()
        // A null title list gives no cells, and titles past the sixth are ignored.
        data.titleList.orEmpty().take(6).forEach { bean ->
            val cell = LayoutInflater.from(root.context).inflate(R.layout.vip_fragment_2x3_cell, vipFragment2x3Grid, false)
            (cell.findViewById<ImageView>(R.id.vip_fragment_2x3_cell_image) as ImageView).loadImage(bean.thumbnail.withCdnDomain())
            (cell.findViewById<TextView>(R.id.vip_fragment_2x3_cell_title) as TextView).text = bean.title
            cell.throttleClick {
                val context = it.context
                // In a Hilt fragment the view's context is a FragmentContextWrapper around the
                // activity, so its base context is taken; any other context is cast to Activity
                // directly.
                val activity = if (context is ViewComponentManager.FragmentContextWrapper) {
                    context.baseContext as Activity
                } else {
                    context as Activity
                }
                BannerForwards.forVip(VipItem(data.jumpType, data.linkUrl, bean.titleNo, bean.jump, bean.viewer), activity).dispatch()
            }
            vipFragment2x3Grid.addView(cell)
        }
    }
}
