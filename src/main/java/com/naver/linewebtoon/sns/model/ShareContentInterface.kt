package com.naver.linewebtoon.sns.model

/**
 * The common read-only shape of share data. AppShareContent implements it, and its getters may run
 * extra checks when a value is read.
 */
interface ShareContentInterface {
    abstract val from: Int
    abstract val titleNo: Int
    abstract val titleName: String
    abstract val episodeTitle: String
    abstract val thumbnail: String
    abstract val linkUrl: String
    abstract val synopsis: String
    abstract val shareSubTitle: String
    abstract val shareMainTitle: String
}
