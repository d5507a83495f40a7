package app.epub.zip

import com.cymenix.android.epubreader.internal.core.file.processor.DecompressException

import java.io.IOException
import java.io.InputStream

interface StreamProvider {
    /**
     * Callers must handle both a decompression failure and a plain I/O failure when opening a
     * path.
     */
    @Throws(DecompressException::class, IOException::class)
    fun open(path: String): InputStream
}
