package calrodor.effect.anim

import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer

/**
 * percent 기반 View rotation 을 설정 및 관리하는 클래스
 *
 * @property fromValue Rotation start 값
 * @property toValue Rotation end 값
 */
class RotationEffect(
    fromPercent: Float = 0f,
    toPercent: Float = 0f,
    fromValue: Float = 0f,
    toValue: Float = 0f,
) : PercentEffect(fromPercent, toPercent, fromValue, toValue) {
    private var lastValue = 0f

    override fun setInitial(effectLayer: EffectLayer, percent: Float) {
        val progress = interpolate(percent)
        // Sets rotation absolutely once; later frames add deltas so other rotation changes are
        // kept.
        effectLayer.rotation = progress
        lastValue = progress
    }

    override fun advance(effectLayer: EffectLayer, percent: Float) {
        val progress = interpolate(percent)
        // Adds only the change since the last frame. Example: last 30, now 45 rotates a further
        // 15.
        val diff = progress - lastValue
        effectLayer.rotation += diff
        lastValue += diff
    }
}
