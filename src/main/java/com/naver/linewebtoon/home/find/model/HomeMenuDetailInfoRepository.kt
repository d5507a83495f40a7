package com.naver.linewebtoon.home.find.model

import com.naver.linewebtoon.home.find.model.bean.HomeDeriveBean
import com.naver.linewebtoon.home.find.model.net.HomeMenuDetailService
import io.reactivex.Flowable
import app.network2.ServiceFactory

class HomeMenuDetailInfoRepository {
    fun loadHomeMenuDetailInfo(menuId: Int): Flowable<HomeDeriveBean> {
        val homeMenuDetailService = ServiceFactory.createService(HomeMenuDetailService::class.java)
        // The response is reduced to message.result; when the message or its result is missing,
        // map's null ends the Flowable with an error.
        return homeMenuDetailService.getHomeMenuDetailInfo(menuId, 2).map { homeResponse -> homeResponse.message?.result }
    }
}
