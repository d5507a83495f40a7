/*
 * Turns an EPUB source into the first page the reader shows. open loads the book into
 * ContentFileProvider, finds the package document through container.xml, takes the first spine
 * item's href, reads that chapter as UTF-8, and adds the bridge script tag. All XML goes through
 * one pull-parse helper that passes each start tag to a callback.
 */
package com.cymenix.android.epubreader.internal.data.repository

import android.util.Xml
import app.epubreader.model.RandomAccessSource
import com.cymenix.android.epubreader.internal.core.file.provider.ContentFileProvider
import com.cymenix.android.epubreader.internal.core.file.provider.ResourceProvider
import com.cymenix.android.epubreader.internal.core.file.provider.LocalFileProvider
import com.cymenix.android.epubreader.internal.core.view.webview.client.EPubReaderWebViewPathHandler
import java.io.IOException
import org.xmlpull.v1.XmlPullParser

/**
 * The book's content: opens the EPUB, finds its first chapter through META-INF/container.xml and
 * the package document's spine, and gives the reader page for it (the chapter with the reader's
 * bridge script).
 */
internal class ContentRepository(
    private val resourceProvider: ResourceProvider,
    private val fileProvider: ContentFileProvider,
    private val webViewFileProvider: LocalFileProvider,
) {
    data class ReaderPage(val baseUrl: String, val html: String)

    @Throws(IOException::class)
    fun open(loadFile: RandomAccessSource): ReaderPage {
        /**
         * This runs before any entry is read, because every read below goes through fileProvider.
         */
        fileProvider.open(loadFile)
        /**
         * Only the first rootfile tag counts. A container with none, or a rootfile without
         * full-path, makes open throw IOException.
         */
        val opfPath = attribute("META-INF/container.xml", "rootfile", "full-path")
            ?: throw IOException("no rootfile in container.xml")
        /**
         * With full-path "OEBPS/content.opf" and a first spine href "text/ch1.xhtml", the chapter
         * is "OEBPS/text/ch1.xhtml".
         */
        val chapter = opfDir(opfPath) + firstChapter(opfPath)
        val html = fileProvider.openStream(chapter).use { it.readBytes().toString(Charsets.UTF_8) }
        /**
         * Relative links in the chapter resolve against this base URL, so they stay under the same
         * book/ prefix.
         */
        return ReaderPage("$ORIGIN/${EPubReaderWebViewPathHandler.BOOK}$chapter", withBridge(html))
    }

    private fun firstChapter(opfPath: String): String {
        // The whole package document is parsed before the lookup, so manifest items are found
        // wherever they sit relative to the spine. A later item with the same id replaces an
        // earlier one.
        val hrefs = HashMap<String, String>()
        var first: String? = null
        parse(opfPath) { parser ->
            when (parser.name) {
                "item" -> hrefs[parser.getAttributeValue(null, "id")] = parser.getAttributeValue(null, "href")
                "itemref" -> if (first == null) first = parser.getAttributeValue(null, "idref")
            }
        }
        // If the spine has no itemref, or its first idref names no manifest item, open fails with
        // IOException.
        return first?.let { hrefs[it] } ?: throw IOException("empty spine in $opfPath")
    }

    private fun attribute(path: String, tag: String, name: String): String? {
        var value: String? = null
        parse(path) { parser -> if (value == null && parser.name == tag) value = parser.getAttributeValue(null, name) }
        return value
    }

    private fun parse(path: String, onStartTag: (XmlPullParser) -> Unit) {
        fileProvider.openStream(path).use { stream ->
            val parser = Xml.newPullParser()
            // A null encoding lets the parser detect it from the document. The stream closes when
            // parsing ends or throws.
            parser.setInput(stream, null)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) onStartTag(parser)
            }
        }
    }

    /**
     * "OEBPS/content.opf" gives "OEBPS/", and a package document at the root, "content.opf", gives
     * an empty prefix.
     */
    private fun opfDir(opfPath: String): String = opfPath.substringBeforeLast('/', "").let { if (it.isEmpty()) it else "$it/" }

    private fun withBridge(html: String): String {
        val script = "<script src=\"$ORIGIN/${EPubReaderWebViewPathHandler.READER}$BRIDGE_SCRIPT\"></script>"
        val end = html.lastIndexOf("</body>", ignoreCase = true)
        // "<p>x</p></body></html>" becomes "<p>x</p><script…></script></body></html>". The last
        // closing tag is matched in any letter case, and a page without one gets the script tag
        // appended.
        return if (end < 0) html + script else html.substring(0, end) + script + html.substring(end)
    }

    companion object {
        const val ORIGIN = "https://appassets.androidplatform.net"
        const val BRIDGE_SCRIPT = "bridge.js"
    }
}
