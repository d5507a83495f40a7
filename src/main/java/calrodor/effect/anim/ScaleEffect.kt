package calrodor.effect.anim

import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer

/**
 * percent 기반 View scale 을 설정 및 관리하는 클래스
 *
 * @property fromValue Scale start 값
 * @property toValue Scale end 값
 */
class ScaleEffect(
    fromPercent: Float = 0f,
    toPercent: Float = 0f,
    fromValue: Float = 0f,
    toValue: Float = 0f,
) : PercentEffect(fromPercent, toPercent, fromValue, toValue) {
    private var lastValue = 0f

    override fun setInitial(effectLayer: EffectLayer, percent: Float) {
        val progress = interpolate(percent)
        // Both axes get the same value, so the scale stays uniform.
        effectLayer.scaleX = progress
        effectLayer.scaleY = progress
        lastValue = progress
    }

    override fun advance(effectLayer: EffectLayer, percent: Float) {
        val progress = interpolate(percent)
        // Adds the delta to both axes. Example: last 1.0, now 1.2 adds 0.2 to scaleX and scaleY.
        val diff = progress - lastValue
        effectLayer.scaleX += diff
        effectLayer.scaleY += diff
        lastValue += diff
    }
}
