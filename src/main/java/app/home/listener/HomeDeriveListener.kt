package app.home.listener

import com.naver.linewebtoon.home.find.model.bean.HomeDeriveBean
import ui.ViewCallback

interface HomeDeriveListener : ViewCallback {

    fun onRefresh()

    /**
     * Data may be null.
     */
    fun onDeriveLoaded(data: HomeDeriveBean?)

    fun onEmpty()
}
