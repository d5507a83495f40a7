package app.epubreader.model

import java.io.IOException
import java.io.RandomAccessFile

/**
 * Each call wraps the same file, so closing the returned source closes this RandomAccessFile too.
 */
fun RandomAccessFile.asRandomAccess(): RandomAccessSource = object : RandomAccessSource {
    @Throws(IOException::class)
    override fun seek(position: Long) {
        this@asRandomAccess.seek(position)
    }

    @Throws(IOException::class)
    override fun read(byteArray: ByteArray, offset: Int, len: Int): Int {
        return this@asRandomAccess.read(byteArray, offset, len)
    }

    @Throws(IOException::class)
    override fun length(): Long {
        return this@asRandomAccess.length()
    }

    @Throws(IOException::class)
    override fun close() {
        this@asRandomAccess.close()
    }
}
