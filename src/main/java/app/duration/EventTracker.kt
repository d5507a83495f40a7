/*
 * Holds a fixed disabled flag behind a static accessor, plus four per-thread DecimalFormat slots.
 */
package app.duration

import java.text.DecimalFormat

class EventTracker {

    companion object {

        /**
         * Constant false, so isEnabled always returns false.
         */
        private val enabled: Boolean = false

        // Per-thread formatter slots.
        private val decimalFormats: Array<ThreadLocal<DecimalFormat>> = Array(4) { ThreadLocal<DecimalFormat>() }

        @JvmStatic
        fun isEnabled(): Boolean = enabled

    }

}
