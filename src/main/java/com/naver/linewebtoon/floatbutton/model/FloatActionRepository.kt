package com.naver.linewebtoon.floatbutton.model

import com.naver.linewebtoon.floatbutton.model.bean.FloatItemBean
import com.naver.linewebtoon.floatbutton.model.net.FloatActionButtonService
import com.naver.linewebtoon.home.model.bean.HomeResponse
import app.network2.ServiceFactory

class FloatActionRepository {

    /**
     * Each subscription issues a new request. A null message or result ends the stream with an
     * error, because RxJava 2 does not allow null items.
     */
    fun loadFloatActionInfo() = ServiceFactory.createService(FloatActionButtonService::class.java)
            .getFloatActionInfo()
            .map { response: HomeResponse<FloatItemBean> ->
                response.message?.result
            }

}
