package epubreader

/**
 * The line height scales the reader's spacing control offers, smallest first.
 */
data class LineHeightsConfiguration(val heights: List<Float>)
