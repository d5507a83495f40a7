package com.naver.linewebtoon.dalvolix.adapter.holder

import android.annotation.SuppressLint
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.HolderUserRankingBodyBinding
import com.naver.linewebtoon.dalvolix.repository.bean.RankingMember
import com.naver.linewebtoon.mvvmbase.extension.formatNumber
import com.naver.linewebtoon.mvvmbase.extension.loadAvatar
import com.naver.linewebtoon.mvvmbase.extension.loadDrawableResource
import com.naver.linewebtoon.mvvmbase.extension.internal.setTextSafely
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import java.util.Random

/**
 *  @desc   : 用户排行
 */
class UserRankingBodyHolder :
    BaseRecyclerViewHolder<HolderUserRankingBodyBinding, RankingMember>() {
    @SuppressLint("SetTextI18n")
    override fun HolderUserRankingBodyBinding.onBind(
        position: Int,
        dataPosition: Int,
        data: RankingMember
    ) {
        rankBodySequence.text = data.rank.toString()
        // Both null and empty image count as no avatar.
        if (data.image.isNullOrEmpty()) {
            // no avatar: pick one of the default profile images at random
            val headList = arrayListOf(
                R.drawable.profile_img_default_01,
                R.drawable.profile_img_default_02,
                R.drawable.profile_img_default_03
            )
            // nextInt(3) returns 0 to 2, matching the three entries; the pick is redone on each
            // bind, so a recycled row may show a different default.
            rankBodyImg.loadDrawableResource(
                headList[Random().nextInt(3)]
            )
        } else {
            rankBodyImg.loadAvatar(data.image)
        }
        rankBodyUserName.setTextSafely(data.nickname)
        // Uses formatNumber here, unlike formatCount in the supported-titles rows.
        rankBodyCount.text = "${formatNumber(data.votePassCount)}张月票"
    }

    override fun getInflateLayoutId(): Int {
        return R.layout.holder_user_ranking_body
    }
}
