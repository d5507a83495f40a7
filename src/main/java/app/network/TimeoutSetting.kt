package app.network

import com.naver.linewebtoon.common.network.annotation.CallTimeout
import com.naver.linewebtoon.common.network.annotation.ConnectTimeout
import com.naver.linewebtoon.common.network.annotation.ReadTimeout
import com.naver.linewebtoon.common.network.annotation.WriteTimeout

/**
 * A null field means the interceptor leaves that timeout as the client configured it.
 */
data class TimeoutSetting(
    val call: CallTimeout? = null,
    val connect: ConnectTimeout? = null,
    val read: ReadTimeout? = null,
    val write: WriteTimeout? = null,
)
