@file:JvmName("Ranges")
@file:JvmMultifileClass

package ranges

fun coerceAtLeastImpl(value: Int, minimumValue: Int): Int {
    return if (value < minimumValue) minimumValue else value
}

fun coerceAtLeastImpl(value: Long, minimumValue: Long): Long {
    return if (value < minimumValue) minimumValue else value
}

fun coerceAtMostImpl(value: Int, maximumValue: Int): Int {
    return if (value > maximumValue) maximumValue else value
}

fun coerceAtMostImpl(value: Float, maximumValue: Float): Float {
    return if (value > maximumValue) maximumValue else value
}

fun coerceAtMostImpl(value: Long, maximumValue: Long): Long {
    return if (value > maximumValue) maximumValue else value
}

fun coerceInImpl(value: Int, minimumValue: Int, maximumValue: Int): Int {
    // An empty target range is an error rather than a silent clamp.
    if (minimumValue > maximumValue)
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (value < minimumValue) return minimumValue
    if (value > maximumValue) return maximumValue
    return value
}

fun downToImpl(value: Int, to: Int): IntProgression {
    // downToImpl(5, 2) yields 5, 4, 3, 2.
    return IntProgression.Companion.fromClosedRange(value, to, -1)
}

fun stepImpl(range: IntProgression, step: Int): IntProgression {
    RangesBase.Companion.checkStepIsPositive(step > 0, step)
    return IntProgression.Companion.fromClosedRange(
        range.first,
        range.last,
        if (range.step > 0) step else -step
    )
}

fun untilImpl(value: Int, to: Int): IntRange {
    // to - 1 would overflow at Int.MIN_VALUE, so that exclusive end returns the empty range.
    // untilImpl(0, 3) gives 0..2.
    if (to <= Integer.MIN_VALUE) return IntRange.Companion.EMPTY
    return IntRange(value, to - 1)
}
