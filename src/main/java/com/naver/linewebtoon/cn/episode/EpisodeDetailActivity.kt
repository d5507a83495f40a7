/*
 * Shows the title page in one RecyclerView whose rows are derived from two values the view model
 * delivers: the detail result and the GarreVio info. observeData opens the OrmLite helper,
 * subscribes to both LiveData streams, then starts both loads. Each answer replaces its adapter
 * field and redraws the whole list. Episode cells and the read button go through openEpisode,
 * which fetches the episode's viewer data before choosing between viewer and buy dialog. A
 * SubscribeController drives the follow button; it is created in initView and released in
 * onDestroy, together with the database helper.
 */
package com.naver.linewebtoon.cn.episode

import com.naver.linewebtoon.cn.episode.viewholder.EpisodeDetailGarreVioHolder
import com.naver.linewebtoon.databinding.EpisodeDetailGarreVioBinding
import com.naver.linewebtoon.episode.viewer.model.GarreVio
import com.naver.linewebtoon.monthticket.dialog.MonthTicketVoteDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.model.EpisodeDetailResult
import com.naver.linewebtoon.cn.episode.model.EpisodeItem
import com.naver.linewebtoon.cn.episode.viewholder.EpisodeDetailCommentHolder
import com.naver.linewebtoon.cn.episode.viewholder.EpisodeDetailHeaderHolder
import com.naver.linewebtoon.cn.episode.viewholder.EpisodeDetailListItemHolder
import com.naver.linewebtoon.cn.episode.viewholder.EpisodeDetailNoticeHolder
import com.naver.linewebtoon.cn.episode.viewmodel.EpisodeDetailViewModel
import com.naver.linewebtoon.cn.statistics.ForwardType
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import com.naver.linewebtoon.databinding.EpisodeDetailActivityLayoutBinding
import com.naver.linewebtoon.databinding.EpisodeDetailCommentHolderBinding
import com.naver.linewebtoon.databinding.EpisodeDetailHeaderHolderBinding
import com.naver.linewebtoon.databinding.EpisodeDetailListHolderBinding
import com.naver.linewebtoon.databinding.NoticeHolderLayoutBinding
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolderReal
import com.naver.linewebtoon.common.network.UrlHelper
import app.subscription.SubscribeController
import com.naver.linewebtoon.cn.episode.dialog.BuyDialogFragment
import com.naver.linewebtoon.cn.episode.model.TradeInfo
import com.naver.linewebtoon.common.enums.TitleType
import com.naver.linewebtoon.sns.ContentShareMessage
import com.naver.linewebtoon.sns.ShareContent
import com.naver.linewebtoon.sns.ShareDialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The title page: the title's header, its notice, its episodes and the
 * latest comments, loaded by EpisodeDetailViewModel. Tapping an episode or the read button opens
 * the viewer, or the buy dialog for a locked episode.
 */
@AndroidEntryPoint
class EpisodeDetailActivity : Hilt_EpisodeDetailActivity<EpisodeDetailActivityLayoutBinding>() {

    /**
     * Both values come from the intent in parseIntent, and a missing extra leaves 0.
     */
    private var titleNo = 0
    private var tab = 0
    private lateinit var viewModel: EpisodeDetailViewModel
    private lateinit var helper: OrmLiteOpenHelper
    /**
     * A single instance serves the list and the observers. Observers write its result and garreVio
     * fields, and it reads them whenever rows are laid out.
     */
    private val adapter = DetailAdapter()
    /**
     * Null until initView, so the safe calls skip follow actions before then.
     */
    private var subscribe: SubscribeController? = null

    override fun getLayoutId() = R.layout.episode_detail_activity_layout

    override fun parseIntent() {
        titleNo = intent.getIntExtra(TITLE_NO, 0)
        tab = intent.getIntExtra(TAB, 0)
    }

