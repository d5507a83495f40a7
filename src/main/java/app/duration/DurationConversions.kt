/*
 * Public wrappers delegate to private helpers that pack a value into a raw Long with a low-bit
 * unit flag, or scale milliseconds to nanoseconds.
 */
package app.duration

public fun encodeToRawValue(value: Long, unitDiscriminator: Int): Long = encodeAsRawValue(value, unitDiscriminator)
public fun fastEncodeMillisToRawValue(value: Long): Long = encodeMillisAsRawValue(value)
public fun millisToNanos(value: Long): Long = fastMillisToNanos(value)

// The value is shifted left by one; the lowest bit holds the unit flag.
private fun encodeAsRawValue(normalValue: Long, unitDiscriminator: Int): Long =
    DurationValue.fromRawValue((normalValue shl 1) + unitDiscriminator)
/**
 * Always adds flag 1, so 5 ms packs as (5 shl 1) + 1 = 11.
 */
private fun encodeMillisAsRawValue(normalMillis: Long): Long =
    DurationValue.fromRawValue((normalMillis shl 1) + 1)

/**
 * Multiplies by one million, so 3 ms gives 3,000,000 ns.
 */
private fun fastMillisToNanos(millis: Long): Long = millis.times(1_000_000)
