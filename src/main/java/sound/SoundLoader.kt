package sound

/**
 * Generic loader so callers can pass their own info type back through the callback unchanged.
 */
interface SoundLoader<T> {

    /**
     * 加载音频，完成后通过 success 回调结果字符串和原参数
     * @param soundInfo 要加载的音频信息
     */
    fun load(soundInfo: T, success: (String,T) -> Unit)

}
