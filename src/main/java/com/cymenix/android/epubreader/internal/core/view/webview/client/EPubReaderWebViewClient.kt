/*
 * Sends every resource request of the reader page through the WebViewAssetLoader, and reports
 * failed loads to both EPubLogger and the Nelo2Logger trace.
 */
package com.cymenix.android.epubreader.internal.core.view.webview.client

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import com.cymenix.android.epubreader.internal.core.EPubLogger
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger

/**
 * Answers the reader page's requests from [assetLoader] and logs its load errors.
 */
internal class EPubReaderWebViewClient(
    private val logger: EPubLogger,
    private val nelo2Logger: Nelo2Logger,
    private val assetLoader: WebViewAssetLoader,
) : WebViewClient() {

    /**
     * If the loader returns null for a URL that none of its handlers serve, the web view fetches
     * the request itself.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        assetLoader.shouldInterceptRequest(request.url)

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        logger.warn("load error ${request.url}: ${error.description}")
        // Going through logError puts the failure in logcat along with the recent trace, then adds
        // it to the trace queue.
        nelo2Logger.logError("load error ${request.url}: ${error.description}")
    }
}
