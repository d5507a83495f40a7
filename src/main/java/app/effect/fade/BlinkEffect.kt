package app.effect.fade

import com.naver.webtoon.toonviewer.items.effect.effects.EffectBase

class BlinkEffect(startPercent: Int, val loop: Int, val duration: Long, val defOpacity: Float) :
    EffectBase(startPercent) {

    init {
        // Each effect owns its own handler, which reads loop, duration and defOpacity from it.
        setHandler(BlinkEffectHandler(this))
    }
}
