package com.naver.linewebtoon.monthticket

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import analytics.AnalyticsTracker
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.ActivityUserRanking2Binding
import com.naver.linewebtoon.episode.viewer.model.GarreVio
import com.naver.linewebtoon.monthticket.adapter.UserRankingAdapter
import com.naver.linewebtoon.monthticket.dialog.MonthTicketVoteDialog
import com.naver.linewebtoon.dalvolix.repository.bean.UserRankingBean
import com.naver.linewebtoon.dalvolix.viewmodel.UserRankingViewModel
import com.naver.linewebtoon.mvvmbase.BaseVmActivity
import com.naver.linewebtoon.mvvmbase.extension.applyTopPadding
import com.naver.linewebtoon.mvvmbase.extension.hideView
import analytics.AnalyticsTracker as EventLogger
import com.naver.linewebtoon.mvvmbase.extension.loadImage
import com.naver.linewebtoon.mvvmbase.extension.loadDrawableResource
import com.naver.linewebtoon.mvvmbase.extension.loadAvatar
import com.naver.linewebtoon.mvvmbase.extension.showView
import com.naver.linewebtoon.mvvmbase.extension.throttleClick
import com.naver.linewebtoon.mvvmbase.extension.formatNumber
import com.naver.linewebtoon.title.rank.RankTitleActivity
import com.naver.linewebtoon.title.rank.RankType
import screen.ScreenUtils
import java.util.Random

class UserRankingActivity2 : BaseVmActivity<ActivityUserRanking2Binding> ( ) {
    companion object Launcher {
        fun startActivity(context: Context, titleNo: Int) {
            val intent = Intent(context, UserRankingActivity2::class.java)
            intent.putExtra("titleNo", titleNo)
            context.startActivity(intent)
        }
    }

