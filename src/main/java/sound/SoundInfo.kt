package sound

import android.net.Uri
import app.epub.model.SoundEffectInfo

/**
 * Playback settings for one audio source; fades are optional and loop and duration default to
 * zero.
 */
data class SoundInfo(
    val uri: Uri,
    val fadeIn: SoundEffectInfo? = null,
    val fadeOut: SoundEffectInfo? = null,
    val loop: Int = 0,
    val duration: Int = 0,
    val continuousPlay: Boolean = false
)