    override fun initView(binding: EpisodeDetailActivityLayoutBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.backBtnBlack.setOnClickListener { finish() }
        binding.backBtnWhite.setOnClickListener { finish() }
        // FollowCallback supplies the title and URLs and reports each state back to the top
        // button.
        subscribe = SubscribeController(this, FollowCallback())
        binding.topSubscribeBtn.setOnClickListener { subscribe?.toggleSubscription(titleNo) }
        binding.topShareBtn.setOnClickListener { share() }
        binding.shareBtnWhite.setOnClickListener { share() }
        // Tab 1 opens the full list at once on top of the page, which still loads underneath.
        if (tab == TAB_EPISODES) {
            showEpisodeList()
        }
    }

    /** Opens the share dialog for the title once the page has it. */
    private fun share() {
        // Does nothing until a result with its base has arrived, so early taps on share are
        // dropped.
        val base = adapter.result?.base ?: return
        val content = ShareContent.Builder()
                .withTitleType(TitleType.WEBTOON.name)
                .withTitleNo(titleNo)
                .withTitleName(base.title)
                .withSynopsis(base.synopsis)
                .withThumbnail(base.thumbnail)
                .withLinkUrl(base.linkUrl)
                .build()
        ShareDialogFragment.newInstance(ContentShareMessage(this, content), 2, 1).show(supportFragmentManager, "shareDialogFragment")
    }

    /** Opens the whole episode list over the page; back closes it again. */
    private fun showEpisodeList() {
        // The container is shown before the fragment is added. replace keeps at most one list
        // fragment in it, and the back stack entry lets back pop it. commitAllowingStateLoss lets
        // the commit run even after the state has been saved.
        mActivityBinding.episodeListContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
                .replace(mActivityBinding.episodeListContainer.id, EpisodeListFragment2.newInstance(titleNo))
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }

    override fun observeData() {
        // getHelper and releaseHelper are counted in pairs, so this one call is matched by the
        // single release in onDestroy.
        helper = OpenHelperManager.getHelper(this, OrmLiteOpenHelper::class.java)
        viewModel = ViewModelProvider(this).get(EpisodeDetailViewModel::class.java)
        viewModel.detailResultLiveData.observe(this) { result ->
            adapter.result = result
            // The whole list is redrawn because a new result can change which rows exist, not just
            // their content.
            adapter.notifyDataSetChanged()
            // Without a base the rows still update, but the follow state and the read button keep
            // what they had.
            val base = result.base ?: return@observe
            subscribe?.setSubscribed(base.isFavoriteStatus)
            mActivityBinding.topSubscribeBtn.isSelected = base.isFavoriteStatus
            mActivityBinding.firstEpisodeTitleName.text = base.readEpisodeTitle
            // The read button opens the episode the result names, through the same paid-episode
            // check as the list cells.
            mActivityBinding.firstEpisodeReadBtn.setOnClickListener { openEpisode(base.readEpisodeNo) }
        }
        viewModel.garreVioLiveData.observe(this) {
            adapter.garreVio = it
            adapter.notifyDataSetChanged()
        }
        // The two loads are independent. The GarreVio row can appear only once a result exists,
        // because rows() is empty without one.
        viewModel.getTitleDetail(titleNo, helper)
        viewModel.getGarreVioInfo(titleNo)
        // After a vote, only the GarreVio info is fetched again. The listener is tied to this
        // activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(MonthTicketVoteDialog.VOTED, this) { _, _ ->
            viewModel.getGarreVioInfo(titleNo)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the controller and the helper taken in observeData.
        subscribe?.release()
        OpenHelperManager.releaseHelper()
    }

