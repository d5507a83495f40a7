package com.naver.linewebtoon.episode.viewer.vertical.footer

import android.widget.RelativeLayout

import com.naver.linewebtoon.databinding.ViewerSubscriptionBinding
import com.naver.linewebtoon.episode.viewer.model.GarreVio
import com.naver.linewebtoon.monthticket.dialog.MonthTicketVoteDialog
import com.naver.linewebtoon.mvvmbase.extension.hide
import analytics.AnalyticsTracker as EventLogger

/**
 * Click handler for the new feature tip; it opens the vote dialog for the pass it was built with,
 * so a new instance is needed when the pass changes.
 */
internal class NewTicketPopListener(
        private val helper: ViewerDalvoLixHelper,
        private val binding: ViewerSubscriptionBinding,
        private val pass: GarreVio
    ) : (RelativeLayout) -> Unit {

        override fun invoke(it: RelativeLayout) {
            helper.findParentFragment(binding.newPopTextRoot)?.also { fragment ->
                MonthTicketVoteDialog.show(
                    fragmentManager = fragment.childFragmentManager,
                    garreVio = pass,
                )
                EventLogger.log("漫画阅读页_新功能提醒弹窗")
                // The tip and its triangle hide only when a parent fragment was found, so a tap on
                // a detached view leaves them showing.
                binding.triangleIcon.hide()
                binding.newPopTextRoot.hide()
            }

        }
    }
