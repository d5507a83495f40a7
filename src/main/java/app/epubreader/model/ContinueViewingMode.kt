package app.epubreader.model

/**
 * toString prints the EPubReader-prefixed name rather than this class name.
 */
data class ContinueViewingMode(
    val enable: Boolean = false,
) {
    override fun toString(): String {
        return "EPubReaderContinueViewingMode(enable=$enable)"
    }
}
