package com.naver.linewebtoon.dalvolix.repository.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 会员月票数Top作品列表
 */
@Parcelize
data class MemberVoteTop(

        /**
         * 作品名
         */
        val titleName: String = "",
        /**
         * 作品封面图
         */
        val thumbnail: String = "",
        /**
         * 作者名
         */
        val writingAuthorName: String = "",
        /**
         * 作家名
         */
        val pictureAuthorName: String = "",
        /**
         * 作品的简介
         */
        val synopsis: String = "",
        /**
         * 排名
         */
        val rankNo: Int = 0,
        /**
         * 作品id
         */
        val titleNo: Int = 0,
        /**
         * 月票数量
         */
        val passCount: Long = 0,
        /**
         * 新生成的流派
         */
        val genreNewName: String = "",
        /**
         * 是否青少年模式
         */
        val youthModeYn: String = ""
) : Parcelable
