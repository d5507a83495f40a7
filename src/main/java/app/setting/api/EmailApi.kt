package app.setting.api

import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.talvono.repository.api.bean.SendEmailResult

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Sends an email verification code to the given address.
 */
interface EmailApi {
    //发送邮件验证码
    @GET("/app/member/mail/send")
    suspend fun sendVerificationEmail(
        @Query("emailAddress") emailAddress: String
    ): HomeResponse<SendEmailResult>
}
