package ranges

import java.util.NoSuchElementException

internal class IntProgressionIterator(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val last: Int

    private var hasRemaining: Boolean

    private var next: Int

    init {
        this.last = last
        // For an empty progression, next is parked at last and hasRemaining is false, so nextInt
        // throws.
        hasRemaining = if (step > 0) first <= last else first >= last
        next = if (hasRemaining) first else last
    }

    override fun hasNext(): Boolean {
        return hasRemaining
    }

    override fun nextInt(): Int {
        val value = next
        // Ends on equality with last rather than comparison, so last must be reachable from first
        // in whole steps, and next never moves past last.
        if (value == last) {
            if (!hasRemaining) {
                throw NoSuchElementException()
            }
            hasRemaining = false
        } else {
            next = value + step
        }
        return value
    }
}
