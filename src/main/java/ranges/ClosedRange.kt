package ranges

interface ClosedRange<T : Comparable<T>> {
    fun contains(value: T): Boolean {
        return value >= start && value <= endInclusive
    }

    val start: T

    val endInclusive: T

    /**
     * Start above endInclusive means empty, so contains is then false for every value.
     */
    fun isEmpty(): Boolean {
        return start > endInclusive
    }
}
