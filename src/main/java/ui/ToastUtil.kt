/*
 * Shows a short toast through the given context, either from a string resource id or from literal
 * text.
 */
package ui

import android.content.Context
import android.widget.Toast

fun showToast(context: Context, resId: Int) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}

fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
