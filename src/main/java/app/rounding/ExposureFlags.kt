/*
 * Static helpers round Double and Float to Int, rejecting NaN with IllegalArgumentException.
 */
package app.rounding

import kotlin.SinceKotlin

open class ExposureFlags : RoundingBase() {

    companion object {

        @JvmStatic
        @SinceKotlin("1.2")
        fun roundToInt(value: Double): Int {
            // NaN fails every comparison below, so it must be rejected before the clamp checks.
            if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")

            // Values outside the Int range are clamped instead of overflowing.
            return if (value > Int.MAX_VALUE) Int.MAX_VALUE
            else if (value < Int.MIN_VALUE) Int.MIN_VALUE
            else Math.round(value).toInt()
        }

        @JvmStatic
        @SinceKotlin("1.2")
        fun roundToInt(value: Float): Int {
            if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")

            // Math.round on a Float already returns Int, so no explicit clamp is needed here.
            return Math.round(value)
        }

    }

}
