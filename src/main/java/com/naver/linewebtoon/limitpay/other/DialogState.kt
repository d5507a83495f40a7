/*
 * A bare enum: three constants, no fields or methods.
 */
package com.naver.linewebtoon.limitpay.other

/** Which limited-time recharge popup is due: the first one, the reminder while a countdown runs, or the second one. */
enum class DialogState {
    FIRST, SPIRIT, SECOND
}
