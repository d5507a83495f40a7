/*
 * Puts the web view into the reader view, moves extra views onto it, and loads pages while the
 * reader is hidden. EPubReaderContentSettingDelegateImpl calls reveal once the bridge's load call
 * succeeds.
 */
package com.cymenix.android.epubreader.internal.data.repository

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.cymenix.android.epubreader.external.view.EPubReaderView
import com.cymenix.android.epubreader.internal.core.view.ContextMenuManager
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the reader view shows: its web view (put into the reader view), the views attached over
 * it, the loaded page; the reader view stays transparent until the page has loaded.
 */
internal class DisplayRepository(
    private val isVisibleState: MutableStateFlow<Boolean>,
    private val context: Context,
    private val epubReaderView: EPubReaderView,
    private val webView: EPubReaderWebView,
    private val contextMenuManager: ContextMenuManager,
) {
    init {
        // The web view is added at construction, filling the reader view. Views attached later
        // draw over it in the default drawing order.
        epubReaderView.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun attachViews(views: Array<out View>) {
        views.forEach { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            epubReaderView.addView(view)
        }
    }

    fun show(page: ContentRepository.ReaderPage) {
        // Only alpha changes, so the view keeps its layout and size while the page loads under its
        // base URL.
        epubReaderView.alpha = 0f
        webView.loadDataWithBaseURL(page.baseUrl, page.html, "text/html", "utf-8", null)
    }

    /** Shows the reader once its page has loaded. */
    fun reveal() {
        epubReaderView.alpha = 1f
    }
}
