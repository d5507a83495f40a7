package com.naver.linewebtoon.cn.statistics.model

/**
 * Every field is a String, result_number included, so a count must be converted to text before it
 * is set.
 */
data class ClickSearchResult(
    val search_terms: String,
    val search_method: String,
    val result_number: String,
    val title_title: String,
    val titleNo: String
)
