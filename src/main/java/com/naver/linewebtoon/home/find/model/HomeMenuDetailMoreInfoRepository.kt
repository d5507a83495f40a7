package com.naver.linewebtoon.home.find.model

import com.naver.linewebtoon.home.find.model.net.HomeMenuMoreService
import display.RxSchedulers
import io.reactivex.disposables.Disposable
import app.network2.ServiceFactory

class HomeMenuDetailMoreInfoRepository {
    fun loadHomeMenuDetailMoreInfo(menuId: Int, moduleId: Int, homeMenuDetailMoreInfoListener: HomeMenuDetailMoreInfoListener?): Disposable {
        // Both outcomes go to the listener: success passes the items on, and an error passes null.
        // A null listener makes the call fire-and-forget, so keep the Disposable to cancel it.
        return ServiceFactory.createService(HomeMenuMoreService::class.java).getHomeMenuDetailMoreMoreInfo(menuId, moduleId)
                .map { homeResponse -> homeResponse.message?.result }
                .compose(RxSchedulers.observableSchedulers()).subscribe({ homeMenuMoreItems ->
                    if (homeMenuDetailMoreInfoListener != null) {
                        homeMenuDetailMoreInfoListener!!.result(homeMenuMoreItems)
                    }
                }) { throwable -> if (homeMenuDetailMoreInfoListener != null) homeMenuDetailMoreInfoListener!!.result(null) }
    }
}
