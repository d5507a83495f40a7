package epubreader

/**
 * The font size scales the reader's size control offers, smallest first.
 */
data class FontSizesConfiguration(val sizes: List<Float>)
