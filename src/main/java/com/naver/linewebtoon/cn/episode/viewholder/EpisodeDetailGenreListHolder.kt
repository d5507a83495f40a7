package com.naver.linewebtoon.cn.episode.viewholder

import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailTitleData
import com.naver.linewebtoon.databinding.EpisodeDetailGenreListHolderBinding
import com.naver.linewebtoon.mvvmbase.extension.hide
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog
import titleview.TitleBadges

class EpisodeDetailGenreListHolder : BaseRecyclerViewHolder<EpisodeDetailGenreListHolderBinding, EpisodeDetailTitleData>() {

    override fun EpisodeDetailGenreListHolderBinding.onBind(position: Int, viewType: Int, data: EpisodeDetailTitleData) {
        setItemData(data)
        // In youth mode the hideLayout overlay is shown over the item.
        if (data.needHideInYouthMode()) {
            hideLayout.show()
        } else {
            hideLayout.hide()
        }
        TitleBadges.showBadgeImages(titleStatus, (data.iconArray))
        // The youth-mode check runs at click time, so a mode change after binding still decides
        // whether the title opens or the protection dialog shows instead.
        vipCardWorksItem.throttleClick {
            if (!data.needHideInYouthMode()) {
                EpisodeDetailActivity.start(root.context, data.titleNo, null)
                // The event is logged only when the title is actually opened.
                EventLogger.logEvent("卡券适用作品列表页_卡券适用列表项点击")
            } else {
                ChildrenProtectedDialog.showDialog(it.context)
            }
        }
    }

    override fun getInflateLayoutId(): Int = R.layout.episode_detail_genre_list_holder

}
