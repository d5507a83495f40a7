package calrodor.effect.anim

import android.graphics.Rect
import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer
import size.SizeInfo

/**
 * percent 기반 View mClip 을 설정 및 관리하는 클래스
 *
 * @property fromValue Clip start vertical 위치
 * @property toValue Clip end vertical 위치
 */
class TopClipEffect(
    fromPercent: Float = 0f,
    toPercent: Float = 0f,
    fromValue: Float = 0f,
    toValue: Float = 0f,
    sizeInfo: SizeInfo? = null,
) : PercentEffect(fromPercent, toPercent, fromValue, toValue, sizeInfo) {

    /**
     * Sets only the top edge of the shared clip rect and redraws; other edges keep values set
     * elsewhere.
     */
    private fun update(layer: EffectLayer, percent: Float) {
        val currentValue = interpolate(percent).toInt()

        // Creates a full-layer clip rect only when none exists, so several clip effects share and
        // edit one rect.
        layer.setClipRect(layer.getClipRect() ?: Rect(0, 0, layer.width, layer.bottom))

        // The fractional part is truncated by toInt, so the top edge moves in whole pixels.
        layer.getClipRect()?.top = currentValue
        layer.invalidate()
    }

    override fun setInitial(effectLayer: EffectLayer, percent: Float) {
        update(effectLayer, percent)
    }

    override fun advance(effectLayer: EffectLayer, percent: Float) {
        update(effectLayer, percent)
    }
}
