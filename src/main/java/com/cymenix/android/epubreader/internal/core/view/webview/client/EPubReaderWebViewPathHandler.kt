/*
 * Picks a stream by the path's prefix and wraps it in a WebResourceResponse whose MIME type comes
 * from the file extension. Each provider receives the path with its prefix removed. An I/O failure
 * is logged to both loggers and the request goes unanswered.
 */
package com.cymenix.android.epubreader.internal.core.view.webview.client

import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import com.cymenix.android.epubreader.internal.core.EPubLogger
import com.cymenix.android.epubreader.internal.core.file.provider.ContentFileProvider
import com.cymenix.android.epubreader.internal.core.file.provider.ResourceProvider
import com.cymenix.android.epubreader.internal.core.file.provider.LocalFileProvider
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import java.io.IOException
import java.io.InputStream

/**
 * Serves the reader page's requests: book entries under [BOOK], the reader's own resources under
 * [READER], the app's local files under [LOCAL] (the font path of StyleDTO.FontFace).
 */
internal class EPubReaderWebViewPathHandler(
    private val logger: EPubLogger,
    private val nelo2Logger: Nelo2Logger,
    private val contentFileProvider: ContentFileProvider,
    private val fileProvider: LocalFileProvider,
    private val resourceProvider: ResourceProvider,
) : WebViewAssetLoader.PathHandler {

    override fun handle(path: String): WebResourceResponse? {
        return try {
            // For "book/OEBPS/ch1.xhtml" the content provider is asked for "OEBPS/ch1.xhtml". The
            // three prefixes differ, so the order of the checks never changes the branch. A path
            // with none of the prefixes returns null straight from handle.
            val stream: InputStream = when {
                path.startsWith(BOOK) -> contentFileProvider.openStream(path.removePrefix(BOOK))
                path.startsWith(READER) -> resourceProvider.openStream(path.removePrefix(READER))
                path.startsWith(LOCAL) -> fileProvider.openStream(path.removePrefix(LOCAL))
                else -> return null
            }
            // The MIME type is taken from the full path, prefix included.
            WebResourceResponse(mimeType(path), null, stream)
        } catch (e: IOException) {
            logger.logException(e)
            nelo2Logger.logError("path not served: $path")
            null
        }
    }

    companion object {
        const val BOOK = "book/"
        const val READER = "reader/"
        const val LOCAL = "font/"

        /**
         * The query is cut off first, then the text after the last dot is taken.
         * "OEBPS/ch1.xhtml?v=2" gives "xhtml" and so application/xhtml+xml, and "Font.TTF" gives
         * font/ttf. A path with no dot keeps the whole path, which matches nothing and falls to
         * application/octet-stream.
         */
        fun mimeType(path: String): String = when (path.substringBefore('?').substringAfterLast('.').lowercase()) {
            "xhtml", "xml", "opf", "ncx" -> "application/xhtml+xml"
            "html", "htm" -> "text/html"
            "css" -> "text/css"
            "js" -> "application/javascript"
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "gif" -> "image/gif"
            "svg" -> "image/svg+xml"
            "ttf", "otf" -> "font/ttf"
            "woff" -> "font/woff"
            else -> "application/octet-stream"
        }
    }
}
