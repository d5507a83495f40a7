package episodelist

import com.naver.linewebtoon.base.bean.RxBaseResponse2
import com.naver.linewebtoon.cn.comment.model.CountCN
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import com.naver.linewebtoon.common.enums.TitleType
import com.naver.linewebtoon.episode.list.model.Episode
import com.naver.linewebtoon.episode.list.model.EpisodeListResult
import com.naver.linewebtoon.episode.list.model.RealtimeData
import com.naver.linewebtoon.episode.viewer.model.RecentEpisode
import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.title.model.WebtoonTitle
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import network.api.EpisodeListApi
import app.session.AppPreferences
import contract.EpisodeListPresenter
import contract.EpisodeListView
import logging.Logger
import app.network2.ServiceFactory

/**
 * Presenter for one title's episode list. It keeps the title's hidden episodes and its total
 * service count from the last title-info response, and removes those hidden episodes from every
 * episode page it loads.
 */
class EpisodeListPresenterImpl(
    private val dbHelper: OrmLiteOpenHelper,
    private val titleNo: Int,
    private val view: EpisodeListView
) : EpisodeListPresenter {
    private val episodeRepository: EpisodeListApi =
        ServiceFactory.createService(EpisodeListApi::class.java)

    /**
     * Holds the hidden episodes from the last title-info response, not the displayed episodes. It
     * is replaced only in applyTitleData, and extractEpisodeListResult removes these entries from
     * each loaded page.
     */
    private val episodeList = mutableListOf<Episode>()

    /**
     * Guards requestEpisodeList so that only one page request runs at a time. It is cleared on
     * success in handleEpisodeListResult and on error in finishLoading.
     */
    private var requestingEpisodeList = false
    private var totalServiceCount = 0

    private var titleInfoSubscription: Disposable? = null
    private var recentEpisodeSubscription: Disposable? = null
    private var episodeListSubscription: Disposable? = null
    private var likeDataSubscription: Disposable? = null
    private var historySubscription: Disposable? = null

    // Never assigned here; only disposed in onDestroy.
    private var firstUnusedSubscription: Disposable? = null
    private var secondUnusedSubscription: Disposable? = null
    private var thirdUnusedSubscription: Disposable? = null
    private var fourthUnusedSubscription: Disposable? = null
    private var fifthUnusedSubscription: Disposable? = null

    private fun extractTitleInfo(response: HomeResponse<*>): WebtoonTitle {
        return (response.message.result as WebtoonTitle.TitleInfoWrapper).titleInfo
    }

    private fun requestTitleInfoFlowable(): Flowable<WebtoonTitle> {
        return episodeRepository.fetchTitleInfo(titleNo, 3)
            .map(::extractTitleInfo)
    }

    private fun extractResult(response: HomeResponse<*>): EpisodeListResult {
        return response.message.result as EpisodeListResult
    }

    private fun requestEpisodeListResult(): Flowable<EpisodeListResult> {
        return episodeRepository.fetchHiddenEpisodes(titleNo)
            .map(::extractResult)
    }

    private fun historyEpisodeFlowable(): Flowable<List<Episode>> {
        return Flowable.create<List<Episode>>({ queryHistoryEpisodes(it) }, BackpressureStrategy.BUFFER)
    }

    /**
     * Emits an empty list when the query fails, so the zip with the download query still emits and
     * the view still gets local data.
     */
    private fun queryHistoryEpisodes(emitter: FlowableEmitter<in List<Episode>>) {
        val historyList = mutableListOf<Episode>()
        try {
            val episodeHistoryDao = dbHelper.episodeDao
            val queryBuilder = episodeHistoryDao.queryBuilder().apply {
                // Ascending readTime puts the oldest read episode first in both the episode list
                // and the id list built from it.
                orderBy("readTime", true)
            }
            val historyEpisodeList = queryBuilder.where()
                .eq("titleType", TitleType.WEBTOON.name)
                .and()
                .eq("titleNo", titleNo)
                .and()
                .eq("read", true)
                .query()
            if (historyEpisodeList != null) {
                historyList.addAll(historyEpisodeList)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        Logger.log("historyListSize ==" + historyList.size)
        emitter.onNext(historyList)
    }

    private fun recentEpisodeFlowable(): Flowable<RecentEpisode> {
        return Flowable.create<RecentEpisode>(
            { queryRecentEpisode(it) },
            BackpressureStrategy.BUFFER
        )
    }

    /**
     * Emits onError when no matching row exists or the query throws. onRecentEpisodeError turns
     * that into showRecentEpisode(null, ...), so the view is always told something.
     */
    private fun queryRecentEpisode(emitter: FlowableEmitter<in RecentEpisode>) {
        var recentEpisode: RecentEpisode? = null
        try {
            // The row id comes from titleNo, and the language filter means a recent episode saved
            // under another app language is not found.
            recentEpisode = dbHelper.recentEpisodeDao.queryBuilder()
                .where()
                .idEq(RecentEpisode.generateId(titleNo))
                .and()
                .eq("language", AppPreferences.getInstance().language)
                .queryForFirst()
        } catch (e: Exception) {
            Logger.error(e)
        }
        Logger.log("recentEpisode ==$recentEpisode")
        if (recentEpisode != null) {
            emitter.onNext(recentEpisode)
        } else {
            emitter.onError(Throwable())
        }
    }

    private fun downloadedEpisodeFlowable(): Flowable<List<Int>> {
        return Flowable.create<List<Int>>({ queryDownloadedEpisodes(it) }, BackpressureStrategy.BUFFER)
    }

    /**
     * Like the history query, a failure yields an empty list rather than an error, which keeps the
     * zip in requestHistoryAndDownloadedData alive.
     */
    private fun queryDownloadedEpisodes(emitter: FlowableEmitter<in List<Int>>) {
        val downloadList = mutableListOf<Int>()
        try {
            val downloadEpisodeList = dbHelper.downloadEpisodeDao.queryBuilder()
                .where()
                .eq("titleNo", titleNo)
                .query()
            for (des in downloadEpisodeList) {
                downloadList.add(des.episodeNo)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        Logger.log("downloadEpisodeSize ==" + downloadList.size)
        emitter.onNext(downloadList)
    }


    /**
     * Argument order matters here. The historyList field receives episode numbers, and
     * historyEpisodeList receives the Episode objects.
     */
    private fun combineLocalData(historyList: List<Episode>, downloadList: List<Int>): LocalEpisodeData {
        val historyEpisodeIds = mutableListOf<Int>()
        for (history in historyList) {
            historyEpisodeIds.add(history.episodeNo)
        }
        return LocalEpisodeData(downloadList, historyEpisodeIds, historyList)
    }

    private fun combineTitleAndEpisodes(
        title: WebtoonTitle,
        result: EpisodeListResult
    ): EpisodeListData {
        return EpisodeListData(
            title.totalServiceEpisodeCount,
            result.episodeList.episodes
        )
    }

    private fun convertRealtimeData(responseBody: RxBaseResponse2<List<CountCN>>): List<RealtimeData> {
        val countCNs = responseBody.data
        val resultRealtimeList = mutableListOf<RealtimeData>()

        for (countCN in countCNs) {
            val realtimeData = RealtimeData().apply {
                episodeNo = countCN.episodeNo
                likeitCount = countCN.count
                // Only a like value of exactly 1 counts as liked. Any other value, including 0, is
                // treated as not liked.
                setLikeit(countCN.like == 1)
            }
            resultRealtimeList.add(realtimeData)
        }
        return resultRealtimeList
    }


    override fun requestHistoryAndDownloadedData() {
        Logger.log("requestHistoryAndDownloadedData")
        // Disposing first means a result from an earlier call can never reach the view after a
        // newer call starts. The other request methods follow the same pattern.
        historySubscription?.dispose()
        historySubscription = Flowable.zip(
            historyEpisodeFlowable(),
            downloadedEpisodeFlowable(),
            BiFunction<List<Episode>, List<Int>, LocalEpisodeData> { history, download -> combineLocalData(history, download) }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onLocalDataLoaded(it) },
                { onLocalDataError(it) }
            )
    }

    override fun requestTitleInfo() {
        Logger.log("requestTitleInfo")
        titleInfoSubscription?.dispose()
        // Zip emits once both network responses have arrived, pairing the title's total service
        // count with its hidden-episode list.
        titleInfoSubscription = Flowable.zip(
            requestTitleInfoFlowable(),
            requestEpisodeListResult(),
            BiFunction<WebtoonTitle, EpisodeListResult, EpisodeListData> { title, result -> combineTitleAndEpisodes(title, result) }
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onTitleInfoLoaded(it) },
                { applyTitleData(null) }
            )
    }

    fun requestRecentEpisode() {
        Logger.log("requestRecentEpisode")
        recentEpisodeSubscription?.dispose()
        recentEpisodeSubscription = recentEpisodeFlowable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onRecentEpisodeLoaded(it) },
                { onRecentEpisodeError(it) }
            )
    }

    /**
     * A call made while a page is still loading is dropped, not queued, so callers must retry
     * after the result or error arrives.
     */
    override fun requestEpisodeList(page: Int, sortOrder: Int) {
        if (requestingEpisodeList) {
            return
        }
        requestingEpisodeList = true
        Logger.log("requestEpisodeList")
        episodeListSubscription?.dispose()
        episodeListSubscription = episodeRepository.fetchEpisodeList(
            titleNo,
            page,
            sortOrder,
            10
        )
            .subscribeOn(Schedulers.io())
            .map(::extractEpisodeListResult)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onEpisodeListLoaded(page, it) },
                { handleEpisodeListError(it) }
            )
    }

    override fun requestEpisodeLikeData(episodeNo: Int, likeitType: Int) {
        Logger.log("requestEpisodeLikeData")
        likeDataSubscription?.dispose()
        likeDataSubscription = episodeRepository.fetchLikeAndCount(
            titleNo,
            episodeNo,
            likeitType
        )
            .map(::convertRealtimeData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { applyLikeData(it) },
                { Logger.log("requestEpisodeLikeData error: " + it.message) }
            )
    }

    override fun onDestroy() {
        titleInfoSubscription?.dispose()
        recentEpisodeSubscription?.dispose()
        historySubscription?.dispose()
        episodeListSubscription?.dispose()
        likeDataSubscription?.dispose()
        firstUnusedSubscription?.dispose()
        secondUnusedSubscription?.dispose()
        thirdUnusedSubscription?.dispose()
        fifthUnusedSubscription?.dispose()
        fourthUnusedSubscription?.dispose()
    }

    private fun reloadRecentEpisode() {
        requestRecentEpisode()
    }

    /**
     * Reports a change if the service count or the hidden-list size differs, and otherwise
     * compares the entries in order. For example, a stored count of 50 against a new count of 52
     * returns true immediately. With equal counts and lists [a, b] against [a, c], it returns true
     * at index 1.
     */
    private fun isDataChanged(data: EpisodeListData): Boolean {
        Logger.log("totalServiceCount =" + data.totalServiceCount)
        var hasChanges = totalServiceCount != data.totalServiceCount
        run {
            var i = 0
            val episodeSize = episodeList.size
            val listSize = data.hidedEpisodeList?.size ?: 0
            // Returning early when the sizes differ keeps the indexed loop below from reading past
            // the end of episodeList.
            if (hasChanges || episodeSize != listSize) {
                return true
            }
            while (i < listSize && !hasChanges) {
                hasChanges = if (episodeList[i] != data.hidedEpisodeList[i]) {
                    true
                } else {
                    false
                }
                i++
            }
        }
        return hasChanges
    }

    private fun showRealtimeData(realtimeDataList: List<RealtimeData>) {
        view.showRealtimeData(realtimeDataList)
    }

    private fun showEmptyRecentEpisode() {
        view.showRecentEpisode(null, episodeList)
    }

    private fun finishLoading() {
        requestingEpisodeList = false
        view.hideLoading()
    }

    private fun handleEpisodeListResult(page: Int, result: EpisodeListResult) {
        requestingEpisodeList = false
        // Page 0 is the first page and goes to a separate view method, presumably so the list can
        // be reset rather than appended.
        if (page == 0) {
            view.showEpisodeListFirstPage(page, result)
        } else {
            view.showEpisodeListPage(page, result)
        }
    }

    // Drops the hidden episodes from every episode list of the result.
    private fun removeEpisodesFrom(subEpisodeList: List<Episode>?, result: EpisodeListResult?) {
        // Removal relies on Episode equality, so a page entry is dropped only if it equals a
        // hidden episode. A null or empty hidden list leaves the result untouched.
        if (subEpisodeList != null && !subEpisodeList.isEmpty() && result?.episodeList != null) {
            val subEpisodeCount = subEpisodeList.size
            for (i in 0 until subEpisodeCount) {
                val episode = subEpisodeList[i]
                result.episodeList.episodes?.remove(episode)
                result.episodeList.priority?.remove(episode)
                result.episodeList.episodePay?.remove(episode)
            }
        }
    }
    private fun extractEpisodeListResult(response: HomeResponse<*>): EpisodeListResult {
        removeEpisodesFrom(episodeList, response.message.result as EpisodeListResult)
        return response.message.result as EpisodeListResult
    }

    private fun onLocalDataLoaded(localData: LocalEpisodeData) {
        applyLocalData(localData)
    }

    private fun onLocalDataError(throwable: Throwable) {
        // The recent episode is still requested after a local-data failure, just as it is after
        // success in applyLocalData, so the recent-episode view always gets updated.
        reloadRecentEpisode()
    }

    private fun onRecentEpisodeLoaded(recentEpisode: RecentEpisode) {
        view.showRecentEpisode(recentEpisode, episodeList)
    }

    private fun onRecentEpisodeError(throwable: Throwable) {
        showEmptyRecentEpisode()
    }

    private fun onTitleInfoLoaded(episodeListData: EpisodeListData) {
        applyTitleData(episodeListData)
    }

    private fun onEpisodeListLoaded(page: Int, result: EpisodeListResult) {
        handleEpisodeListResult(page, result)
    }

    private fun handleEpisodeListError(throwable: Throwable) {
        finishLoading()
    }

    private fun applyLikeData(realtimeDataList: List<RealtimeData>) {
        showRealtimeData(realtimeDataList)
    }

    /**
     * The title is always shown. Stored state is replaced only when isDataChanged finds a
     * difference, so an unchanged response leaves episodeList as it was.
     */
    private fun applyTitleData(episodeListData: EpisodeListData?) {
        if (episodeListData == null) {
            view.showTitle(totalServiceCount, episodeList.size)
            return
        }
        if (isDataChanged(episodeListData)) {
            Logger.log("totalSerivceCount or HidedEpisodeList hasChanged")
            totalServiceCount = episodeListData.totalServiceCount
            episodeList.clear()
            // An empty or null hidden list leaves episodeList empty after the clear, so a page
            // loaded later is not filtered at all.
            if (episodeListData.hidedEpisodeList?.size ?: 0 > 0) {
                episodeList.addAll(episodeListData.hidedEpisodeList)
            }
            view.showTitle(totalServiceCount, episodeList.size)
        } else {
            Logger.log("totalSerivceCount And HidedEpisodeList not changed")
            view.showTitle(totalServiceCount, episodeList.size)
        }
    }

    private fun applyLocalData(localData: LocalEpisodeData) {
        view.showLocalData(
            localData.historyList,
            localData.downloadList,
            localData.historyEpisodeList
        )
        // The recent episode is loaded after local data, so the view already has the history and
        // download state when showRecentEpisode arrives.
        reloadRecentEpisode()
    }

    /**
     * historyList holds episode numbers from the history rows, and historyEpisodeList holds those
     * same rows in readTime order.
     */
    class LocalEpisodeData(
        val downloadList: List<Int>,
        val historyList: List<Int>,
        val historyEpisodeList: List<Episode>
    )

    class EpisodeListData(
        val totalServiceCount: Int,
        val hidedEpisodeList: List<Episode>
    )
}
