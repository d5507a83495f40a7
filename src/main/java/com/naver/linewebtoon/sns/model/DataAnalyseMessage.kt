package com.naver.linewebtoon.sns.model

import java.io.Serializable

/**
 * 统计分析数据
 */
class DataAnalyseMessage private constructor(builder: Builder = Builder()) : Serializable {

    companion object {
        const val EPISODE_NO_ERROR = "分享数据统计,请添加episodeNo!"
        const val TITLE_NAME_ERROR = "分享数据统计,请添加titleName!"
        const val WEB_TITLE_ERROR = "Web类型分享数据统计,请添加eventName!"
        const val TITLE_NO_ERROR = "分享数据统计,请添加titleNo!"

        fun build(block: Builder.() -> Unit): DataAnalyseMessage {
            return Builder().apply(block).build()
        }

    }

    //来源
    private val from: Int = builder.from

    //书名
    private val titleName: String = builder.titleName

    //书编号
    private val titleNo: Int = builder.titleNo

    //节编号
    private val episodeNo: Int = builder.episodeNo

    //事件名
    private val eventName: String = builder.eventName

    private val type: Int = builder.type

    //模块标记
    private val module: String = builder.module

    class Builder {
        /**
         * Minus one marks a source that was never set, since it matches none of the positive FROM_
         * values in AppShareContent.
         */
        var from: Int = -1
        var titleName: String = ""
        /**
         * Type defaults to 1 unless the caller sets it.
         */
        var type: Int = 1
        var eventName: String = ""
        /**
         * Zero for titleNo and episodeNo means the value was not supplied.
         */
        var titleNo: Int = 0
        var episodeNo: Int = 0
        var module: String = ""

        fun from(from: Int) = apply { this.from = from }
        /**
         * Unlike AppShareContent's builder, these setters take non-null strings, so null is
         * rejected at the call site.
         */
        fun module(module: String) = apply { this.module = module }
        fun titleName(titleName: String) = apply { this.titleName = titleName }
        fun eventName(eventName: String) = apply { this.eventName = eventName }
        fun titleNo(titleNo: Int) = apply { this.titleNo = titleNo }
        fun episodeNo(episodeNo: Int) = apply { this.episodeNo = episodeNo }
        fun type(type: Int) = apply { this.type = type }
        fun build() = DataAnalyseMessage(this)
    }

    /**
     * The fields are private, so these read-only accessors are the only way to read them. An
     * instance never changes after build.
     */
    fun from() = from
    fun type() = type
    fun titleName() = titleName
    fun eventName() = eventName
    fun titleNo() = titleNo
    fun episodeNo() = episodeNo
    fun module() = module
}
