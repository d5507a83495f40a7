package com.naver.linewebtoon.floatbutton.model.bean

import java.io.Serializable

class FloatItemBean : Serializable {

    /**
     * Both fields may be null when the payload omits them, so callers must check.
     */
    var tips: String? = null
    var list: List<FloatBean>? = null
}
