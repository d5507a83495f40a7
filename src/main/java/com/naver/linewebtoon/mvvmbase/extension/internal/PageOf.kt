/*
 * Splits a list into pages of a given size and returns one page as a new list.
 */
package com.naver.linewebtoon.mvvmbase.extension.internal

/**
 * The [page]th slice of [size] items; page numbers past the last page wrap round to the first.
 */
fun <T> List<T>.pageOf(page: Int, size: Int = 6): List<T> {
    if (isEmpty()) return emptyList()
    // Ceiling division, so size must be positive. 14 items in pages of 6 give 3 pages; page 3 is
    // then items 0 to 5, and page -1 is items 12 and 13.
    val pages = (this.size + size - 1) / size
    val from = Math.floorMod(page, pages) * size
    return subList(from, minOf(from + size, this.size)).toList()
}
