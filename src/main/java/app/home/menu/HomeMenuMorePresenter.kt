package app.home.menu

import com.naver.linewebtoon.home.find.model.HomeMenuDetailMoreInfoListener
import com.naver.linewebtoon.home.find.model.HomeMenuDetailMoreInfoRepository
import com.naver.linewebtoon.home.find.model.bean.HomeMenuMoreItem
import com.naver.linewebtoon.home.find.model.bean.ModuleBean
import com.naver.linewebtoon.home.find.model.bean.SwitchModule
import io.reactivex.disposables.Disposable
import app.home.listener.HomeMenuMoreListener
import mvp.presenter.Callback2

class HomeMenuMorePresenter(private val view: HomeMenuMoreListener, private val mViewData: ModuleBean?) : Callback2,
    HomeMenuDetailMoreInfoListener {

    private var disposable: Disposable? = null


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
    }

    override fun result(list: List<HomeMenuMoreItem>?) {
        when {
            list != null -> when {
                // An empty list falls back to the module data passed in; if that is null, the view
                // gets no callback at all.
                list.isEmpty() -> if (mViewData != null) {
                    view.onMenuMoreLoaded(SwitchModule.switchMoreBean(mViewData))
                }
                else -> view.onMenuMoreLoaded(list)
            }
            else -> view.onRetry()
        }

    }

    fun loadMoreInfo(offset: Int, limit: Int) {
        // Overwrites any earlier disposable, so only the latest load is disposed in destroy().
        disposable = HomeMenuDetailMoreInfoRepository()
            .loadHomeMenuDetailMoreInfo(offset, limit, this)

    }


}
