package com.naver.linewebtoon.cn.episode.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.model.EpisodeItem
import com.naver.linewebtoon.common.util.CountFormatter
import com.naver.linewebtoon.common.util.ImageUrlUtils
import com.naver.linewebtoon.common.util.ListUtils
import com.naver.linewebtoon.databinding.EpisodeListItemHolderBinding
import com.naver.linewebtoon.episode.viewer.ViewerType
import com.naver.linewebtoon.mvvmbase.extension.dp
import com.naver.linewebtoon.mvvmbase.extension.setDebounceClick
import com.naver.linewebtoon.mvvmbase.extension.gone
import com.naver.linewebtoon.mvvmbase.extension.setSize
import com.naver.linewebtoon.mvvmbase.extension.visible
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import transform.RoundedCornersTransform

class EpisodeListItemHolder : BaseRecyclerViewHolder<EpisodeListItemHolderBinding, EpisodeItem>() {
    override fun getInflateLayoutId(): Int {
        return R.layout.episode_list_item_holder
    }


    override fun onBind(binding: EpisodeListItemHolderBinding, position: Int, viewType: Int, data: EpisodeItem) {
        // The listener is re-set on every bind so the click always carries the item currently
        // bound, not the one first bound to this holder.
        binding.root.setDebounceClick {
            val message = DataMessage(obj = data)
            mItemViewClickListener.invoke(binding.root, message)
        }

        binding.episodeName.text = data.episodeTitle

        // Activity-area entries get a wider 86x54 dp thumbnail, while other viewers use 52x54 dp;
        // the size is set each bind because holders are reused across both kinds.
        if (ViewerType.ACTIVITYAREA.name == data.viewer) {
            binding.thumbnail.setSize(86.dp(), 54.dp())
        } else {
            binding.thumbnail.setSize(52.dp(), 54.dp())
        }
        // CenterCrop runs before the rounding so corners are cut on the already cropped image.
        Glide.with(binding.thumbnail).load(ImageUrlUtils.imageUrl(data.thumbnailImageUrl))
                .transform(CenterCrop(), RoundedCornersTransform(binding.thumbnail.context, 4))
                .into(binding.thumbnail)

        binding.likeText.text = CountFormatter.format(data.likeCount)
        // Only the first DP-lock episode with a non-empty rightSideText shows that text, in
        // orange, in place of displayTime; every other case shows displayTime in grey.
        if (data.isFirstDpLockEpisode) {
            if (!TextUtils.isEmpty(data.rightSideText)) {
                binding.date.text = data.rightSideText
                binding.date.setTextColor(Color.parseColor("#FFFE4D01"))
            } else {
                binding.date.text = data.displayTime
                binding.date.setTextColor(Color.parseColor("#FF8C8C8C"))
            }
        } else {
            binding.date.text = data.displayTime
            binding.date.setTextColor(Color.parseColor("#FF8C8C8C"))
        }
        binding.bookMark.setVisibility(if (data.isLastRead)  View.VISIBLE else View.GONE)
        binding.musicIcon.setVisibility(if (data.isBgmYn)  View.VISIBLE else View.GONE)
        // Only the first icon entry is checked, and it must be the string "UPDATE" to show
        // statusIcon; a non-String first entry makes the cast throw.
        if (ListUtils.isEmpty(data.iconArray)) {
            binding.statusIcon.gone()
        } else {
            val iconType = data.iconArray[0] as String
            if ("UPDATE" == iconType) {
                binding.statusIcon.visible()
            }else{
                binding.statusIcon.gone()
            }
        }
        // Order matters: refreshReadStatus overwrites the date colour set above, and
        // refreshEpisodeStatus may then replace the date text, so episode status is applied last.
        refreshReadStatus(binding, data)
        refreshEpisodeStatus(binding, data)
    }

    /**
     * Each branch sets every colour and icon it touches, because recycled holders would otherwise
     * keep the read styling of an earlier item.
     */
    private fun refreshReadStatus(binding: EpisodeListItemHolderBinding, item: EpisodeItem) {
        if (item.isRead) {
            binding.root.setBackgroundColor(Color.parseColor("#FFF8F8F8"))
            binding.thumbnail.setAlpha(0.6f)
            binding.episodeName.setTextColor(Color.parseColor("#FFAAAAAA"))
            binding.likeText.setTextColor(Color.parseColor("#FFAAAAAA"))
            binding.date.setTextColor(Color.parseColor("#FFAAAAAA"))
            if (item.isLike) {
                binding.likeIcon.setImageResource(R.drawable.episode_list_item_liked_read)
            } else {
                binding.likeIcon.setImageResource(R.drawable.episode_list_item_like_read)
            }
        } else {
            binding.root.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            binding.thumbnail.setAlpha(1f)
            binding.episodeName.setTextColor(Color.parseColor("#FF000000"))
            binding.likeText.setTextColor(Color.parseColor("#FF8C8C8C"))
            // Repeats the date colour choice made in onBind, since the unread branch must restore
            // it after a read item greyed it out.
            if (item.isFirstDpLockEpisode) {
                if (!TextUtils.isEmpty(item.rightSideText)) {
                    binding.date.setTextColor(Color.parseColor("#FFFE4D01"))
                } else {
                    binding.date.setTextColor(Color.parseColor("#FF8C8C8C"))
                }
            } else {
                binding.date.setTextColor(Color.parseColor("#FF8C8C8C"))
            }
            if (item.isLike) {
                binding.likeIcon.setImageResource(R.drawable.episode_list_item_liked)
            } else {
                binding.likeIcon.setImageResource(R.drawable.episode_list_item_like)
            }
        }
    }

