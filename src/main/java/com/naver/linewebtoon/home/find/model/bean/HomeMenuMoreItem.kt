package com.naver.linewebtoon.home.find.model.bean

class HomeMenuMoreItem {
    var id = 0
    var menuId = 0
    var moduleId = 0
    var titleNo = 0
    var thumbnailMobile = ""
    var titleName = ""
    var jumpType = 0
    var shortSynopsis = ""
    /**
     * Unlike the other fields, this may be null, so readers must handle a missing count.
     */
    var likeitCount: Int? = 0
    var imageId = ""
    var position = 0
    var gnSeoCode = ""
}
