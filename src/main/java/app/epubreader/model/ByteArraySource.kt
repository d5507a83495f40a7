/*
 * Wraps a byte array in a cursor: seek moves the cursor, read copies bytes from it and advances
 * it, and close frees nothing.
 */
package app.epubreader.model

import java.io.IOException

/**
 * A book held in memory (a decrypted episode), read like a file.
 */
fun ByteArray.asRandomAccess(): RandomAccessSource = object : RandomAccessSource {
    private var position = 0

    override fun seek(position: Long) {
        // Seeking to size itself is allowed; the next read then returns -1.
        if (position < 0 || position > size) throw IOException("seek $position outside 0..$size")
        this.position = position.toInt()
    }

    override fun read(byteArray: ByteArray, offset: Int, len: Int): Int {
        if (position >= size) return -1
        // For example, with size 10, position 8 and len 5, the read copies 2 bytes and leaves
        // position at 10.
        val count = minOf(len, size - position)
        System.arraycopy(this@asRandomAccess, position, byteArray, offset, count)
        position += count
        return count
    }

    override fun length(): Long = size.toLong()

    override fun close() {}
}
