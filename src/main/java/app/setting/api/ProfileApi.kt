package app.setting.api

import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.setting.model.bean.NicknameValidateResult

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ProfileApi {
    /**
     * Checks a nickname before it is saved through saveMemberProfile.
     */
    @GET("/app/member/nickname/validate")
    suspend fun checkNickname(
        @Query("nickname") nickname: String
    ): HomeResponse<NicknameValidateResult>
    
    @Multipart
    @POST
    suspend fun uploadProfileImage(
        @Url requestUrl: String,
        @Part file: MultipartBody.Part
    ): HomeResponse<String>
    
    //保存用户信息
    @GET("/app/member/save")
    suspend fun saveMemberProfile(
        @Query("image") image: String,
        @Query("nickname") nickname: String,
        @Query("gender") gender: String,
        @Query("birthday") birthday: String
    ): HomeResponse<Boolean>
}
