package calrodor.effect.anim

import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer
import kotlin.math.max
import kotlin.math.min
import size.SizeInfo

/**
 * percent 기반 속성값을 설정 및 관리하는 클래스
 *
 * @property fromValue FROM값
 * @property toValue TO값
 */
abstract class PercentEffect(
    private val fromPercent: Float,
    private val toPercent: Float,
    private val fromValue: Float,
    private val toValue: Float,
    private val sizeInfo: SizeInfo? = null,
) {
    /**
     * Reset by prepare and whenever percent drops below fromPercent, so setInitial runs again on
     * the next eligible step.
     */
    private var started = false
    private var finished = false
    /**
     * Signed value change per percent unit, computed in prepare; zero until prepare runs.
     */
    private var speed = 0.0f

    /**
     * percent 를 fromPercent ~ toPercent 범위로 제한한 뒤 해당 위치의 값을 계산한다
     */
    protected fun interpolate(percent: Float): Float {
        // Clamps to [fromPercent, toPercent] after flooring at 0. Example: from 20, to 60, percent
        // 80 gives tp 60.
        val tp = min(max(max(percent, 0F), fromPercent), toPercent)
        return this.getStartValue() + (tp - fromPercent) * this.speed
    }

    fun getStartValue(): Float {
        // Scaled by sizeInfo when present, else by 1, so start and end values are in layer units.
        return fromValue * (sizeInfo?.getScale() ?: 1f)
    }

    fun getEndValue(): Float {
        return toValue * (sizeInfo?.getScale() ?: 1f)
    }

    open fun prepare(effectLayer: EffectLayer) {
        val diffInPercent = Math.abs(fromPercent - toPercent)
        val diffInValue = Math.abs(getStartValue() - getEndValue())

        // Equal fromPercent and toPercent divides by zero, giving infinity or NaN speed.
        this.speed = diffInValue / diffInPercent

        // Restores the sign lost by the two abs calls. Example: start 100, end 0, over 0 to 50
        // percent gives speed -2.
        if (this.getStartValue() > this.getEndValue()) {
            this.speed = -this.speed
        }

        started = false
    }

    /**
     * The finished flag is assigned before the early return so a following effect sees this
     * frame's state.
     */
    fun step(interest: Int, effectLayer: EffectLayer, percent: Float, before: PercentEffect?) {
        finished = percent >= toPercent
        // 앞선 효과가 끝나지 않았으면 시작하지 않는다
        if (before != null && !before.finished) {
            this.started = false
            return
        }
        if (!this.started) {
            this.setInitial(effectLayer, percent)
            this.started = true
        }

        this.finished = percent >= toPercent
        if (percent < fromPercent) {
            this.started = false
        }
        // With a constant value setInitial is reapplied every in-range frame, keeping the layer
        // pinned to it.
        if (percent <= toPercent && this.getStartValue() == this.getEndValue()) {
            this.setInitial(effectLayer, percent)
        }
        this.advance(effectLayer, percent)
    }

    abstract fun setInitial(effectLayer: EffectLayer, percent: Float)
    abstract fun advance(effectLayer: EffectLayer, percent: Float)
}
