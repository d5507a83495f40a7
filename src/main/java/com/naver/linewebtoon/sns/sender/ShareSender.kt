package com.naver.linewebtoon.sns.sender

/**
 * Function for forwarding messages to a third party platform
 */
interface ShareSender {
    /**
     * Starts the share; every implementation shown catches its own exceptions instead of letting
     * them reach the caller.
     */
    fun send()
}
