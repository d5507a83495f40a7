package com.naver.linewebtoon.mvvmbase.adapter

/**
 * Orders pairs by their Int key in ascending order and ignores the data.
 */
class PairFirstComparator : Comparator<Pair<Int, Any>> {
    override fun compare(left: Pair<Int, Any>, right: Pair<Int, Any>): Int {
        // compareValues avoids the overflow that subtraction would cause.
        return compareValues(left.first, right.first)
    }
}
