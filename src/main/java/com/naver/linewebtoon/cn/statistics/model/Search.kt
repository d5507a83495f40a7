package com.naver.linewebtoon.cn.statistics.model

/**
 * result_count is a plain Int, so zero results is recorded as 0, never null.
 */
data class Search(
	val search_terms: String,    // 搜索词
    val search_method: String,   //            搜索提交方式
    val result_count:Int      //                得到的搜索结果数
)
