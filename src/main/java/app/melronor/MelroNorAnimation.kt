package app.melronor

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.naver.webtoon.toonviewer.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.items.effect.effects.LayerEffect
import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer

class MelroNorAnimation(private val effect: MelroNor) : LayerEffect() {
    private var animator: ObjectAnimator? = null
    /**
     * Left at 0 to 0 when direction is null or neither flag is set, so playing does not rotate.
     */
    private val rotationRange = FloatArray(2) // [start,end]顺时针，[end,start]逆时针
    private var startRotation: Float = 0f //开始播放动画时的角度


    override fun prepare(effectLayer: EffectLayer) {
        effect.direction?.let {
            if (it.clockwise) {
                rotationRange[0] = 0f
                rotationRange[1] = 360f
            } else if (it.counterClockwise) {
                rotationRange[0] = 360f
                rotationRange[1] = 0f
            }
        }
        // Captured before any animation runs so reset can restore the layer's original angle.
        startRotation = effectLayer.rotation
    }

    override fun reset(effectLayer: EffectLayer, progress: Float) {
        // 停止动画
        animator?.cancel()
        // 恢复原样
        effectLayer.rotation = startRotation
    }

    override fun release(effectLayer: EffectLayer) {
        stop(effectLayer)
        animator = null
    }

    /**
     * Skips playing when status is NONE unless loop is -1, which always plays.
     */
    override fun play(effectLayer: EffectLayer, progress: Float) {
        // 匀速运动，稳定的效果.
        if (effect.getStatus() != EffectStatus.NONE || effect.loop == -1) {
            // A new animator is built on every play; an earlier one is replaced without being
            // cancelled here.
            animator = ObjectAnimator.ofFloat(
                effectLayer,
                View.ROTATION,
                rotationRange[0],
                rotationRange[1]
            ).apply {
                interpolator = LinearInterpolator()
                duration = effect.duration
                // -1 equals ObjectAnimator.INFINITE, so that loop value repeats forever.
                repeatCount = effect.loop
                repeatMode = ObjectAnimator.RESTART
            }
            animator?.start()
        }
    }

    override fun stop(effectLayer: EffectLayer) {
        // 停止动画，不动效果.
        animator?.cancel()
    }

    /**
     * Rotation is time driven by the animator, so scroll progress is ignored.
     */
    override fun update(effectLayer: EffectLayer, progress: Float) {

    }
}
