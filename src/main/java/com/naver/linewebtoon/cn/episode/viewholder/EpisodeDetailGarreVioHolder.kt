package com.naver.linewebtoon.cn.episode.viewholder

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.CircleBorderTransformation
import com.naver.linewebtoon.databinding.EpisodeDetailGarreVioBinding
import com.naver.linewebtoon.episode.viewer.model.GarreVio
import com.naver.linewebtoon.monthticket.UserRankingActivity2
import com.naver.linewebtoon.mvvmbase.extension.loadRankHeaderImage
import com.naver.linewebtoon.mvvmbase.extension.setOnThrottledClick
import java.util.Random

class EpisodeDetailGarreVioHolder(
    private val binding: EpisodeDetailGarreVioBinding,
    private val onClick: ((Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

  @SuppressLint("CheckResult")
  private fun loadHeadImage(view: ImageView, position: Int, data: GarreVio) {
    // A null memberList counts as zero members, so all three slots fall back to the rank header
    // default.
    var size = 0
    if (data.memberList != null) {
      size = data.memberList!!.size
    }

    var defaultIcons = listOf(R.drawable.profile_img_default_01, R.drawable.profile_img_default_02,R.drawable.profile_img_default_03)
    // Slots are 1-based, so slot N shows memberList[N-1] only when at least N members exist. With
    // 2 members, slots 1 and 2 show members and slot 3 shows the rank header default.
    if (position <= size) {
      var user = data.memberList?.get(position - 1)
      // A member without an image gets one of the three default icons, picked at random on each
      // bind, so rebinding can change which icon appears.
      if (user?.image.isNullOrEmpty()) {
        Glide.with(view)
          .load(defaultIcons[Random().nextInt(defaultIcons.size)])
          .transform(
            CenterCrop(),
            CircleBorderTransformation(view.context, 1F, Color.WHITE)
          )
          .into(view)
      } else {
        // The random default is passed alongside the member image and is used by Glide in place of
        // that image.
        Glide.with(view)
          .load(user?.image)
          .placeholder(defaultIcons[Random().nextInt(defaultIcons.size)])
          .transform(
            CenterCrop(),
            CircleBorderTransformation(view.context, 1F, Color.WHITE)
          )
          .into(view)
      }
    } else {
      loadRankHeaderImage(view, R.drawable.rank_header_default, 1f, Color.WHITE)
    }
  }

  fun bind(garreVio: GarreVio) {
    // Counts above 99 are capped in the label, e.g. 150 shows "99+张可投". Zero or negative counts
    // show the plain vote prompt.
    if (garreVio.passCount.toInt() > 0) {
      binding.voteBtn.text = if (garreVio.passCount.toInt() > 99) "99+张可投" else "${garreVio.passCount.toInt()}张可投"
    } else {
      binding.voteBtn.text = "投月票"
    }
    // Only ranks 1 to 100 are shown as a number. 0, negative values or 101 and above show the
    // not-ranked text.
    if (garreVio.rank in 1..100) {
      binding.weekRank.text = "本周月票排名NO." + garreVio.rank
    } else {
      binding.weekRank.text = "本周月票排名 暂未上榜"
    }


    // If any head image load throws, the container click listener below is not set. The weekRank
    // and voteBtn listeners after the catch are still attached.
    try {
      loadHeadImage(binding.dalvoLixHead1, 1, garreVio)
      loadHeadImage(binding.dalvoLixHead2, 2, garreVio)
      loadHeadImage(binding.dalvoLixHead3, 3, garreVio)
      binding.dalvoLixHeadContainer.setOnThrottledClick {
        UserRankingActivity2.Launcher.startActivity(
          it.context,
          garreVio.titleNo
        )
        AnalyticsTracker.getInstance().trackClickEvent("新漫画详情页_用户头像榜头像按钮")
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

    binding.weekRank.setOnThrottledClick {
      UserRankingActivity2.Launcher.startActivity(it.context, garreVio.titleNo)
      AnalyticsTracker.getInstance().trackClickEvent("新漫画详情页_作品排名按钮")
    }
    binding.voteBtn.setOnThrottledClick {
      // The value 2 is the only argument this holder ever passes to onClick.
      onClick.invoke(2)
      AnalyticsTracker.getInstance().trackClickEvent("新漫画详情页_投月票按钮")
    }
  }
}
