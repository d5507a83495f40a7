package com.naver.linewebtoon.home.find.model.bean

import java.io.Serializable

class ActivityConfigItem : Serializable {
    /**
     * Every field has a non-null default, so reading one never yields null; linkUrl starts as "0",
     * not empty.
     */
    var menuId = 0
    var linkType = ""
    var linkUrl = "0"
    var linkExt = ""

    var imgUrl = ""
    var imgSummary = ""
}
