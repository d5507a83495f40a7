package app.network

import com.naver.linewebtoon.common.network.annotation.CallTimeout
import com.naver.linewebtoon.common.network.annotation.ConnectTimeout
import com.naver.linewebtoon.common.network.annotation.ReadTimeout
import com.naver.linewebtoon.common.network.annotation.WriteTimeout
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object TimeoutSettingsCache {

    private val settingsCache: MutableMap<Method, TimeoutSetting> = ConcurrentHashMap()

    /**
     * 어노테이션 설정 값을 읽는다.
     */
    private fun loadSettings(invokeMethod: Method): TimeoutSetting {
        // Double-checked lookup over a concurrent map: the second read inside the lock keeps
        // one computed setting per method.
        return settingsCache.getOrElse(invokeMethod) {
            synchronized(this) {
                settingsCache.getOrElse(invokeMethod) {
                    // For each timeout kind separately, a method annotation takes priority over
                    // the declaring interface's; a missing one stays null.
                    val timeoutSetting = TimeoutSetting(
                        call = invokeMethod.getAnnotation(CallTimeout::class.java)
                            ?: invokeMethod.declaringClass.getAnnotation(CallTimeout::class.java),
                        connect = invokeMethod.getAnnotation(ConnectTimeout::class.java)
                            ?: invokeMethod.declaringClass.getAnnotation(ConnectTimeout::class.java),
                        read = invokeMethod.getAnnotation(ReadTimeout::class.java)
                            ?: invokeMethod.declaringClass.getAnnotation(ReadTimeout::class.java),
                        write = invokeMethod.getAnnotation(WriteTimeout::class.java)
                            ?: invokeMethod.declaringClass.getAnnotation(WriteTimeout::class.java)
                    )
                    // Methods without any annotation are cached too, as a setting with all fields
                    // null.
                    settingsCache[invokeMethod] = timeoutSetting
                    timeoutSetting
                }
            }
        }
    }

    /**
     * 어노테이션 설정을 반환한다.
     */
    fun getSettings(method: Method): TimeoutSetting {
        return loadSettings(method)
    }
}
