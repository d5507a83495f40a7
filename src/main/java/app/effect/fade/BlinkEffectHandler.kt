package app.effect.fade

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.naver.webtoon.toonviewer.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.items.effect.effects.LayerEffect
import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer

class BlinkEffectHandler(private val effect: BlinkEffect) : LayerEffect() {

    private var animator: ObjectAnimator? = null

    override fun prepare(effectLayer: EffectLayer) {
        // no_op
    }

    override fun reset(effectLayer: EffectLayer, playTime: Float) {
        if (animator != null) {
            animator!!.cancel()
        }
        // Restores the resting opacity after cancelling, since a cancelled animator leaves alpha
        // mid-fade.
        effectLayer.alpha = effect.defOpacity
    }


    override fun end(effectLayer: EffectLayer) {
        cancel(effectLayer)
        animator = null
    }

    override fun start(effectLayer: EffectLayer, playTime: Float) {
        // A finite blink does not start while the status is NONE; an infinite one (-1) always
        // starts.
        if (effect.status == EffectStatus.NONE && effect.loop != -1) {
            return
        }
        // With REVERSE mode each fade out or fade back counts as one run, so loop blinks need
        // loop*2-1 repeats; for example, loop 3 gives 5 repeats, 6 runs. -1 repeats forever.
        val loop = if (effect.loop == -1) -1 else effect.loop * 2 - 1

        // Fades from defOpacity to fully transparent, then back.
        val animator = ObjectAnimator.ofFloat(effectLayer, View.ALPHA, effect.defOpacity, 0f)
        animator.duration = effect.duration
        animator.repeatCount = loop
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()

        this.animator = animator
    }

    override fun update(effectLayer: EffectLayer, playTime: Float) {
        // no_op
    }

    override fun cancel(effectLayer: EffectLayer) {
        animator?.cancel()
    }
}