    private val viewModel: UserRankingViewModel by viewModels()
    private var titleNo = 0
    private var garreVio: GarreVio? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_user_ranking2
    }

    private fun updateRankingUi(bean: UserRankingBean) {
        // Drops a ranking result whose type no longer matches the tab now shown, so a late
        // response for a tab the user swiped away from cannot overwrite the current tab's header.
        if (this.getRankType() != bean.type) return
        with(mActivityBinding){
            //作品信息
            bean.titleInfo?.run {
                this@with.titleName.text = titleName
                var rank = this.currentWeekTop
                // Only ranks 1 to 100 count as listed. Zero, negatives and anything above 100 show
                // the unlisted text.
                if(rank in 1..100){
                    titleMonthRank.text = "本周排名 NO.${rank}"
                }else{//未上榜
                    titleMonthRank.text = "本周排名 暂未上榜"
                }
                titleMonthRank.throttleClick {
                    RankTitleActivity.start(this@UserRankingActivity2, RankType.MONTH_TICKET)
                    AnalyticsTracker.getInstance().trackEvent("用户榜页_作品排名按钮")
                }
                titleTicketCount.text = "本周月票数 ${votePassCount.formatNumber()}"
                titleThumbnail.loadImage(coverImageUrl)
            }
            //我的排名
            bean.memberVoteRanking?.run {
                if(rank in 1..100){//上榜
                    currentUserRank.text = "${rank}"
                }else{//未上榜
                    currentUserRank.text = "未上榜"
                }
                //用户头像
                if(LoginManager.isLoggedIn() && image.isNullOrEmpty()) {
                    val imgId = arrayListOf(R.drawable.profile_img_default_01, R.drawable.profile_img_default_02, R.drawable.profile_img_default_03)
                    // nextInt(3) returns 0 to 2, exactly the indices of imgId. Change it together
                    // with the list.
                    currentUserIcon.loadDrawableResource(imgId[Random().nextInt(3)])
                } else {
                    if (TextUtils.isEmpty(image)) {
                        currentUserIcon.loadDrawableResource(R.drawable.rank_header_default)
                    } else {
                        currentUserIcon.loadAvatar(image)
                    }
                }
                //票数信息
                //（根据type匹配本月，本周or 累计）
                val dateDesc = when(bean.type){
                    "all" -> "累计"
                    "week" -> "本周"
                    "month" -> "本月"
                    else -> ""
                }
                currentUserTicketCount.text = "${dateDesc}已投${votePassCount.formatNumber()}张"
                // The count is capped for display, so 150 available tickets shows as "99+张可投".
                // Zero tickets, or a logged-out user, falls back to the generic vote label.
                if(LoginManager.isLoggedIn() && passCount>0){
                    if(passCount > 99){
                        voteBtn.text = "99+张可投"
                    }else{
                        voteBtn.text = "${passCount}张可投"
                    }
                }else{//未登陆或票数等于0
                    voteBtn.text = "投月票"
                }
            }
        }
    }

    private fun updateTicketInfo(bean: GarreVio?) {
        // The pass is stored even when null, so the vote button never opens a dialog for stale
        // pass data.
        this.garreVio = bean
        if (bean != null) {
            showView(mActivityBinding.currentUserTicketInfo)
        } else {
            hideView(mActivityBinding.currentUserTicketInfo)
        }
    }

    override fun observeData() {
        viewModel.run {
            ranking.observe(this@UserRankingActivity2) { bean: UserRankingBean ->
                updateRankingUi(bean)
            }
            garreVioData.observe(this@UserRankingActivity2) { bean: GarreVio? ->
                updateTicketInfo(bean)
            }
        }
    }

    override fun initView(binding: ActivityUserRanking2Binding) {
        // A missing extra gives 0, which is then used for every fetch and passed to the pager
        // adapter.
        titleNo = intent.getIntExtra("titleNo", 0)
        //沉浸式状态栏
        binding.rankTicketTitleRoot.applyTopPadding(ScreenUtils.getStatusBarHeight())
        binding.rankTicketBack.setOnClickListener {
            onBackClick(it)
        }
        binding.voteBtn.throttleClick {
            // With no monthly pass loaded yet, a tap opens no dialog, but the click is still
            // tracked.
            garreVio?.let {
                MonthTicketVoteDialog.show(supportFragmentManager, it)
            }
            AnalyticsTracker.getInstance().trackEvent("用户榜页_投月票按钮")
        }
        supportFragmentManager.setFragmentResultListener(MonthTicketVoteDialog.VOTED, this) { _, _ -> refreshData() }
        with(binding){
            // A limit of 3 keeps all tab pages alive, so switching tabs does not rebuild their
            // fragments.
            rankingViewPager.offscreenPageLimit = 3

            val adapter = UserRankingAdapter(supportFragmentManager, titleNo)
            rankingViewPager.adapter = adapter
            binding.indicatorViewChild.setIndicatorColor(Color.WHITE)
            tabLayout.setTextBold(true)
            tabLayout.setTextSelectColor(Color.WHITE)
            tabLayout.setTextUnselectColor(Color.WHITE)
            tabLayout.setupWithViewPager(rankingViewPager)
            tabLayout.setSelectedTab(0)
        }
    }

    fun refreshData() {
        viewModel.getViewerDalvoLixInfo(titleNo)
        viewModel.getUserRankingInfo(titleNo, getRankType())
    }

    /**
     * Both the pass and the ranking are refetched on every resume, so counts reflect votes cast on
     * other screens; a vote in the dialog refetches them on its VOTED result (initView).
     */
    override fun onResume() {
        super.onResume()
        refreshData()
        EventLogger.trackPageView("用户榜页面")
    }

    /**
     * Pager position maps to the request type: 0 is week, 1 is month, 2 is all. Any other position
     * yields an empty type, which matches no ranking bean, so updateRankingUi ignores every
     * result.
     */
    private fun getRankType(): String = when(mActivityBinding.rankingViewPager.currentItem) {
        0 -> "week"
        1 -> "month"
        2 -> "all"
        else -> ""
    }

    private fun onBackClick(view: View?) {
        finish()
    }
}
