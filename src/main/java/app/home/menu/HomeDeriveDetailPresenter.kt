package app.home.menu

import com.naver.linewebtoon.common.db.OrmLiteOpenHelper
import com.naver.linewebtoon.home.find.model.HomeMenuDetailInfoRepository
import com.naver.linewebtoon.home.find.model.HomeMenuLocalQueryRepository
import com.naver.linewebtoon.home.find.model.bean.HomeDeriveBean
import com.naver.linewebtoon.home.find.model.bean.SwitchModule
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import app.home.listener.DatabaseListener
import app.home.listener.HomeDeriveListener
import app.home.benefit.ViewerGateHelper

class HomeDeriveDetailPresenter(
    private val view: HomeDeriveListener
) : DatabaseListener {

    private var dbHelper: OrmLiteOpenHelper? = null
    private var genre = ""
    private var disposable: Disposable? = null

    override fun onDatabaseReady(genre: String, helper: OrmLiteOpenHelper) {
        this.genre = genre
        this.dbHelper = helper
    }

    override fun onItemChanged(titleNo: Int, useLocal: Boolean) {
        // Replaces the previous subscription without disposing it; destroy() only disposes the
        // latest.
        disposable = Flowable.just(useLocal)
            .flatMap { buildDetailPublisher(titleNo, this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onDetailLoaded(this, it)
            }, {
                // Any error is shown as an empty state rather than a retry.
                onDetailError(this, it)
            })
    }

    override fun start() {
        // no-op
    }

    override fun resume() {
        // no-op
    }

    override fun pause() {
        // no-op
    }

    override fun destroy() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }

        // Resets ViewerGateHelper alongside disposal when the presenter is destroyed.
        ViewerGateHelper.reset()
    }

    private fun buildDetailPublisher(
        titleNo: Int, presenter: HomeDeriveDetailPresenter, useLocal: Boolean
    ): Publisher<HomeDeriveBean> {
        return when (useLocal) {
            // Zip emits only when both the network detail and the local query have emitted;
            // dbHelper must already be set by onDatabaseReady or the !! throws.
            true -> Flowable.zip(HomeMenuDetailInfoRepository().loadHomeMenuDetailInfo(titleNo),
                HomeMenuLocalQueryRepository().getLocalData(presenter.dbHelper!!, presenter.genre),
                BiFunction { netWorkData, localData ->
                    return@BiFunction mergeLocalData(netWorkData, localData)
                })
            else -> HomeMenuDetailInfoRepository().loadHomeMenuDetailInfo(titleNo)
        }
    }

    /**
     * Copies rank and finish from the local module onto the network bean after switch(), and
     * returns the network bean.
     */
    private fun mergeLocalData(netWorkData: HomeDeriveBean, localData: SwitchModule): HomeDeriveBean {
        localData.switch()
        netWorkData.rank = localData.rank
        netWorkData.finish = localData.finish
        return netWorkData
    }

    /**
     * A null bean shows empty; a bean with openYn false triggers a refresh instead of display.
     */
    private fun showDetail(bean: HomeDeriveBean?) {
        when {
            bean != null -> when {
                bean.openYn -> view.onDeriveLoaded(bean)
                else -> view.onRefresh()
            }
            else -> view.onEmpty()
        }
    }

    private fun onDetailLoaded(presenter: HomeDeriveDetailPresenter, bean: HomeDeriveBean?) {
        presenter.showDetail(bean)
    }

    private fun onDetailError(presenter: HomeDeriveDetailPresenter, e: Throwable?) {
        presenter.view.onEmpty()
    }

}
