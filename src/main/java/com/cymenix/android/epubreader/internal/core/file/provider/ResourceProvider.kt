/*
 * Opens bundled files under the epubreader assets folder and logs each requested path to
 * Nelo2Logger first. The path is appended as given, so "js/bridge.js" opens
 * epubreader/js/bridge.js, and a missing asset throws IOException.
 */
package com.cymenix.android.epubreader.internal.core.file.provider

import android.content.Context
import com.cymenix.android.epubreader.internal.core.EPubLogger
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import java.io.IOException
import java.io.InputStream

/**
 * The reader's own page resources (its bridge script), from the app's assets under [ASSET_DIR].
 */
class ResourceProvider(
    private val context: Context,
    private val logger: EPubLogger,
    private val nelo2Logger: Nelo2Logger,
) {
    @Throws(IOException::class)
    fun openStream(path: String): InputStream {
        nelo2Logger.log("resource $path")
        return context.assets.open("$ASSET_DIR/$path")
    }

    companion object {
        const val ASSET_DIR = "epubreader"
    }
}
