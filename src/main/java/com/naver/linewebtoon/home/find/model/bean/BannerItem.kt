package com.naver.linewebtoon.home.find.model.bean

class BannerItem {
    var menuId = 0
    var id = 0
    var linkTitleNo = 0
    var isSensorUpload = false

    var position = 0
    var seq = 0
    /**
     * titleType starts at 1 and the other numbers at 0, so an unset banner still reads as
     * titleType 1.
     */
    var titleType = 1
    var bannerId = 0
    var bannerContent = ""
    var imageUrl = ""
    var bgColor = ""
    var imageId = ""
}
