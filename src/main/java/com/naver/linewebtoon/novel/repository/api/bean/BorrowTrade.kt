package com.naver.linewebtoon.novel.repository.api.bean

import com.naver.linewebtoon.cn.episode.model.TradeResult

/**
 * Every field has a default, and waitPopUP is always empty unless passed to the primary
 * constructor.
 */
data class  BorrowTrade(
    val grantTime: String = "", val days: Int = 0, val borrowTime: String = "", val comboList: List<TradeResult.ComboResult>? = null,val waitPopUP : String = ""
) {
    /**
     * The overloads below fill omitted fields with the primary defaults, giving positional forms
     * for callers that cannot use default arguments.
     */
    constructor(
        grantTime: String, days: Int, borrowTime: String, comboList: List<TradeResult.ComboResult>?
    ) : this(
        grantTime,
        days,
        borrowTime,
        comboList,
        ""
    )

    /**
     * This form skips borrowTime, so its third positional argument is comboList, not a string.
     */
    constructor(
        grantTime: String, days: Int, comboList: List<TradeResult.ComboResult>?
    ) : this(
        grantTime,
        days,
        "",
        comboList,
        ""
    )

    constructor(
        grantTime: String, comboList: List<TradeResult.ComboResult>?
    ) : this(
        grantTime,
        0,
        "",
        comboList,
        ""
    )

    /**
     * Only comboList is set; both times are empty and days is zero.
     */
    constructor(
        comboList: List<TradeResult.ComboResult>?
    ) : this(
        "",
        0,
        "",
        comboList,
        ""
    )
}
