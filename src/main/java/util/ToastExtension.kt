/*
 * Lets any Context show a short toast, with null text turned into an empty string before it is
 * passed to ui.showToast.
 */
package util

import android.content.Context

/** Shows [text] in a short toast. */
fun Context.showToast(text: String?) {
    ui.showToast(this, text ?: "")
}
