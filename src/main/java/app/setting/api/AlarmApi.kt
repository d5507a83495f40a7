package app.setting.api

import com.naver.linewebtoon.home.model.bean.HomeResponse
import com.naver.linewebtoon.setting.model.bean.AlarmInfoResult

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Alarm
 */
interface AlarmApi {
    /**
     * Saves every alarm switch for one device in one call, so each flag must be sent, not just the
     * changed one.
     */
    @GET("/app/setup/setAlarmInfo/2")
    suspend fun updateAlarmInfo(
        @Query("deviceKey") deviceKey: String,
        @Query("signInAlarm") signInAlarm: Boolean,
        @Query("borrow") borrow: Boolean,
        @Query("myAlarm") myAlarm: Boolean,
        @Query("eventAlarm") eventAlarm: Boolean,
        @Query("bestCommentAlarm") bestCommentAlarm: Boolean,
        @Query("repliesAlarm") repliesAlarm: Boolean
    ): HomeResponse<Boolean>?
    
    @GET("/app/setup/getAlarmInfo/2")
    suspend fun getAlarmInfo(
        @Query("deviceKey") deviceKey: String
    ): HomeResponse<AlarmInfoResult>?
}
