package effects.shake

import com.naver.webtoon.toonviewer.items.effect.effects.EffectAnimator
import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer
import effect.Direction
import geometry.Offset

class ShakeEffectAnimator internal constructor(
    private val effectLayer: EffectLayer,
    effect: ShakeEffect
) : EffectAnimator() {

    private val direction: Direction
    private val durationMs: Long
    private val offsets: Array<Offset>
    private val frameTicks = IntArray(7)
    private val loopCount: Int
    private var loopsDone = 0

    private var segmentIndex = 0
    private var frameIndex = 0

    init {
        frameDuration.let { setFrameInterval(it) }
        direction = effect.direction
        // A duration of zero or less falls back to 450 ms.
        durationMs = if (effect.duration > 0) effect.duration else 450L
        loopCount = effect.loop
        // Strength is multiplied by the size scale, or by 1 when there is no sizeInfo.
        val strength = effect.strength * (effect.sizeInfo?.scale ?: 1f)
        offsets = when {
            // Both axes read the paired table. X alone uses positiveOffsets, and any other
            // direction moves only on Y using negativeOffsets.
            direction.hasX && direction.hasY -> arrayOf(
                Offset(offsetTable[0][0] * strength, offsetTable[0][1] * strength),
                Offset(offsetTable[1][0] * strength, offsetTable[1][1] * strength),
                Offset(offsetTable[2][0] * strength, offsetTable[2][1] * strength),
                Offset(offsetTable[3][0] * strength, offsetTable[3][1] * strength),
                Offset(offsetTable[4][0] * strength, offsetTable[4][1] * strength),
                Offset(offsetTable[5][0] * strength, offsetTable[5][1] * strength),
                Offset(offsetTable[6][0] * strength, offsetTable[6][1] * strength)
            )
            direction.hasX -> arrayOf(
                Offset(positiveOffsets[0] * strength, 0f),
                Offset(positiveOffsets[1] * strength, 0f),
                Offset(positiveOffsets[2] * strength, 0f),
                Offset(positiveOffsets[3] * strength, 0f),
                Offset(positiveOffsets[4] * strength, 0f),
                Offset(positiveOffsets[5] * strength, 0f),
                Offset(positiveOffsets[6] * strength, 0f)
            )
            else -> arrayOf(
                Offset(0f, negativeOffsets[0] * strength),
                Offset(0f, negativeOffsets[1] * strength),
                Offset(0f, negativeOffsets[2] * strength),
                Offset(0f, negativeOffsets[3] * strength),
                Offset(0f, negativeOffsets[4] * strength),
                Offset(0f, negativeOffsets[5] * strength),
                Offset(0f, negativeOffsets[6] * strength)
            )
        }
        for (i in frameTicks.indices) {
            // Ticks per segment are the total duration split by that segment's weight, e.g. 450 ms
            // * 0.17 / 10 ms = 7.65, rounded to 8 ticks at scale 1.
            var tick = Math.round(durationMs * frameWeights[i] / (frameDuration * (effect.sizeInfo?.scale ?: 1f)))
            // A segment needs at least one tick, since onTick divides its offset by this count.
            if (tick <= 0) tick = 1
            frameTicks[i] = tick
        }
    }

    override fun onTick() {
        // Once a segment's ticks are used up, the next tick starts the following segment, wrapping
        // from the last one back to the first.
        if (frameIndex == frameTicks[segmentIndex]) {
            frameIndex = 0
            segmentIndex = (segmentIndex + 1) % frameTicks.size
            // A loop counts as done only when the segment index wraps to 0. A loopCount of -1
            // never counts and keeps shaking until stopped.
            if (segmentIndex == 0 && loopCount != -1) {
                loopsDone++
                if (loopsDone >= loopCount) {
                    stop()
                    return
                }
            }
        }
        // Each segment's offset is spread evenly over its ticks, so the layer has moved by the
        // full offset when the segment ends.
        val deltaX = offsets[segmentIndex].x / frameTicks[segmentIndex]
        val deltaY = offsets[segmentIndex].y / frameTicks[segmentIndex]
        effectLayer.x += deltaX
        effectLayer.y += deltaY
        frameIndex++
    }

    /**
     * Sets the counters back so that the next start begins again at the first segment with no
     * loops counted.
     */
    fun reset() {
        segmentIndex = 0
        frameIndex = 0
        loopsDone = 0
        stop()
    }

    companion object {
        private var frameDuration: Long = 10

        private val positiveOffsets = floatArrayOf(2f, -4f, 3f, -3f, 4f, -3f, 1f)
        private val negativeOffsets = floatArrayOf(-2f, 4f, -3f, 3f, -4f, 3f, -1f)
        private val offsetTable = arrayOf(
            floatArrayOf(1f, 2f),
            floatArrayOf(1f, -4f),
            floatArrayOf(-4f, 4f),
            floatArrayOf(2f, -4f),
            floatArrayOf(2f, 4f),
            floatArrayOf(-3f, -4f),
            floatArrayOf(1f, 2f)
        )
        /**
         * The seven weights add up to 1.0, so the segment ticks together take roughly durationMs.
         */
        private val frameWeights = floatArrayOf(0.1f, 0.17f, 0.16f, 0.17f, 0.16f, 0.19f, 0.05f)
    }
}
