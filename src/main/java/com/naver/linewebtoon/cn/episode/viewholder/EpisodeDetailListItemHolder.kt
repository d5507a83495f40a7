package com.naver.linewebtoon.cn.episode.viewholder

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.model.EpisodeItem
import com.naver.linewebtoon.common.util.ImageUrlUtils
import com.naver.linewebtoon.common.util.ListUtils
import com.naver.linewebtoon.databinding.EpisodeDetailListItemHolderBinding
import com.naver.linewebtoon.episode.viewer.ViewerType
import com.naver.linewebtoon.mvvmbase.extension.DimenUtils
import com.naver.linewebtoon.mvvmbase.extension.setOnDebounceClickListener
import com.naver.linewebtoon.mvvmbase.extension.gone
import com.naver.linewebtoon.mvvmbase.extension.setSize
import com.naver.linewebtoon.mvvmbase.extension.setWidth
import com.naver.linewebtoon.mvvmbase.extension.visible
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder

import transform.RoundedCornersTransform

/**
 * Binds one EpisodeItem into a list cell: thumbnail, title, time, flags, and a status badge that
 * depends on episodeStatus.
 */
class EpisodeDetailListItemHolder :
    BaseRecyclerViewHolder<EpisodeDetailListItemHolderBinding, EpisodeItem>() {

    /**
     * Holders are recycled, so each handled status sets the visibility of the badge icon, the
     * wait-for-free icon and the remaining-time text explicitly. That way no state from a previous
     * item carries over.
     */
    private fun refreshEpisodeStatus(
        binding: EpisodeDetailListItemHolderBinding, data: EpisodeItem
    ) {
        // A null episodeStatus returns before any view is touched.
        when (data.episodeStatus ?: return) {
            "PRIORITY" -> {
                // 付费
                if (data.isPurchased) {
                    // When rightSideText is null or empty, the fixed "已购买" label is shown instead.
                    binding.episodeRemainTime.text =
                        if (data.rightSideText.isNullOrEmpty()) "已购买" else data.rightSideText
                    visible(binding.episodeRemainTime)
                    gone(binding.titleBadgeIcon)
                    gone(binding.waitForFreeIcon)
                } else {
                    binding.titleBadgeIcon.setImageResource(
                        R.drawable.episode_detail_list_item_fp
                    )
                    visible(binding.titleBadgeIcon)
                    gone(binding.episodeRemainTime)
                    gone(binding.waitForFreeIcon)
                    // In this branch rightSideText replaces the displayTime already written to
                    // episodeTime by onBind.
                    binding.episodeTime.text = data.rightSideText
                }
            }

            "FREE" -> {
                gone(binding.titleBadgeIcon)
                gone(binding.waitForFreeIcon)
                gone(binding.episodeRemainTime)
            }

            "LIMITED" -> {
                // 限免
                if (data.isPurchased) {
                    binding.episodeRemainTime.text =
                        if (data.rightSideText.isNullOrEmpty()) "已购买" else data.rightSideText
                    gone(binding.titleBadgeIcon)
                    gone(binding.waitForFreeIcon)
                    visible(binding.episodeRemainTime)
                } else if (data.isBorrowed) {
                    // For borrowed episodes the remaining-time text appears only when
                    // rightSideText has content. There is no fallback label.
                    if (!TextUtils.isEmpty(data.rightSideText)) {
                        binding.episodeRemainTime.text = data.rightSideText
                        visible(binding.episodeRemainTime)
                    } else {
                        gone(binding.episodeRemainTime)
                    }
                    gone(binding.titleBadgeIcon)
                    gone(binding.waitForFreeIcon)
                } else if (data.isFreeLimited) {
                    // Free-limited episodes show a fixed label, and rightSideText is not used
                    // here.
                    binding.episodeRemainTime.text = "限免中"
                    gone(binding.titleBadgeIcon)
                    gone(binding.waitForFreeIcon)
                    visible(binding.episodeRemainTime)
                } else {
                    binding.titleBadgeIcon.setImageResource(
                        R.drawable.episode_detail_list_item_limited
                    )
                    gone(binding.waitForFreeIcon)
                    visible(binding.titleBadgeIcon)
                    gone(binding.episodeRemainTime)
                }
            }

            "BORROW" -> {
                // 租借
                if (data.isPurchased) {
                    binding.episodeRemainTime.text =
                        if (data.rightSideText.isNullOrEmpty()) "已购买" else data.rightSideText
                    visible(binding.episodeRemainTime)

                    gone(binding.titleBadgeIcon)
                    gone(binding.waitForFreeIcon)
                } else if (data.isBorrowed) {
                    if (!TextUtils.isEmpty(data.rightSideText)) {
                        binding.episodeRemainTime.text = data.rightSideText
                        visible(binding.episodeRemainTime)
                    } else {
                        gone(binding.episodeRemainTime)
                    }
                    gone(binding.waitForFreeIcon)
                    gone(binding.titleBadgeIcon)
                } else {
                    binding.titleBadgeIcon.setImageResource(R.drawable.episode_detail_list_item_dp)
                    visible(binding.titleBadgeIcon)
                    gone(binding.episodeRemainTime)
                    gone(binding.waitForFreeIcon)
                }
            }

            "LOCK", "DP_LOCK" -> {
                if (data.isPurchased) {
                    binding.episodeRemainTime.text =
                        if (data.rightSideText.isNullOrEmpty()) "已购买" else data.rightSideText
                    gone(binding.titleBadgeIcon)
                    gone(binding.waitForFreeIcon)
                    visible(binding.episodeRemainTime)
                } else {
                    binding.titleBadgeIcon.setImageResource(R.drawable.episode_detail_list_item_lock)
                    visible(binding.titleBadgeIcon)
                    gone(binding.waitForFreeIcon)
                    // The lock badge is always shown when not purchased. Only the first DP-locked
                    // episode may also show rightSideText.
                    if (data.isFirstDpLockEpisode) {
                        if (!TextUtils.isEmpty(data.rightSideText)) {
                            binding.episodeRemainTime.text = data.rightSideText
                            visible(binding.episodeRemainTime)
                        } else {
                            gone(binding.episodeRemainTime)
                        }
                    } else {
                        gone(binding.episodeRemainTime)
                    }
                }
            }

            else -> {}
        }
    }

    override fun EpisodeDetailListItemHolderBinding.onBind(
        position: Int, size: Int, data: EpisodeItem
    ) {
        // The click hands the bound item to the shared item listener, wrapped in a DataMessage.
        // The debounce keeps rapid taps from firing twice.
        root.setOnDebounceClickListener {
            mItemViewClickListener.invoke(
                root, DataMessage(obj = data)
            )
        }
        // ACTIVITYAREA items use a wider, shorter cell: 128 dp wide with a 128×81 thumbnail. Other
        // items are 99 dp wide with a 99×103 thumbnail. Both branches set the size, because a
        // recycled view may still hold the other one.
        if (ViewerType.ACTIVITYAREA.name == data.viewer) {
            episodeDetailListItemRoot.setWidth(DimenUtils.dpToPx(128))
            episodeThumbnail.setSize(DimenUtils.dpToPx(128), DimenUtils.dpToPx(81))
        } else {
            episodeDetailListItemRoot.setWidth(DimenUtils.dpToPx(99))
            episodeThumbnail.setSize(DimenUtils.dpToPx(99), DimenUtils.dpToPx(103))
        }
        Glide.with(episodeThumbnail)
            .load(ImageUrlUtils.normalizeUrl(data.thumbnailImageUrl))
            .transform(CenterCrop(), RoundedCornersTransform(episodeThumbnail.context, 4))
            .into(episodeThumbnail)
        episodeTitleName.text = data.episodeTitle
        episodeTime.text = data.displayTime
        // The emptiness check guards the index 0 read. Only an "UPDATE" tag in the first position
        // shows the status icon.
        if (!ListUtils.isEmpty(data.iconArray) && "UPDATE" == data.iconArray[0]) {
            visible(statusIcon)
        } else {
            gone(statusIcon)
        }
        // Read episodes are dimmed to 60% opacity. Resetting to 1 matters for recycled views.
        episodeThumbnail.alpha = if (data.isRead) 0.6f else 1f
        lastReadView.visibility = (if (data.isLastRead) View.VISIBLE else View.GONE)
        episodeMusicIcon.visibility =
            if (data.isBgmYn) View.VISIBLE else View.GONE // 是否显示BGM标签
        // This must stay after the displayTime assignment above, because the unpurchased PRIORITY
        // branch overwrites episodeTime with rightSideText.
        refreshEpisodeStatus(this, data)
    }

    override fun getInflateLayoutId() = R.layout.episode_detail_list_item_holder

}
