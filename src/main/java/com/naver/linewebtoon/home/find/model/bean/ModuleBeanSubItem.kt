package com.naver.linewebtoon.home.find.model.bean

import java.io.Serializable

/**
 * Plain holder for one work shown in a home module; it is Serializable, so every field type must
 * stay serializable too.
 */
class ModuleBeanSubItem : Serializable {
    var jumpType = 0
        get() = field
        set(value) {
            field = value
        }
    var menuId = 0
    var moduleId = 0
    var position = 0
    var shortSynopsis: String = ""
        get() = field
        set(value) {
            field = value
        }
    var thumbnailMobile: String = ""
        get() = field
        set(value) {
            field = value
        }
    var workId = 0
        get() = field
        set(value) {
            field = value
        }
    var workName: String = ""
        get() = field
        set(value) {
            field = value
        }
    var workType = 0
    var bigImgLabel = ""
    var bigImgCover = ""
    var smallImgCover = ""
    var hotTagSwitch: String = "N"
    var hotTagImage = ""
    var shortText = ""
    var longText = ""

    var viewer: String = ""
    var synopsis: String = ""

    var imageId: String = ""
    var likeitCount: Long = 0

    /**
     * Only the exact string "Y" turns the tag on; the default "N", an empty string or lowercase
     * "y" all count as off.
     */
    fun hasHotTag(): Boolean = "Y" == hotTagSwitch
}
