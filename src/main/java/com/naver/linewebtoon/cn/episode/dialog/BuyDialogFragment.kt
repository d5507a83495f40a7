/*
 * Drives the buy/borrow dialog from a TradeInfo that newInstance hands in and a field keeps;
 * without one the dialog dismisses at once. onViewCreated fills the texts, picks the confirm
 * action from isBorrow and coinsCover, and subscribes to the view model's buy, borrow and
 * novel-pay results. The public borrowEpisode and buyEpisodeDirectly route a trade to novel or
 * comic calls by titleType, and updateAutoPay sets the flag that the comic buy sends.
 */
package com.naver.linewebtoon.cn.episode.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.naver.linewebtoon.R
import com.naver.linewebtoon.cn.episode.model.TradeInfo
import com.naver.linewebtoon.cn.episode.viewmodel.PayDialogViewModel
import com.naver.linewebtoon.databinding.PayDialogFragmentPayBinding
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The buy/borrow dialog of a locked episode: shows the episode, its price and the reader's coins; confirm
 * buys it (or borrows it when the trade is a borrow) through PayDialogViewModel, with auto-pay as
 * the reader toggles it. A done trade closes the dialog; a refused one leaves the episode locked.
 * When the reader's coins don't cover the price, confirm opens the recharge dialog instead.
 */
@AndroidEntryPoint
class BuyDialogFragment : Hilt_BuyDialogFragment() {

    private var tradeInfo: TradeInfo? = null
    /**
     * Sent only by the comic direct buy, as 1 for on and 0 for off.
     */
    private var autoPay = false
    private lateinit var binding: PayDialogFragmentPayBinding
    private lateinit var viewModel: PayDialogViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayDialogFragmentPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before viewModel is assigned, so no listener or observer is set up for a dialog
        // without a trade.
        val info = tradeInfo ?: return dismissAllowingStateLoss()
        viewModel = ViewModelProvider(this).get(PayDialogViewModel::class.java)
        binding.buyTitle.text = info.episodeName
        // A missing account shows 0 coins and 0 beans.
        binding.bottomCoinCount.text = (info.account?.account ?: 0).toString()
        binding.bottomBeanCount.text = (info.account?.bean ?: 0).toString()
        // the price confirm spends, the first combo's; a borrow spends none
        info.comboList?.firstOrNull()?.takeIf { !info.isBorrow }?.let {
            binding.onlyCoinNumber.text = it.price.toString()
            binding.onlyCoinUnit.setText(R.string.pay_dialog_coin_unit)
        }
        val autoPayClick = AutoPayClickListener(binding, this)
        binding.autoBuyText.setOnClickListener { autoPayClick(binding.autoBuyText) }
        // Chosen once per view: a borrow gets BorrowClickListener and anything else gets
        // DirectBuyClickListener, and both are given this fragment.
        val confirm: (android.widget.TextView) -> Unit =
                if (info.isBorrow) BorrowClickListener(info, this) else DirectBuyClickListener(info, this)
        // Borrows never take the recharge path; only a buy that neither the coins nor the beans
        // cover does.
        if (!info.isBorrow && !coinsCover(info)) {
            // the coins don't cover the episode: confirm recharges first
            if (!info.rechargeButtonContent.isNullOrEmpty()) {
                // TradeInfo's label replaces the default text only when it is non-empty.
                binding.confirmBtn.text = info.rechargeButtonContent
            }
            binding.confirmBtn.setOnClickListener {
                RechargeDialogFragment.newInstance(info.titleType).show(parentFragmentManager, "recharge")
                // This dialog closes as the recharge dialog opens.
                dismissAllowingStateLoss()
            }
        } else {
            binding.confirmBtn.setOnClickListener { confirm(binding.confirmBtn) }
        }
        // A new RebateTextClickListener is built on every tap, then invoked with the tapped view.
        binding.wholeDiscountText.setOnClickListener { RebateTextClickListener(binding)(binding.wholeDiscountText) }
        // Any emitted buy or borrow result counts as done here; the value itself is not checked.
        viewModel.buyResult.observe(viewLifecycleOwner) { onTraded() }
        viewModel.borrowResult.observe(viewLifecycleOwner) { onTraded() }
        // A novel episode (titleType 2) is bought or borrowed through the novel calls; only a done
        // trade ("200") closes the dialog and tells the host, a refused one leaves it locked.
        viewModel.novelPayResult.observe(viewLifecycleOwner) {
            if (it.code == "200") {
                parentFragmentManager.setFragmentResult(NOVEL_PAID, Bundle())
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * As TradeInfo.canBuyOneEpisode: the coins or the beans cover the first combo's price; with no
     * account or no combo to compare, the server decides.
     */
    private fun coinsCover(info: TradeInfo): Boolean {
        val account = info.account ?: return true
        val price = info.comboList?.firstOrNull()?.price ?: return true
        // Example: a price of 30 with 20 coins and 40 beans is covered; 20 coins and 10 beans is
        // not, which sends confirm to recharge.
        return price <= account.account || price <= account.bean
    }

    /** A done trade closes the dialog; the title page or the viewer opens the episode, now open. */
    private fun onTraded() {
        // Only a host that is EpisodeDetailActivity or WebtoonViewerActivity is told; the dialog
        // closes whatever the host is.
        tradeInfo?.let {
            (activity as? EpisodeDetailActivity)?.onEpisodeTraded(it.episodeNo)
            (activity as? WebtoonViewerActivity)?.onEpisodeTraded(it.episodeNo)
        }
        dismissAllowingStateLoss()
    }

    fun borrowEpisode(info: TradeInfo) {
        // titleType 2 takes the novel call, and every other type takes the comic one.
        if (info.titleType == 2) viewModel.borrowNovel(info.titleNo, info.episodeNo)
        else viewModel.borrowComic(info.titleNo, info.episodeNo)
    }

    fun buyEpisodeDirectly(info: TradeInfo) {
        // The novel pay uses the first combo's payTypeId, or 0 when there is none; the comic buy
        // passes a fixed 0 and null plus the auto-pay flag.
        if (info.titleType == 2) viewModel.payNovel(info.titleNo, info.episodeNo,
                info.comboList?.firstOrNull()?.payTypeId ?: 0, null)
        else viewModel.buyComic(info.titleNo, info.episodeNo, 0, null, if (autoPay) 1 else 0)
    }

    fun updateAutoPay(on: Boolean) {
        autoPay = on
    }

    companion object {
        /** The fragment result a host gets when a novel episode was bought or borrowed. */
        const val NOVEL_PAID = "novelPaid"

        /**
         * The TradeInfo goes into a field rather than into arguments.
         */
        @JvmStatic
        fun newInstance(tradeInfo: TradeInfo) = BuyDialogFragment().apply { this.tradeInfo = tradeInfo }
    }
}
