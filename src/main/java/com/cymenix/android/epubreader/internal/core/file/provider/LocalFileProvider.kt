/*
 * Opens a file given by a path relative to filesDir, after making both the directory and the
 * target canonical.
 */
package com.cymenix.android.epubreader.internal.core.file.provider

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * Files the app keeps for the reader in its own files directory (such as downloaded fonts).
 */
internal class LocalFileProvider(private val context: Context) {
    @Throws(IOException::class)
    fun openStream(path: String): InputStream {
        val dir = context.filesDir.canonicalFile
        val file = File(dir, path).canonicalFile
        // Canonical paths resolve ".." and links, so "../x" ends up outside filesDir and is
        // refused. The trailing separator keeps a sibling such as files2 from matching, and also
        // refuses the directory itself.
        if (!file.path.startsWith(dir.path + File.separator)) throw IOException("outside files: $path")
        return FileInputStream(file)
    }
}
