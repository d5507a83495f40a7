package app.viewer.effect

import com.naver.webtoon.toonviewer.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.items.effect.effects.EffectBase
import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer

/**
 * Vibrates once for duration milliseconds when the viewer reaches startPercent.
 */
class VibrateEffect(
    startPercent: Int,
    private val duration: Long
) : EffectBase(startPercent) {
    
    init {
        // The layer effect does the actual vibration and reads the duration back from this effect.
        this.addLayerEffect(VibrateLayerEffect(this))
    }
    
    // Only applied while the effect has not started yet
    override fun applyEffect(effectLayer: EffectLayer, effectProgress: Float) {
        // Once the effect has left PENDING it is not reapplied, so scrolling does not repeat the
        // vibration.
        if (getStatus() != EffectStatus.PENDING) {
            return
        }
        super.applyEffect(effectLayer, effectProgress)
    }
    
    fun getDuration(): Long = duration
    
}
