/*
 * fromRawValue returns the given long unchanged, so its input and result are always equal.
 */
package app.duration

/** A duration kept as one raw long: the value shifted left by one, the lowest bit the unit (0 nanoseconds, 1 milliseconds). */
object DurationValue {

    @JvmStatic
    fun fromRawValue(rawValue: Long): Long = rawValue
}
