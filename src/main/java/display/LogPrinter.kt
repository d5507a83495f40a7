/*
 * Hands Logger.debug the pattern "[%s] %s" with the tag and the message as its two arguments.
 */
package display

import logging.Logger

/** Debug lines tagged with their source, printed through the app's Logger. */
object LogPrinter {

    fun debug(tag: String, message: String) {
        Logger.debug("[%s] %s", tag, message)
    }
}
