/*
 * open wraps the given source in a new EpubCachedFileReader, replacing any earlier one, and
 * openStream reads entries from whichever reader is current. Calling openStream before any open
 * fails with IOException.
 */
package com.cymenix.android.epubreader.internal.core.file.provider

import app.epub.zip.EpubCachedFileReader
import app.epubreader.model.RandomAccessSource
import com.cymenix.android.epubreader.internal.core.EPubLogger
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import java.io.IOException
import java.io.InputStream

/**
 * The entries of the book that is open in the reader, read from its zip.
 */
internal class ContentFileProvider(
    private val logger: EPubLogger,
    private val nelo2Logger: Nelo2Logger,
) {
    /**
     * Volatile so that a reader set by open on one thread is seen by openStream on another.
     */
    @Volatile
    private var reader: EpubCachedFileReader? = null

    fun open(loadFile: RandomAccessSource) {
        reader = EpubCachedFileReader(loadFile)
        nelo2Logger.log("content opened, length=${loadFile.length()}")
    }

    @Throws(IOException::class)
    fun openStream(path: String): InputStream {
        val current = reader ?: throw IOException("no book is open")
        logger.debug("content $path")
        return current.openStream(path)
    }
}
