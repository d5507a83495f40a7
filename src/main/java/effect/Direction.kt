package effect

/**
 * Matching is by substring, so "xy" sets both axes. Rotation needs the exact "cw" or "ccw".
 */
class Direction(direction: String) {
    val hasX = direction.contains("x")
    val hasY = direction.contains("y")
    val clockwise = direction == "cw"
    val counterClockwise = direction == "ccw"
}
