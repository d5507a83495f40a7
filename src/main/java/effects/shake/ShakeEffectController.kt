package effects.shake

import com.naver.webtoon.toonviewer.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.items.effect.effects.LayerEffect
import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer

class ShakeEffectController(private val effect: ShakeEffect) : LayerEffect() {

    private var animator: ShakeEffectAnimator? = null

    /**
     * Stops the animator before releasing it. Afterwards the controller has no animator until
     * onAttach runs again.
     */
    override fun onDetach(effectLayer: EffectLayer) {
        onStop(effectLayer)
        if (animator != null) {
            animator!!.release()
            animator = null
        }
    }

    override fun update(effectLayer: EffectLayer, value: Float) {

    }

    override fun onPlay(effectLayer: EffectLayer, value: Float) {
        // A looping effect (loop == -1) can play from status NONE. A finite effect does not start
        // from NONE.
        if (effect.status === EffectStatus.NONE && effect.loop != -1) return
        if (animator != null) animator!!.start()
    }

    override fun onAttach(effectLayer: EffectLayer) {
        // A new animator is built on every attach, so it always reads the effect's current
        // settings.
        animator = ShakeEffectAnimator(effectLayer, effect)
    }

    override fun onReset(effectLayer: EffectLayer, value: Float) {
        if (animator != null) animator!!.reset()
    }

    override fun onStop(effectLayer: EffectLayer) {
        if (animator != null) {
            animator!!.stop()
        }
    }
}
