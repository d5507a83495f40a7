package com.naver.linewebtoon.cn.episode.viewholder

import android.app.Activity
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import ads.view.AdLoaderFactory
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader
import com.naver.linewebtoon.databinding.EpisodeDetailAdItemBinding
import logging.Logger

class EpisodeDetailAdHolder(private val binding: EpisodeDetailAdItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    private var adLoader: RecyclerMixAdLoader? = null

    /**
     * Sets up the ad only once per holder; later calls do nothing until destroyAd clears the
     * loader.
     */
    fun loadAd(onClick: (position: Int) -> Unit) {
        if (adLoader == null) {
            Logger.debug("meishu: EpisodeDetailAdHolder position = $adapterPosition")
            // Result is not used
            TextUtils.equals("release", "release")
            // If ad setup throws, onClick is still invoked so the click flow goes on without an
            // ad, and any error from onClick is swallowed.
            try {
                adLoader = AdLoaderFactory.loadDetailFeedAd(
                        binding.pplVertical.context as Activity
                        , binding.pplVertical
                        , binding.pplImage
                        , "1041672"
                        , { onClick(adapterPosition) }
                        , { onClick(adapterPosition) }
                )
            } catch (e: Exception) {
                try {
                    onClick(adapterPosition)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Clearing the loader after destroy lets a later loadAd create a fresh one.
     */
    fun destroyAd() {
        adLoader?.destroy()
        adLoader = null
    }

}
