package calrodor.effect.anim

import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer
import size.SizeInfo

/**
 * percent 기반 View x 를 설정 및 관리하는 클래스
 *
 * @property fromValue x start 값
 * @property toValue x end 값
 */
class TranslateXEffect(
    fromPercent: Float = 0f,
    toPercent: Float = 0f,
    fromValue: Float = 0f,
    toValue: Float = 0f,
    sizeInfo: SizeInfo? = null,
) : PercentEffect(fromPercent, toPercent, fromValue, toValue, sizeInfo) {
    private var lastValue = 0f

    override fun setInitial(effectLayer: EffectLayer, percent: Float) {
        val progress = interpolate(percent)
        // Sets x absolutely once; later frames add deltas so other changes to x are kept.
        effectLayer.x = progress
        lastValue = progress
    }

    override fun advance(effectLayer: EffectLayer, percent: Float) {
        val progress = interpolate(percent)
        // Adds only the change since the last frame. Example: last 10, now 15 moves x by 5 on top
        // of its current value.
        val diff = progress - lastValue
        effectLayer.x += diff
        lastValue += diff
    }
}
