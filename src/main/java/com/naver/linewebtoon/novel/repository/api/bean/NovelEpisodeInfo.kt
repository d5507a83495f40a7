package com.naver.linewebtoon.novel.repository.api.bean

import com.naver.linewebtoon.kpay.core.model.Account

/**
 * 小说话详情实体
 */
data class NovelEpisodeInfo(
    val novelId: Int = 0,                   //小说ID
    val novelName: String = "",             //小说名称
    val novelEpisodeId: Int = 0,            //话ID
    val novelEpisodeNo: Int = 0,            //话数
    val novelEpisodeName: String = "",      //话名称
    val synopsis: String = "",              //简介
    val shareLink: String = "",             //小说话分享链接
    val previousNovelEpisodeNo: Int = 0,    //上一话
    val previousNovelEpisodeName: String = "",   //上一话名称
    val nextNovelEpisodeNo: Int = 0,        //下一话
    val nextNovelEpisodeName: String = "",  //下一话名称
    val likeItCount: Int = 0,               //点赞数
    val likeIt: Boolean = false,            //是否已点赞
    val novelEpisodeUrl: String = "",       //正文URL
    val serviceStatus: String = "",         //该话状态
    val serializeStatus: String = "",       //连载状态
    val discountText: String = "",          //优惠文案
    val originalPrice: String = "",         //原价
    val serialStatus: String = "",
    val isDP: Boolean = false,
    val isFP: Boolean = false,
    val isSale: Boolean = false,            //是否打折
    val hasPurchased: Boolean = false,      //是否已购买
    val borrowed: Boolean = false,          //是否借阅了这话
    val hasBorrowed: Boolean = false,
    val canBorrow: Boolean = false,         //是否可借阅
    val youthModeYn: String = "",           //青少年模式
    val displayPlatform: String = "",       //显示平台
    val thumbnail: String = "",             //缩略图
    val exposureYmdt: Long = 0L,            //exposure日期
    val exposureTime: String = "",          //exposure时间
    val representGenre: String = "",
    val totalEpisodeCountNotFP: Int = 0,
    val linkWork: LinkWork? = null,
    val price: Int = 0,                     //价格
    val autoPay: String = "",
    val attention: Boolean = false,
    val newUser: Boolean = false,
    val iconInfo: String = "",
    val borrowTrade: BorrowTrade? = null,
    val memberAccount: Account? = null,
    val updateKey: String = "",
    val novelEpisodeEncryptedUrl: String = "",
    val contentsId: String = ""

)
