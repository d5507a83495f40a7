package display2

/**
 * Immutable pair of float coordinates with value equality.
 */
data class Vec2(
    val x: Float,
    val y: Float,
)
