package com.naver.linewebtoon.talvono.repository.api.bean

/**
 * Both fields are nullable, so a JSON null can override the empty-string defaults.
 */
class SendEmailResult {
    var status: String? = ""

    var message: String? = ""
}