    /**
     * A null episodeStatus returns before any view is touched, so buyStatus, episodeTypeIcon and
     * waitForFreeIcon keep whatever visibility a previously bound item left on this recycled
     * holder.
     */
    private fun refreshEpisodeStatus(binding: EpisodeListItemHolderBinding, item: EpisodeItem) {
        when (item.episodeStatus ?: return) {
            "FREE" -> {
                binding.episodeTypeIcon.gone()
                binding.waitForFreeIcon.gone()
                binding.buyStatus.gone()
            }
            "PRIORITY" -> {
                if (item.isPurchased) {
                    // A purchased episode shows rightSideText when present, otherwise falls back
                    // to the purchased label; the same rule repeats in every status that can be
                    // purchased.
                    binding.buyStatus.text = if (!item.rightSideText.isNullOrEmpty()) item.rightSideText else "已购买"
                    binding.buyStatus.setTextColor(-0xc3c3c4)
                    binding.episodeTypeIcon.gone()
                    binding.waitForFreeIcon.gone()
                    binding.buyStatus.visible()
                } else {
                    binding.buyStatus.text = "抢先看"
                    binding.buyStatus.setTextColor(-0x85d804)
                    binding.episodeTypeIcon.gone()
                    binding.buyStatus.visible()
                    binding.waitForFreeIcon.gone()
                    // An unpurchased PRIORITY episode shows rightSideText in the date slot instead
                    // of displayTime, even when rightSideText is null or empty.
                    binding.date.text= item.rightSideText
                }
            }
            "LOCK" -> if (item.isPurchased) {
                binding.buyStatus.text = if (!item.rightSideText.isNullOrEmpty()) item.rightSideText else "已购买"
                binding.buyStatus.setTextColor(-0xc3c3c4)
                binding.episodeTypeIcon.gone()
                binding.waitForFreeIcon.gone()
                binding.buyStatus.visible()
            } else {
                // Unpurchased LOCK and DP_LOCK episodes show only the lock icon and hide the text
                // label.
                binding.episodeTypeIcon.setImageResource(R.drawable.episode_list_item_lock)
                binding.episodeTypeIcon.visible()
                binding.waitForFreeIcon.gone()
                binding.buyStatus.gone()
            }
            "DP_LOCK" -> if (item.isPurchased) {
                binding.buyStatus.text = if (!item.rightSideText.isNullOrEmpty()) item.rightSideText else "已购买"
                binding.buyStatus.setTextColor(-0xc3c3c4)
                binding.episodeTypeIcon.gone()
                binding.waitForFreeIcon.gone()
                binding.buyStatus.visible()
            } else {
                binding.episodeTypeIcon.setImageResource(R.drawable.episode_list_item_lock)
                binding.episodeTypeIcon.visible()
                binding.waitForFreeIcon.gone()
                binding.buyStatus.gone()
            }
            "LIMITED" -> {
                // Purchase is checked before borrow and free-limit, so a purchased episode always
                // shows the purchased label even if it is also borrowed.
                if (item.isPurchased) {
                    binding.buyStatus.text = if (!item.rightSideText.isNullOrEmpty()) item.rightSideText else "已购买"
                    binding.buyStatus.setTextColor(-0xc3c3c4)
                    binding.episodeTypeIcon.gone()
                    binding.waitForFreeIcon.gone()
                    binding.buyStatus.visible()
                } else if (item.isBorrowed) {
                    // Unlike the BORROW branch, no text colour is set here, so buyStatus keeps the
                    // colour from whatever item this holder last showed.
                    binding.buyStatus.text = item.rightSideText
                    binding.buyStatus.visible()
                    binding.episodeTypeIcon.gone()
                    binding.waitForFreeIcon.gone()
                } else if (item.isFreeLimited) {
                    binding.buyStatus.text = "限免中"
                    binding.buyStatus.setTextColor(-0xc3c3c4)
                    binding.episodeTypeIcon.gone()
                    binding.waitForFreeIcon.gone()
                    binding.buyStatus.visible()
                } else {
                    binding.buyStatus.text = "新人限免"
                    binding.buyStatus.setTextColor(-0x85d804)
                    binding.waitForFreeIcon.gone()
                    binding.episodeTypeIcon.gone()
                    binding.buyStatus.visible()
                }
            }
            "BORROW" -> {
                if (item.isPurchased) {
                    binding.buyStatus.text = if (!item.rightSideText.isNullOrEmpty()) item.rightSideText else "已购买"
                    binding.buyStatus.setTextColor(-0xc3c3c4)
                    binding.buyStatus.visible()
                    binding.episodeTypeIcon.gone()
                    binding.waitForFreeIcon.gone()
                } else if (item.isBorrowed) {
                    binding.buyStatus.text = item.rightSideText
                    binding.buyStatus.setTextColor(-0xc3c3c4)
                    binding.buyStatus.visible()
                    binding.waitForFreeIcon.gone()
                    binding.episodeTypeIcon.gone()
                } else {
                    binding.buyStatus.text = "等免"
                    binding.buyStatus.setTextColor(-0x1b2ff)
                    binding.episodeTypeIcon.gone()
                    binding.buyStatus.visible()
                    binding.waitForFreeIcon.gone()
                }
            }
            else -> {
            }
        }
    }
}
