package ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {
    override fun contains(value: Int): Boolean {
        return first <= value && value <= last
    }

    override fun isEmpty(): Boolean {
        return first > last
    }

    override fun equals(other: Any?): Boolean {
        if (other !is IntRange) return false

        // All empty ranges are equal whatever their bounds, so 5..1 equals EMPTY. hashCode returns
        // -1 for each of them to match.
        return isEmpty() && other.isEmpty() || first == other.first && last == other.last
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * first + last
    }

    override val endInclusive: Int
        get() = last

    override val start: Int
        get() = first

    override fun toString(): String {
        return "$first..$last"
    }

    companion object {
        /**
         * 1..0 is the canonical empty range.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