    /**
     * Opens an episode in the viewer; a paid episode not bought or borrowed opens the buy dialog
     * instead, and the viewer once it is traded (onEpisodeTraded).
     */
    fun openEpisode(episodeNo: Int) {
        // The answer arrives in a callback. The finishing check stops a dialog or the viewer from
        // opening after the page has closed. A null answer falls through to the viewer.
        WebtoonViewerActivity.loadEpisodeViewerData(titleNo, episodeNo) { data ->
            if (isFinishing) {
                return@loadEpisodeViewerData
            }
            if (data != null && data.needPay()) {
                BuyDialogFragment.newInstance(TradeInfo.createTradeInfo(data)).show(supportFragmentManager, "buyDialog")
            } else {
                onEpisodeTraded(episodeNo)
            }
        }
    }

    fun onEpisodeTraded(episodeNo: Int) {
        WebtoonViewerActivity.open(this, titleNo, episodeNo, false, ForwardType.TITLE_DETAIL)
    }

    /** The follow button's URLs; the button shows the state the server answered. */
    private inner class FollowCallback : SubscribeController.SubscribeCallback {
        /**
         * The interface asks for the title as a string; the URL methods below pass the number.
         */
        override fun getTitleNo() = this@EpisodeDetailActivity.titleNo.toString()

        override fun onStateFetched(subscribed: Boolean) {
            mActivityBinding.topSubscribeBtn.isSelected = subscribed
        }

        override fun getStateUrl(): String = UrlHelper.getApiUrl(R.id.api_favorite_get, this@EpisodeDetailActivity.titleNo)

        override fun getSubscribeUrl(): String = UrlHelper.getApiUrl(R.id.api_favorite_item_add, this@EpisodeDetailActivity.titleNo, "")

        override fun getUnsubscribeUrl(): String = UrlHelper.getApiUrl(R.id.api_favorite_item_remove, this@EpisodeDetailActivity.titleNo)

        override fun onSubscribedChanged(subscribed: Boolean) {
            mActivityBinding.topSubscribeBtn.isSelected = subscribed
        }
    }

    /**
     * One row each: header, notice, the monthly-ticket row, the episode list, comments; rows
     * without data are left out. The monthly-ticket row's vote button opens the vote dialog; after
     * a vote the row is loaded again (observeData).
     */
    private inner class DetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var result: EpisodeDetailResult? = null
        var garreVio: GarreVio? = null

        /**
         * Rows are rebuilt from the current fields on every call, so count, view types and binding
         * always agree with the latest data. Example: a base with a notice, no GarreVio, an
         * episode list and two comments give [HEADER, NOTICE, EPISODES, COMMENTS]. No result gives
         * no rows even if GarreVio has arrived.
         */
        private fun rows(): List<Int> {
            val r = result ?: return emptyList()
            val rows = mutableListOf<Int>()
            if (r.base != null) rows.add(HEADER)
            if (r.base != null && !TextUtils.isEmpty(r.base.restNotice)) rows.add(NOTICE)
            if (garreVio != null) rows.add(GARRE_VIO)
            if (r.episodeListResult?.episodeList != null) rows.add(EPISODES)
            if (!r.comment.isNullOrEmpty()) rows.add(COMMENTS)
            return rows
        }

        override fun getItemCount() = rows().size

