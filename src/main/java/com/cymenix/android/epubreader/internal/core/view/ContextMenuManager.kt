/*
 * Tracks whether the page's text selection is active and fires the clear-selection listener once
 * when an active selection ends. Only active selections are stored, so selection reads null
 * whenever nothing is selected.
 */
package com.cymenix.android.epubreader.internal.core.view

import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebView
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeSelectionChangeVO
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the text selection of the reader page; when a selection ends, the page's selection is
 * cleared through the listener.
 */
internal class ContextMenuManager(
    private val scope: CoroutineScope,
    private val webView: EPubReaderWebView,
) {
    private var clearSelectionListener: (() -> Unit)? = null

    var selection: BridgeSelectionChangeVO? = null
        private set

    fun setClearSelectionListener(listener: () -> Unit) {
        clearSelectionListener = listener
    }

    fun onSelectionChanged(selection: BridgeSelectionChangeVO) {
        val wasActive = this.selection?.isActive == true
        this.selection = selection.takeIf { it.isActive }
        // The listener fires only on a change from active to inactive. Active then inactive calls
        // it, inactive then inactive does not, and nothing happens if no listener is set.
        if (wasActive && !selection.isActive) clearSelectionListener?.invoke()
    }
}
