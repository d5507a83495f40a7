package app.home.listener

import com.naver.linewebtoon.home.find.model.bean.HomeMenuMoreItem
import ui.ViewCallback

interface HomeMenuMoreListener : ViewCallback {

    /**
     * Delivers the loaded menu items.
     */
    fun onMenuMoreLoaded(data: List<HomeMenuMoreItem>)
}
