package app.epubreader.model

import java.io.IOException

/**
 * Minimal seek, read, length and close contract, so readers need not depend on RandomAccessFile
 * directly.
 */
interface RandomAccessSource {
    @Throws(IOException::class)
    fun seek(position: Long)

    @Throws(IOException::class)
    fun read(byteArray: ByteArray, offset: Int, len: Int): Int

    @Throws(IOException::class)
    fun length(): Long

    @Throws(IOException::class)
    fun close()
}
