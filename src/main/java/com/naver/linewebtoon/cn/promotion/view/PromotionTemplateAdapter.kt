/*
 * Renders a promotion campaign page as a list of rows, each built from one PromotionTemplateData
 * whose type is used directly as the RecyclerView view type. setData swaps in a whole new list and
 * redraws every row. onCreateViewHolder picks the holder for the type, and onBindViewHolder
 * dispatches on the holder's class. Full-width pictures go through loadFullWidth, which resolves
 * the URL with ImageUrlUtils and loads it into a FullWidthDrawableTarget. Taps on the reward
 * button reach the owner's rewardClickAction only while the reward can be received.
 */
package com.naver.linewebtoon.cn.promotion.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.naver.linewebtoon.cn.promotion.model.PromotionTemplateData
import com.naver.linewebtoon.common.util.ImageUrlUtils
import com.naver.linewebtoon.databinding.PromotionProgressHolderBinding
import com.naver.linewebtoon.databinding.PromotionRewardHolderBinding
import com.naver.linewebtoon.databinding.PromotionTemplateImageHolderBinding
import com.naver.linewebtoon.databinding.PromotionTitlesHolderBinding
import com.naver.linewebtoon.mvvmbase.extension.throttleClick

/**
 * The rows of a promotion campaign page by PromotionTemplateData.type: 1 an image, 2 the task
 * progress, 3 the reward with its button, 4 the campaign's titles.
 */
class PromotionTemplateAdapter(private val rewardClickAction: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var datas: List<PromotionTemplateData> = emptyList()

    fun setData(datas: List<PromotionTemplateData>) {
        this.datas = datas
        // The list is replaced by reference rather than diffed, so every row is rebound after each
        // call.
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun getItemViewType(position: Int) = datas[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 2, 3 or 4, type 1 included, falls through to an image row.
        return when (viewType) {
            2 -> ProgressHolder(PromotionProgressHolderBinding.inflate(inflater, parent, false))
            3 -> RewardHolder(PromotionRewardHolderBinding.inflate(inflater, parent, false))
            4 -> PromotionTitlesHolder(PromotionTitlesHolderBinding.inflate(inflater, parent, false))
            else -> ImageHolder(PromotionTemplateImageHolderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = datas[position]
        when (holder) {
            is ImageHolder -> loadFullWidth(holder.binding.promotionImage, data.imageUrl)
            is ProgressHolder -> holder.bind(data)
            is RewardHolder -> holder.bind(data)
            is PromotionTitlesHolder -> holder.bind(data)
        }
    }

    private fun loadFullWidth(view: android.widget.ImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        Glide.with(view).load(ImageUrlUtils.getUrl(url)).into(FullWidthDrawableTarget(view))
    }

    class ImageHolder(val binding: PromotionTemplateImageHolderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ProgressHolder(private val binding: PromotionProgressHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PromotionTemplateData) {
            loadFullWidth(binding.progressBg, data.background)
            // A count of zero or less is shown as 1, so the width division below never divides by
            // zero. Progress is capped at count, so progress 5 of count 3 shows "3/3" with a full
            // bar.
            val count = if (data.count > 0) data.count else 1
            val progress = data.progress.coerceAtMost(count)
            binding.progressText.text = "$progress/$count"
            // An unparseable or missing colour string throws and is ignored, and the text keeps
            // its previous colour.
            try {
                binding.progressText.setTextColor(Color.parseColor(data.progressTextColor))
            } catch (e: Exception) {
            }
            // Posted so the layout's width is known once it is measured. Multiplying before
            // dividing keeps integer precision: width 300, progress 2 and count 3 give 300*2/3 =
            // 200.
            binding.progressLayout.post {
                val lp = binding.progressImg.layoutParams
                lp.width = binding.progressLayout.width * progress / count
                binding.progressImg.layoutParams = lp
            }
            if (!data.imageUrl.isNullOrEmpty()) {
                Glide.with(binding.progressImg).load(ImageUrlUtils.getUrl(data.imageUrl)).into(binding.progressImg)
            }
        }
    }

    /** The reward: its button is lit once the tasks are done, and shows "received" once taken. */
    inner class RewardHolder(private val binding: PromotionRewardHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PromotionTemplateData) {
            loadFullWidth(binding.rewardBg, data.rewardBgUrl)
            val canReceive = data.isCompleted && !data.isReceiveAward
            // Received wins over completed, so a taken reward shows the received image even though
            // isCompleted is still true.
            val buttonUrl = when {
                data.isReceiveAward -> data.rewardedBtnUrl
                data.isCompleted -> data.rewardBtnEnableUrl
                else -> data.rewardBtnDisableUrl
            }
            if (!buttonUrl.isNullOrEmpty()) {
                Glide.with(binding.rewardBtn).load(ImageUrlUtils.getUrl(buttonUrl)).into(binding.rewardBtn)
            }
            binding.rewardBtn.isEnabled = canReceive
            // The tap re-checks the canReceive value captured at this bind, on top of the disabled
            // state set above.
            binding.rewardBtn.throttleClick { if (canReceive) rewardClickAction() }
        }
    }
}
