package app.viewer.effect

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.naver.webtoon.toonviewer.ViewerState
import com.naver.webtoon.toonviewer.items.effect.effects.LayerEffect
import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer

import util.isTrue

class VibrateLayerEffect(private val effect: VibrateEffect) : LayerEffect() {
    override fun update(effectLayer: EffectLayer, effectProgress: Float) {
    
    }
    
    private var vibrator: Vibrator? = null
    
    override fun prepareVibrator(effectLayer: EffectLayer) {
        // Must run before vibrate; until then vibrator is null and vibrate calls do nothing.
        vibrator = effectLayer.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    
    private fun newVibrate(vibrationEffect: VibrationEffect) {
        vibrator?.vibrate(vibrationEffect)
    }
    
    private fun oldVibrate(milliseconds: Long) {
        vibrator?.vibrate(milliseconds)
    }
    
    override fun vibrate(effectLayer: EffectLayer, effectProgress: Float) {
        val audioManager =
            effectLayer.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val state: ViewerState? = effect.getViewerState()
        // Null state or an unset setting counts as disabled, since isTrue is used.
        val voiceVibrate: Boolean? = state?.getVibrationEnabled()?.value
        if (voiceVibrate.isTrue() && audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
            val repeat = effect.getDuration()
            // VibrationEffect exists only from API 26; older devices use the millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect =
                    VibrationEffect.createOneShot(
                        repeat,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                newVibrate(vibrationEffect)
            } else {
                // Pre-O path: the same duration in milliseconds, with the default strength.
                oldVibrate(repeat)
            }
        }
    }
    
    override fun onProgress(effectLayer: EffectLayer, effectProgress: Float) {
    }
    
    override fun onFinish(effectLayer: EffectLayer) {
    }
    
    override fun onReset(effectLayer: EffectLayer) {
    }
}
