/*
 * Hosts the reader page and links it both ways. Messages the page posts through the AndroidBridge
 * interface feed a shared flow that bridgeEvents exposes, and evaluate runs scripts in the page
 * and hands out a rising call id. The clients come from the ReaderComponents instance, so that
 * instance must exist when the view is built.
 */
package com.cymenix.android.epubreader.internal.core.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.epubreader2.ReaderComponents
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.atomic.AtomicInteger

/**
 * The web view the reader page runs in. The page posts its events as JSON strings to
 * `window.AndroidBridge.postMessage`; scripts go in through [evaluate].
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class EPubReaderWebView(context: Context) : WebView(context) {
    /**
     * There is no replay, so messages posted while nothing collects are lost. While collectors
     * lag, up to 64 messages wait and the oldest is dropped beyond that, so tryEmit never blocks
     * the page.
     */
    private val events = MutableSharedFlow<String>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val callbackIds = AtomicInteger()

    var isLastChapter: Boolean = false
        private set
    var isLastPage: Boolean = false
        private set

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // The interface is registered in init, before any load, so it is present from the first
        // page this view loads.
        addJavascriptInterface(JsBridge(), BRIDGE_NAME)
        // Built inside ReaderComponents, after its clients.
        ReaderComponents.requireInstance().let {
            webViewClient = it.webViewClientProperty
            webChromeClient = it.chromeClientProperty
        }
    }

    fun bridgeEvents(): Flow<String> = events

    /**
     * Runs [script] in the page and gives back the id of this call.
     */
    fun evaluate(script: String): String {
        // Ids come from a per-view counter, so the first call returns "1" and the next "2". The
        // script runs with no result callback.
        val id = callbackIds.incrementAndGet().toString()
        evaluateJavascript(script, null)
        return id
    }

    fun setLastChapter(lastChapter: Boolean) {
        isLastChapter = lastChapter
    }

    fun setLastPage(lastPage: Boolean) {
        isLastPage = lastPage
    }

    private inner class JsBridge {
        @JavascriptInterface
        fun postMessage(message: String) {
            // The page calls this on the web view's bridge thread, not the main thread, and
            // tryEmit emits without suspending from there.
            events.tryEmit(message)
        }
    }

    companion object {
        const val BRIDGE_NAME = "AndroidBridge"
    }
}
