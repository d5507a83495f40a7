package com.naver.linewebtoon.dalvolix.adapter.holder

import android.annotation.SuppressLint
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.UserRankingFooterBinding
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder

/**
 * Static footer: the String data is ignored and all content comes from the layout.
 */
class UserRankingFooterHolder :
    BaseRecyclerViewHolder<UserRankingFooterBinding, String>() {
    @SuppressLint("SetTextI18n")
    override fun UserRankingFooterBinding.onBind(
        position: Int,
        dataPosition: Int,
        data: String
    ) {

    }

    override fun getInflateLayoutId(): Int {
        return R.layout.user_ranking_footer
    }
}
