package sound.registry

import com.naver.webtoon.toonviewer.support.controller.player.sound.SoundPlayer

/**
 * 音频播放器注册表，用于管理播放器实例
 */
class SoundPlayerRegistry {
    private val players = HashMap<String, SoundPlayer>()

    /**
     * 暂停所有播放器
     */
    fun pauseAll() {
        players.forEach { (_, player) ->
            player.pause()
        }
    }

    /**
     * 停止所有播放器
     */
    fun stopAll() {
        players.forEach { (_, player) ->
            player.stop()
        }
    }

    /**
     * 注册播放器
     */
    fun register(key: String, player: SoundPlayer) {
        // An existing key is overwritten, and the replaced player is neither paused nor stopped.
        players[key] = player
    }

    /**
     * 注销播放器
     */
    fun unregister(key: String) {
        // The removed player is paused, not stopped; an unknown key does nothing.
        players.remove(key)?.pause()
    }

    /**
     * 清除所有播放器
     */
    fun clearAll() {
        // Players are paused first, because once cleared the registry can no longer reach them.
        pauseAll()
        players.clear()
    }

    /**
     * 获取指定播放器
     */
    fun get(key: String): SoundPlayer? {
        return players[key]
    }
}