        override fun getItemViewType(position: Int) = rows()[position]

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                HEADER -> EpisodeDetailHeaderHolder(EpisodeDetailHeaderHolderBinding.inflate(inflater, parent, false))
                NOTICE -> EpisodeDetailNoticeHolder(NoticeHolderLayoutBinding.inflate(inflater, parent, false))
                COMMENTS -> EpisodeDetailCommentHolder(EpisodeDetailCommentHolderBinding.inflate(inflater, parent, false))
                // The click reads garreVio at tap time, not when the holder is made, so it always
                // votes with the latest info.
                GARRE_VIO -> EpisodeDetailGarreVioHolder(EpisodeDetailGarreVioBinding.inflate(inflater, parent, false)) {
                    garreVio?.let { MonthTicketVoteDialog.show(supportFragmentManager, it) }
                }
                else -> EpisodeListRow(EpisodeDetailListHolderBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Holders are matched by class rather than position, so the row order set in rows()
            // needs no mirror here.
            val r = result ?: return
            when (holder) {
                is EpisodeDetailHeaderHolder -> holder.bind(r.base, titleNo)
                is EpisodeDetailNoticeHolder -> holder.bind(r.base.restNotice, r.notice, r.base)
                is EpisodeDetailCommentHolder -> holder.bindComments(r.comment, titleNo)
                is EpisodeDetailGarreVioHolder -> garreVio?.let { holder.bind(it) }
                is EpisodeListRow -> holder.items = r.episodeListResult.episodeList
            }
        }
    }

    /** The row of episodes: EpisodeDetailListItemHolder cells in a horizontal list. */
    private inner class EpisodeListRow(binding: EpisodeDetailListHolderBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Setting the list redraws the inner adapter, and every bind of the row sets it again.
         */
        var items: List<EpisodeItem> = emptyList()
            set(value) {
                field = value
                list.adapter?.notifyDataSetChanged()
            }
        /**
         * The setter reads list; list is assigned during construction, before any bind can call
         * the setter.
         */
        private val list = binding.episodeListRecyclerView

        init {
            binding.episodeDetailListMoreBtn.setOnClickListener { showEpisodeList() }
            list.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = items.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val cell = EpisodeDetailListItemHolder()
                    // Each cell's click message carries its EpisodeItem. Any other object in obj
                    // is ignored.
                    cell.initHolder(parent, com.naver.linewebtoon.mvvmbase.recyclerview.adapter.data.DataMessage()) { _: View, message ->
                        (message.obj as? EpisodeItem)?.let { openEpisode(it.episodeNo) }
                    }
                    return cell.getViewHolder()
                }

                @Suppress("UNCHECKED_CAST")
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder as BaseRecyclerViewHolderReal<*, EpisodeItem>).onBind(position, 0, items[position])
                }
            }
        }
    }

    companion object {
        private const val TITLE_NO = "titleNo"
        private const val TAB = "tab"
        /** The tab the older list callers pass: 1 opens the page at its episode list. */
        private const val TAB_EPISODES = 1
        /**
         * Row view types. Their values only need to differ from one another, and any type not
         * matched in onCreateViewHolder becomes the episode row.
         */
        private const val HEADER = 1
        private const val NOTICE = 2
        private const val GARRE_VIO = 3
        private const val EPISODES = 4
        private const val COMMENTS = 5

        @JvmStatic
        fun start(context: Context, titleNo: Int, forwardType: ForwardType?) {
            // A null forwardType sends empty forward extras rather than leaving them out.
            start(context, titleNo, forwardType?.forwardPage ?: "", forwardType?.getForwardModule ?: "")
        }

        @JvmStatic
        fun start(context: Context, titleNo: Int, forwardPage: String, forwardModule: String) {
            context.startActivity(createIntent(context, titleNo)
                    .putExtra("forward_page", forwardPage)
                    .putExtra("forward_module", forwardModule))
        }

        @JvmStatic
        fun start(context: Context, titleNo: Int, tab: Int, forwardType: ForwardType?) {
            context.startActivity(createIntent(context, titleNo)
                    .putExtra(TAB, tab)
                    .putExtra("forward_page", forwardType?.forwardPage ?: "")
                    .putExtra("forward_module", forwardType?.getForwardModule ?: ""))
        }

        @JvmStatic
        fun launch(context: Context, titleNo: Int) = start(context, titleNo, "", "")

        @JvmStatic
        fun launch(context: Context, titleNo: Int, forwardType: ForwardType?) = start(context, titleNo, forwardType)

        @JvmStatic
        fun launch(context: Context, titleNo: Int, tab: Int) = start(context, titleNo, tab, null)

        @JvmStatic
        fun createIntent(context: Context, titleNo: Int): Intent {
            val intent = Intent(context, EpisodeDetailActivity::class.java).putExtra(TITLE_NO, titleNo)
            // Starting an activity from a context that isn't an activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }
}
