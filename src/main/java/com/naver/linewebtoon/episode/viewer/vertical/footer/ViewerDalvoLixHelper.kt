package com.naver.linewebtoon.episode.viewer.vertical.footer

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.CircleBorderTransformation
import com.naver.linewebtoon.databinding.ViewerSubscriptionBinding
import com.naver.linewebtoon.episode.viewer.model.GarreVio
import com.naver.linewebtoon.monthticket.dialog.MonthTicketVoteDialog
import com.naver.linewebtoon.mvvmbase.extension.DimenUtils
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.updateMarginTop
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.mvvmbase.extension.showAndHide
import analytics.AnalyticsTracker as EventLogger
import app.session.AppPreferences
import analytics.AnalyticsTracker

import java.util.Random

/**
 * Shows the monthly pass entry and the vote progress card inside a viewer footer item; the binding
 * is null if the view carries no data binding layout, and then every bind call does nothing.
 */
class ViewerDalvoLixHelper(itemView: View) {
    private var binding: ViewerSubscriptionBinding? = null
    private var animatorSet: AnimatorSet? = null
    private var translationAnimator: ObjectAnimator? = null
    private var breathingAnimatorSet: AnimatorSet? = null

    init {
        binding = DataBindingUtil.bind(itemView)
    }

    private fun bindDalvoLix(garreVio: GarreVio) {
        binding?.apply {
            dalvoLixRoot.show()
            dalvoLixRoot.throttleClick {
                // The pointer triangle stays visible only while the preference asks for it in the
                // viewer.
                if (!AppPreferences.getInstance().isShowTicketInViewer()) {
                    triangleIcon.hide()
                }
                newPopTextRoot.hide()
                findParentFragment(dalvoLixRoot)?.also { fragment ->
                    MonthTicketVoteDialog.show(
                        fragmentManager = fragment.childFragmentManager,
                        garreVio = garreVio,
                    )
                    EventLogger.log("漫画阅读页_月票按钮")
                }
            }

            // Zero keeps the text the layout already holds instead of showing a zero count.
            if (garreVio.votePassCount != 0L) {
                dalvoLixText.text = "月票" + DimenUtils.formatCount(garreVio.votePassCount)
            }

            // Fewer than three voters shows the plain icon; three or more shows three avatars,
            // which is why indexes 0 to 2 are read below.
            if (garreVio.voteMemberCount < 3L) {
                dalvoLixIcon.showAndHide(dalvoLixHeadContainer)
                dalvoLixText.updateMarginTop(DimenUtils.dpToPx(5))
            } else {
                dalvoLixHeadContainer.showAndHide(dalvoLixIcon)
                dalvoLixText.updateMarginTop(DimenUtils.dpToPx(4))
                try {
                    val memberList = garreVio.memberList
                    /**
                     * 按实际类型判空后加载前三名头像
                     */
                    val members: Any? = memberList
                    // An empty collection returns from the whole bind; the progress part still
                    // runs because bind calls it separately afterwards.
                    if (members is CharSequence) {
                        if (members.isEmpty()) return
                        loadHeadImage(
                            dalvoLixHead1, memberList[0].image
                        )
                        loadHeadImage(dalvoLixHead2, memberList[1].image)
                        loadHeadImage(
                            dalvoLixHead3, memberList[2].image
                        )
                    } else if (members is List<*>) {
                        if (members.isEmpty()) return
                        loadHeadImage(
                            dalvoLixHead1, memberList[0].image
                        )
                        loadHeadImage(dalvoLixHead2, memberList[1].image)
                        loadHeadImage(
                            dalvoLixHead3, memberList[2].image
                        )
                    } else if (members is Array<*>) {
                        if (members.isEmpty()) return
                        loadHeadImage(
                            dalvoLixHead1, memberList[0].image
                        )
                        loadHeadImage(dalvoLixHead2, memberList[1].image)
                        loadHeadImage(
                            dalvoLixHead3, memberList[2].image
                        )
                    } else if (members != null) {
                        loadHeadImage(
                            dalvoLixHead1, memberList[0].image
                        )
                        loadHeadImage(dalvoLixHead2, memberList[1].image)
                        loadHeadImage(
                            dalvoLixHead3, memberList[2].image
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                }
            }
        }
    }


    private fun loadHeadImage(head: ImageView, url: String?) {
        val headList = arrayListOf<Int>(
            R.drawable.profile_img_default_01,
            R.drawable.profile_img_default_02,
            R.drawable.profile_img_default_03,
        )
        // A missing or empty url gets one of the three default avatars picked at random; with a
        // url, a random default is only the placeholder while loading.
        if (url.isNullOrEmpty()) {
            Glide.with(head)
                .load(headList[Random().nextInt(3)])
                .transform(CircleCrop(), CircleBorderTransformation(head.context, 1F, Color.WHITE))
                .into(head)
        } else {
            Glide.with(head)
                .load(url)
                .placeholder(headList[Random().nextInt(3)])
                .transform(CircleCrop(), CircleBorderTransformation(head.context, 1F, Color.WHITE))
                .into(head)
        }

    }

    private fun bindTicketProgress(garreVio: GarreVio) {
        binding?.apply {
            if (!garreVio.isReceived) {
                /**
                 * 未领奖励
                 */
                progressTitle.updateMarginTop(DimenUtils.dpToPx(9))
                progressDesc.hide()
                ticketProgressBar.show()
                ticketDesc.show()
                hasPopSpace2.show()
                ticketProgressLayout.show()
                progressTitle.text = garreVio.voteLabel
                // Example: 2 of 5 votes shows "(2/5)" with the 2 highlighted; once votedCount
                // reaches the total, the reward text replaces the counter.
                if (garreVio.votedCount < garreVio.voteTotalCount) {
                    ticketDesc.text =
                        Html.fromHtml("本月为TA投票 (<font color=\"#7a27fc\">" + garreVio.votedCount + "</font>/" + garreVio.voteTotalCount + ")，领取阅读券奖励")
                } else {
                    ticketDesc.text = "阅读券已发放至卡券包"
                }
                ticketProgressBar.max = garreVio.voteTotalCount
                ticketProgressBar.progress = garreVio.votedCount
                // Example: 150 passes shows "99+张可投", 7 shows "7张可投", and zero or less falls back
                // to the plain vote label.
                if (garreVio.passCount.toInt() > 0) {
                    ticketProgressBtn.text =
                        if (garreVio.passCount.toInt() <= 99) garreVio.passCount.toInt()
                            .toString() + "张可投" else "99+张可投"
                } else {
                    ticketProgressBtn.text = "投月票"
                }
                ticketProgressLayout.throttleClick {
                    /**
                     * 未领奖励-投月票
                     */
                    findParentFragment(ticketProgressBtn)?.also { fragment ->
                        MonthTicketVoteDialog.show(
                            fragmentManager = fragment.childFragmentManager,
                            garreVio = garreVio,
                        )
                        EventLogger.log("漫画阅读页_投票提醒弹窗")
                    }
                    AnalyticsTracker.getInstance()
                        .trackEvent("投月票提醒弹窗_未领奖励_投月票按钮")
                }

                ticketPopText.hide()
                triangleIcon.show()
                startBreathingAnimation(this)
            } else {
                /**
                 * 已领奖励
                 */
                ticketProgressLayout.show()
                progressDesc.show()
                progressTitle.updateMarginTop(DimenUtils.dpToPx(15))
                ticketProgressBar.hide()
                hasPopSpace2.show()
                hasPopSpace.hide()
                ticketDesc.hide()
                ticketPopText.hide()
                triangleIcon.show()
                // Only ranks 1 through 100 are shown; 0, negative or higher ranks read as not yet
                // ranked.
                if (garreVio.rank in 1..100) {
                    progressTitle.text =
                        Html.fromHtml("本周月票<font color=\"#7a27fc\">排名NO." + garreVio.rank + "</font>")
                } else {
                    progressTitle.text = "本周月票排名暂未上榜"
                }
                if (garreVio.passCount.toInt() > 0) {
                    ticketProgressBtn.text =
                        if (garreVio.passCount.toInt() <= 99) garreVio.passCount.toInt()
                            .toString() + "张可投" else "99+张可投"
                } else {
                    ticketProgressBtn.text = "投月票"
                }
                ticketProgressLayout.throttleClick {
                    /**
                     * 已领奖励-投月票
                     */
                    findParentFragment(ticketProgressBtn)?.also { fragment ->
                        MonthTicketVoteDialog.show(
                            fragmentManager = fragment.childFragmentManager,
                            garreVio = garreVio,
                        )
                    }
                    AnalyticsTracker.getInstance()
                        .trackEvent("投月票提醒弹窗_已领奖励_投月票按钮")
                }

                startBreathingAnimation(this)
            }
        }
    }

    /**
     * Returns null when the view is detached; then the vote dialog and its log are skipped.
     * FragmentManager.findFragment throws if the parent view belongs to no fragment.
     */
    internal fun findParentFragment(view: View): Fragment? {
        return if(view.parent is Fragment) {
            view.parent as Fragment
        }else if(view.parent is View){
            FragmentManager.findFragment<Fragment>(view.parent as View)
        }else {
            null
        }
    }

    /**
     * Hides every pop element, but the progress bar, the description and the vote dialog listeners
     * keep their last state for the next bind.
     */
    fun hidePopViews() {
        binding?.apply {
            dalvoLixRoot.hide()
            newPopTextRoot.hide()
            triangleIcon.hide()
            ticketPopText.hide()
            ticketProgressLayout.hide()
            hasPopSpace2.hide()
        }
    }

    /**
     * Order matters only for shared views: the progress part runs last, so its triangle visibility
     * wins over the one from the entry part.
     */
    fun bind(garreVio: GarreVio) {
        this.bindDalvoLix(garreVio)
        this.bindTicketProgress(garreVio)
    }

    /**
     * Cancelling first nulls all three animators, so the null check below always passes and a
     * fresh set is built on every call; calling this on each bind never stacks running animations
     * on the same views.
     */
    private fun startBreathingAnimation(shareLayoutBinding: ViewerSubscriptionBinding) {
        cancelAnimations()
        if (animatorSet == null) {
            breathingAnimatorSet = AnimatorInflater.loadAnimator(
                shareLayoutBinding.ticketProgressBtn.context,
                R.animator.breathing_animation
            ) as AnimatorSet

            // The arrow view sweeps from 37dp left to 37dp right of its resting spot, once per
            // second, with no end; only cancelAnimations stops it.
            translationAnimator = ObjectAnimator.ofFloat(
                shareLayoutBinding.gifBtn,
                "translationX",
                DimenUtils.dpToPx(-37).toFloat(),
                DimenUtils.dpToPx(37).toFloat()
            )
            translationAnimator?.run {
                repeatCount = ValueAnimator.INFINITE
                duration = 1000
            }
            animatorSet = AnimatorSet()
        }

        // Targets are set again after building so the inflated breathing animator scales the
        // button layout rather than whatever target the XML gave it.
        breathingAnimatorSet?.setTarget(shareLayoutBinding.ticketProgressBtnLayout)
        translationAnimator?.setTarget(shareLayoutBinding.gifBtn)
        animatorSet?.playTogether(breathingAnimatorSet, translationAnimator)
        animatorSet?.start()
    }

    /**
     * Call this when the item is recycled or detached, since the infinite translation otherwise
     * keeps running; each animator is nulled so the next start rebuilds it.
     */
    fun cancelAnimations() {
        animatorSet?.apply {
            try {
                cancel()
                animatorSet = null
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {

            }
        }
        translationAnimator?.apply {
            try {
                cancel()
                translationAnimator = null
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {

            }
        }
        breathingAnimatorSet?.apply {
            try {
                cancel()
                breathingAnimatorSet = null
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {

            }
        }
    }
}
