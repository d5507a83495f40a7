/*
 * Subclasses ExposureFlags and re-exposes both roundToInt overloads as static methods that
 * delegate directly, so NaN rejection and clamping behave identically.
 */
package app.rounding

import kotlin.SinceKotlin

class NumberRounder : ExposureFlags() {

    companion object {

        @JvmStatic
        @SinceKotlin("1.2")
        fun roundToInt(value: Double): Int {
            return ExposureFlags.roundToInt(value)
        }

        @JvmStatic
        @SinceKotlin("1.2")
        fun roundToInt(value: Float): Int {
            return ExposureFlags.roundToInt(value)
        }

    }

}
