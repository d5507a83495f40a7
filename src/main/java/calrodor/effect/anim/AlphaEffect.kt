package calrodor.effect.anim

import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer

/**
 * percent 기반 View alpha 를 설정 및 관리하는 클래스
 *
 * @property fromValue Alpha start 값
 * @property toValue Alpha end 값
 */
class AlphaEffect(
    fromPercent: Float = 0f,
    toPercent: Float = 0f,
    fromValue: Float = 0f,
    toValue: Float = 0f,
) : PercentEffect(fromPercent, toPercent, fromValue, toValue) {

    /**
     * Alpha is set absolutely each frame, so another effect changing alpha would be overwritten.
     */
    override fun advance(effectLayer: EffectLayer, percent: Float) {
        effectLayer.alpha = interpolate(percent)
    }

    /**
     * Same as advance, since setting alpha absolutely needs no stored baseline.
     */
    override fun setInitial(effectLayer: EffectLayer, percent: Float) {
        advance(effectLayer, percent)
    }
}
