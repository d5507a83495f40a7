package com.naver.linewebtoon.cn.promotion.view

import analytics.AnalyticsTracker
import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.base.BaseDialogFragment
import com.naver.linewebtoon.cn.promotion.model.PromotionTemplateData
import com.naver.linewebtoon.cn.promotion.model.PromotionTemplateResult
import com.naver.linewebtoon.cn.promotion.viewmodel.PromotionTemplateViewModel
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.common.statistics.exposure.ExposureImp
import com.naver.linewebtoon.common.statistics.exposure.callback.CommonScrollListener
import com.naver.linewebtoon.common.statistics.exposure.request.ExposureHandler
import com.naver.linewebtoon.common.statistics.other.ExposureData
import com.naver.linewebtoon.common.util.ListUtils
import com.naver.linewebtoon.databinding.PromotionTemplateFragmentBinding
import com.naver.linewebtoon.home.SafeLinerLayoutManager
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.setOnClickListenerWithInterval
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.mvvmbase.other.LoadState
import dagger.hilt.android.AndroidEntryPoint
import display.DensityUtils
import org.json.JSONObject

@AndroidEntryPoint
class PromotionTemplateFragment : Hilt_PromotionTemplateFragment() {
    private lateinit var binding: PromotionTemplateFragmentBinding
    private lateinit var viewModel: PromotionTemplateViewModel
    private var promotionId = 0
    private var from = 0
    private lateinit var promotionResult: PromotionTemplateResult
    private lateinit var datas: ArrayList<PromotionTemplateData>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PromotionTemplateFragmentBinding.inflate(inflater, container, false)
        // The view model is scoped to the activity, so it is shared with other fragments of the
        // same activity and outlives this fragment's view.
        viewModel =
            ViewModelProvider(requireActivity()).get(PromotionTemplateViewModel::class.java)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ExposureImp.getInstance().removeExposureView("promotion_titles_tag")
    }

    override fun onResume() {
        super.onResume()
        if (LoginManager.isLoggedIn()) {
            // Runs on every resume, so returning to this screen refetches the template and
            // rebuilds the list; nothing is loaded for a user who is not logged in.
            viewModel.getPromotionTemplateInfo(promotionId)
            val forwardType = forwardType
            AnalyticsTracker.getInstance()
                .sendPageView(PromotionTemplateFragment::class.java, "", forwardType.forwardPage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give a non-float page, promotion id 0 and source 1.
        val isFloat =
            if (getArguments() == null) false else getArguments()!!.getBoolean("is_float", false)
        promotionId =
            if (getArguments() == null) 0 else getArguments()!!.getInt("promotionId", 0)
        from = if (getArguments() == null) 1 else getArguments()!!.getInt("from", 1)
        val adapter = PromotionTemplateAdapter(rewardClickAction)
        binding!!.recyclerView.setLayoutManager(SafeLinerLayoutManager(activity).apply {
            isSmoothScrollbarEnabled =
                true
        })
        binding!!.recyclerView.setAdapter(adapter)
        binding!!.recyclerView.setHasFixedSize(false)
        binding!!.recyclerView.setNestedScrollingEnabled(true)
        if (isFloat) {
            binding!!.closeBtn.show()
        } else {
            binding!!.closeBtn.hide()
        }
        binding!!.closeBtn.setOnClickListenerWithInterval(click = {
            if (from == 3) {
                AnalyticsTracker.getInstance().sendClick("退出viewer活动弹窗_关闭")
            }
            activity?.onBackPressed()
        })
        var rect = Rect()
        rect.set(0, 0, DensityUtils.getScreenWidth(context), DensityUtils.getScreenHeight(context))
        // The exposure area is the whole screen, from (0,0) to screen width and height; the same
        // tag must be removed in onDestroyView to drop the stale view.
        ExposureImp.getInstance().addExposureView(binding!!.recyclerView, "promotion_titles_tag", rect)
        binding!!.recyclerView.addOnScrollListener(
            CommonScrollListener(
                "promotion_titles_tag",
                object : ExposureHandler<PromotionTemplateData?>() {
                    override fun exposure(data: ExposureData<PromotionTemplateData?>?) {
                        try {
                            // The exposure event is only sent when the page was opened with source
                            // 0; other sources track nothing here.
                            if (from == 0) {
                                val params = JSONObject()
                                params.put("activity_id", data?.getData()?.id)
                                params.put("activity_name", data?.getData()?.activityName)
                                AnalyticsTracker.getInstance()
                                    .sendEvent("ViewOpenActivitypagelist", params)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        )

        // The switch state can override the close button visibility set from the float flag above.
        viewModel.booleanState.observe(getViewLifecycleOwner(), Observer<Boolean> { hasSwitch ->
            if (hasSwitch) {
                binding!!.closeBtn.show()
            } else {
                binding!!.closeBtn.hide()
            }
        })


        viewModel.awardResult.observe(getViewLifecycleOwner(), Observer { awardResult ->
            if (awardResult.code != null && awardResult.code == 200) {
                // Success is only shown when the last template result carries a success picture;
                // without it the reward row is not marked as received and no dialog opens.
                val successPicture = promotionResult.activityPageRewardSuccessPicture
                if (successPicture != null) {
                    // The reward item is always built third (index 2), after the header and
                    // progress items, so index 2 is the reward row; the size check avoids an index
                    // error if no list was built yet.
                    if (datas!!.size > 2) {
                        datas!!.get(2).setReceiveAwardYn("Y")
                        adapter.notifyItemChanged(2)
                    }
                    showRewardSuccessDialog(successPicture)
                }
            } else {
                var message = ""
                // A null or empty server message falls back to the fixed retry text, so the toast
                // never shows an empty string.
                message = if (awardResult.message.isNullOrEmpty()) {
                    "领取失败\n请稍后重试"
                } else {
                    awardResult.message ?: ""
                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        })


        viewModel.getLoadState().observe(getViewLifecycleOwner(),
            Observer { stateTriple ->
                if (stateTriple.first === LoadState.ERROR) {
                    // A floating page keeps its own background on error; only the full page turns
                    // white behind the dialog.
                    if (!isFloat) {
                        binding!!.root.setBackgroundColor(Color.WHITE)
                    }
                    val textDialogFragment = PromotionTipsDialog()
                    textDialogFragment.setOnButtonListener(object : BaseDialogFragment.OnButtonListener {
                        override fun onButtonClick(dialog: Dialog, which: String) {
                            dialog.dismiss()
                            // Closing the error dialog also leaves the page, because it has no
                            // content to show.
                            if (activity != null) {
                                activity!!.onBackPressed()
                            }
                        }
                    })
                    val bundle = Bundle()
                    bundle.putString(
                        "key_message",
                        stateTriple.third!!.message.toString()
                    )
                    textDialogFragment.arguments = bundle
                    textDialogFragment.show(childFragmentManager, "PromotionTipsDialog")
                    // Hidden so the error dialog's button is the only way out.
                    binding!!.closeBtn.hide()
                }
            })


        viewModel.templateResult.observe(
            getViewLifecycleOwner(),
            Observer { promotionTemplateResult: PromotionTemplateResult ->
                promotionResult = promotionTemplateResult
                buildDataList(promotionTemplateResult, isFloat, adapter)
            })
    }

    /**
     * Source 0 maps to the main popup, 3 to the viewer popup, and every other value to the plain
     * template page.
     */
    private val forwardType: ForwardType
        private get() {
            val forwardType: ForwardType
            forwardType = when (from) {
                0 -> ForwardType.PROMOTION_TEMPLATE_MAIN_POPUP
                3 -> ForwardType.PROMOTION_TEMPLATE_VIEWER_POPUP
                else -> ForwardType.PROMOTION_TEMPLATE
            }
            return forwardType
        }

    /**
     * Reads promotion id and source at click time, so it uses the values set in onViewCreated
     * rather than the initial zeros.
     */
    private val rewardClickAction =
        fun() {
            viewModel.award(promotionId, from)
            AnalyticsTracker.getInstance().sendClick(forwardType.forwardPage + "_领取奖励")
        }

    private fun buildDataList(
        promotionTemplateResult: PromotionTemplateResult,
        isFloat: Boolean,
        adapter: PromotionTemplateAdapter
    ) {
        // A new list replaces the old one on every template result, so no items pile up across
        // reloads.
        datas = ArrayList<PromotionTemplateData>()
        // header image item
        var data = PromotionTemplateData()
        data.type = 1
        data.imageUrl = promotionTemplateResult.activityPageHeadPicture
        data.setFloat(isFloat)
        datas!!.add(data)
        // progress item
        data = PromotionTemplateData()
        data.type = 2
        data.setFloat(isFloat)
        // A missing completed count shows as 1 and a missing target as 1, so the progress row
        // never divides by or shows zero targets.
        data.progress = if (promotionTemplateResult.completedTaskCount != null) promotionTemplateResult.completedTaskCount!! else 1
        data.progressTextColor = promotionTemplateResult.activityPageProgressColour
        data.count = promotionTemplateResult.targetTaskCount ?: 1
        data.imageUrl = promotionTemplateResult.activityPageProgressBarPicture
        data.background = promotionTemplateResult.activityPageProgressBackgroundPicture
        datas!!.add(data)
        // reward item
        data = PromotionTemplateData()
        data.type = 3
        data.setFloat(isFloat)
        data.fromPageCN = forwardType.forwardPage
        data.id = if (promotionTemplateResult.activityId != null) promotionTemplateResult.activityId!! else 0
        data.setRewardBtnEnableUrl(promotionTemplateResult.activityPageRewardButtonEnablePicture)
        data.setRewardBtnDisableUrl(promotionTemplateResult.activityPageRewardButtonDisablePicture)
        data.setRewardedBtnUrl(promotionTemplateResult.activityPageRewardButtonAwardedPicture)
        data.setRewardBgUrl(promotionTemplateResult.activityPageRewardPicture)
        data.setRewardSuccessDialogUrl(promotionTemplateResult.activityPageRewardSuccessPicture)
        data.setCompletedYn(promotionTemplateResult.completedYn)
        data.setReceiveAwardYn(promotionTemplateResult.receivedAwardYn)
        datas!!.add(data)
        // The title list row is left out when there are no titles, so the rule image may be the
        // fourth or fifth item; only the first three indexes are fixed.
        if (!ListUtils.isEmpty(promotionTemplateResult.activityPageListTitles)) {
            // title list item
            data = PromotionTemplateData()
            data.type = 4
            data.setFloat(isFloat)
            data.from = from
            data.fromPageCN = forwardType.forwardPage
            data.activityName = promotionTemplateResult.activityName
            data.titleList = promotionTemplateResult.activityPageListTitles
            data.titleListLayout =
                if (promotionTemplateResult.titleListLayout != null) promotionTemplateResult.titleListLayout!! else 0
            data.titleRedirect =
                if (promotionTemplateResult.titleRedirect != null) promotionTemplateResult.titleRedirect!! else 0
            data.titleItemBgColor = promotionTemplateResult.activityPageListTitleBorderColour
            data.background = promotionTemplateResult.activityPageListBackgroundPicture
            datas!!.add(data)
        }
        // rule image item
        data = PromotionTemplateData()
        // The rule image reuses image type 1 like the header but is not given the float flag.
        data.type = 1
        data.imageUrl = promotionTemplateResult.activityPageRuleBackgroundPicture
        datas!!.add(data)
        adapter.setData(datas)
    }

    private fun showRewardSuccessDialog(imageUrl: String) {
        val activity = activity ?: return
        val dialog = PromotionRewardSuccessDialog()
        val bundle = Bundle()
        bundle.putString("image_url", imageUrl)
        bundle.putInt("from", from)
        dialog.arguments = bundle
        // State loss is allowed so a success arriving after the activity saved its state still
        // shows the dialog instead of throwing.
        activity.supportFragmentManager.beginTransaction()
            .add(dialog, "PromotionRewardSuccessDialog")
            .commitAllowingStateLoss()
        AnalyticsTracker.getInstance().sendPageView(
            PromotionTemplateFragment::class.java,
            "",
            forwardType.forwardPage + "_领取成功弹窗"
        )
    }

    companion object
}
