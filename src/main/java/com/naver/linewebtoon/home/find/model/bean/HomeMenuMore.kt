package com.naver.linewebtoon.home.find.model.bean

class HomeMenuMore {
    /**
     * Null when the response carries no list.
     */
    var titleList: List<HomeMenuMoreItem>? = null
}
