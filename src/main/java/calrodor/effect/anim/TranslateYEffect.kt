package calrodor.effect.anim

import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer
import size.SizeInfo

/**
 * percent 기반 View y 를 설정 및 관리하는 클래스
 *
 * @property fromValue y start 값
 * @property toValue y end 값
 */
class TranslateYEffect(
    fromPercent: Float = 0f,
    toPercent: Float = 0f,
    fromValue: Float = 0f,
    toValue: Float = 0f,
    sizeInfo: SizeInfo? = null,
) : PercentEffect(fromPercent, toPercent, fromValue, toValue, sizeInfo) {
    private var lastValue = 0f

    override fun setInitial(effectLayer: EffectLayer, percent: Float) {
        val progress = interpolate(percent)
        // Sets y absolutely once; later frames add deltas so other changes to y are kept.
        effectLayer.y = progress
        lastValue = progress
    }

    override fun advance(effectLayer: EffectLayer, percent: Float) {
        val progress = interpolate(percent)
        // Adds only the change since the last frame. Example: last 40, now 25 moves y by -15.
        val diff = progress - lastValue
        effectLayer.y += diff
        lastValue += diff
    }
}
