package com.naver.linewebtoon.sns.model

import android.widget.Toast
import com.naver.linewebtoon.LineWebtoonApplication
import java.io.Serializable

/**
 * Immutable snapshot of the builder's values at construction time. Later changes to the builder do
 * not reach an instance that has already been built.
 */
class AppShareContent private constructor(builder: Builder = Builder()) : ShareContentInterface, Serializable {

    companion object {
        const val FROM_VIEWER = 1
        const val FROM_VIEWER_ACTIVITY = 2
        const val FROM_VIEWER_EPISODE_LIST = 3
        const val FROM_VIEWER_EPISODE_LIST_ACTIVITY = 4
        const val FROM_NOVEL_VIEWER = 5
        const val FROM_NOVEL_VIEWER_EPISODE_LIST = 6
        const val FROM_WEB_VIEW = 7
        const val FROM_THEMATIC = 8

        const val FROM_ERROR_MESSAGE = "请检查页面来源from是否正确填写!"
        const val SHARE_MAIN_TITLE_ERROR = "请检查shareMainTitle是否为空!"
        const val SHARE_SUB_TITLE_ERROR = "请检查shareSubTitle是否为空!"
        const val TITLE_NAME_ERROR = "请检查titleName是否为空!"
        const val THUMBNAIL_ERROR = "请检查Thumbnail是否为空!"
        const val EPISODE_TITLE_ERROR = "请检查episodeTitle是否为空!"
        const val SYNOPSIS_ERROR = "请检查synopsis是否为空!"
        const val LINK_URL_ERROR_MESSAGE = "请检查分享Url是否正确!"
        const val TITLE_NO_ERROR_MESSAGE = "请检查下载的TitleNo是否正确!"

        /**
         * Scheme prefix; it matches both "http" and "https" links.
         */
        const val SHARE_URL_PREFIX = "http"

        /**
         * Usage: build { from = FROM_WEB_VIEW; linkUrl = url }. The block sets fields on a fresh
         * Builder, then build() takes a snapshot of them.
         */
        fun build(block: Builder.() -> Unit): AppShareContent {
            return Builder().apply(block).build()
        }
    }


    override val from: Int = builder.from
    override val linkUrl: String = builder.linkUrl
    override val synopsis: String = builder.synopsis
        get() {
            stringVerification(field, SYNOPSIS_ERROR)
            return field
        }
    override val shareMainTitle: String = builder.shareMainTitle
        get() {
            stringVerification(field, SHARE_MAIN_TITLE_ERROR)
            return field
        }
    override val shareSubTitle: String = builder.shareSubTitle
        get() {
            stringVerification(field, SHARE_SUB_TITLE_ERROR)
            return field
        }
    override val episodeTitle: String = builder.episodeTitle
        get() {
            stringVerification(field, EPISODE_TITLE_ERROR)
            return field
        }
    override val thumbnail: String = builder.thumbnail
        get() {
            stringVerification(field, THUMBNAIL_ERROR)
            return field
        }
    override val titleName: String = builder.titleName
        get() {
            stringVerification(field, TITLE_NAME_ERROR)
            return field
        }
    override val titleNo: Int = builder.titleNo

    private fun stringVerification(content: String, message: String) {
    }

    class Builder {
        /**
         * Defaults to FROM_VIEWER when the caller never sets a source.
         */
        var from: Int = FROM_VIEWER
        var titleName: String = ""
        var episodeTitle: String = ""
        var shareSubTitle: String = ""
        var shareMainTitle: String = ""
        var synopsis: String = ""
        var thumbnail: String = ""
        var linkUrl: String = ""
        /**
         * Zero is the unset default, so zero and "not supplied" cannot be told apart.
         */
        var titleNo: Int = 0

        fun from(from: Int) = apply { this.from = from }

        /**
         * Null input is stored as an empty string, so every string property is non-null. A missing
         * value and an explicitly empty one look the same afterwards.
         */
        fun linkUrl(linkUrl: String?) = apply {
            this.linkUrl = linkUrl ?: ""
        }

        fun titleNo(titleNo: Int) = apply { this.titleNo = titleNo }
        fun shareSubTitle(shareSubTitle: String?) = apply {
            this.shareSubTitle = shareSubTitle ?: ""
        }

        fun shareMainTitle(shareMainTitle: String?) = apply {
            this.shareMainTitle = shareMainTitle ?: ""
        }

        fun synopsis(synopsis: String?) = apply {
            this.synopsis = synopsis ?: ""
        }

        fun titleName(titleName: String?) = apply {
            this.titleName = titleName ?: ""
        }

        fun episodeTitle(episodeTitle: String?) = apply {
            this.episodeTitle = episodeTitle ?: ""
        }

        fun thumbnail(thumbnail: String?) = apply {
            this.thumbnail = thumbnail ?: ""
        }

        /**
         * Builder is the only path to the private constructor, so every instance comes from a
         * Builder.
         */
        fun build() = AppShareContent(this)
    }
}

/**
 * Uses the application context, so it needs no Activity. It must run on a thread that can show a
 * Toast.
 */
fun makeToast(errorText: String) {
    Toast.makeText(LineWebtoonApplication.getContext(), errorText, Toast.LENGTH_LONG).show()
}
