/*
 * Formats each console message with its source and line number and sends it to both the debug log
 * and Nelo2Logger. It returns true so the WebView does not also log the message itself.
 */
package chromeclient

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.cymenix.android.epubreader.internal.core.EPubLogger
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger

/**
 * Passes the reader page's console output to the reader's logs.
 */
internal class EPubReaderWebChromeClient(
    private val logger: EPubLogger,
    private val nelo2Logger: Nelo2Logger,
) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val message = "[console] ${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})"
        logger.debug(message)
        nelo2Logger.log(message)
        return true
    }
}
