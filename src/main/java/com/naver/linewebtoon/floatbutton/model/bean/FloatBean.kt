package com.naver.linewebtoon.floatbutton.model.bean

import java.io.Serializable

/**
 * Serializable so the bean can travel in a Bundle or Intent extra. The flag fields are "Y"/"N"
 * strings.
 */
class FloatBean : Serializable {

    var name: String = ""
    var startDate: Long = 0
    var endDate: Long = 0
    var taskName: String = ""
    var isOrView: Int = 0
    var linkWay: Int = 0
    var linkUrl: String = ""
    var alertPage: Int = 0

    var alertCount: Int = 0
    var imgUrl: String = ""

    var gfType: Int = 0
    var alertWay: Int = 0

    var taskNameForDisplay: String = ""
    var deleteYn: String = ""
    /**
     * Bar display and share default to "N". The close button below defaults to "Y".
     */
    var barDisplay: String = "N"
    var containShare: String = "N"
    var titleNo: Int = 0
    var episodeNo: Int = 0
    var closeButton: String = "Y"

    /**
     * Lists every field, so a log line shows the whole popup configuration.
     */
    override fun toString(): String {
        return "FloatBean(name='$name', startDate=$startDate, endDate=$endDate, taskName='$taskName', isOrView=$isOrView, linkWay=$linkWay, linkUrl='$linkUrl', alertPage=$alertPage, alertCount=$alertCount, imgUrl='$imgUrl', gfType=$gfType, alertWay=$alertWay, taskNameForDisplay='$taskNameForDisplay', deleteYn='$deleteYn', barDisplay='$barDisplay', containShare='$containShare', titleNo=$titleNo, episodeNo=$episodeNo, closeButton='$closeButton')"
    }


}
