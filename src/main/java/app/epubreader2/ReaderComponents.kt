package app.epubreader2

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import app.epubreader.EPubReaderBridgeDelegate
import app.epubreader.EPubReaderController
import chromeclient.EPubReaderWebChromeClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cymenix.android.epubreader.external.delegate.EPubReaderDebugDelegate
import com.cymenix.android.epubreader.external.view.EPubReaderView
import com.cymenix.android.epubreader.internal.core.EPubLogger
import com.cymenix.android.epubreader.internal.core.EpubReaderContext
import com.cymenix.android.epubreader.internal.core.file.provider.ContentFileProvider
import com.cymenix.android.epubreader.internal.core.file.provider.ResourceProvider
import com.cymenix.android.epubreader.internal.core.file.provider.LocalFileProvider
import com.cymenix.android.epubreader.internal.core.log.LimitedQueueWithTime
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.core.view.ContextMenuManager
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebView
import com.cymenix.android.epubreader.internal.core.view.webview.client.EPubReaderWebViewClient
import com.cymenix.android.epubreader.internal.core.view.webview.client.EPubReaderWebViewPathHandler
import com.cymenix.android.epubreader.internal.data.repository.BridgeRepository
import com.cymenix.android.epubreader.internal.data.repository.ContentRepository
import com.cymenix.android.epubreader.internal.data.repository.DisplayRepository
import com.cymenix.android.epubreader.internal.delegate.EPubReaderBridgeDelegateImpl
import com.cymenix.android.epubreader.internal.delegate.EPubReaderContentSettingDelegateImpl
import com.cymenix.android.epubreader.internal.delegate.EPubReaderDebugDelegateImpl
import epubreader.PageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers

/**
 * Initializes and manages all core components required for EPUB reading.
 */
class ReaderComponents(
    epubView: EPubReaderView
) {
    // Registered as the current instance before any component is built
    init {
        instanceHash = hashCode()
        // Overwrites any earlier instance, so the last constructed reader wins.
        InstanceHolder.setInstance(this)
    }

    val context: Context = epubView.context

    /**
     * Starts at PageSize(0, 0). readerContext and contentSettingDelegate get this same flow, so a
     * write by either is seen by both.
     */
    private val scrollState = MutableStateFlow(PageSize(0, 0))
    /**
     * Starts visible. It is shared with displayRepository and exposed through
     * visibilityStateProperty.
     */
    private val visibilityState = MutableStateFlow(true)
    /**
     * One scope is shared by readerContext, contextMenuManager, bridgeRepository and
     * contentSettingDelegate.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * A single Gson serves both the logger and the bridge repository.
     */
    private val gson: Gson = GsonBuilder().create()

    val scopeProperty: CoroutineScope
        get() = scope

    val scrollStateProperty: MutableStateFlow<PageSize>
        get() = scrollState

    /**
     * Properties are initialized in declaration order, so each component below may only take ones
     * declared above it. Moving a declaration earlier would pass a not-yet-initialized null
     * reference.
     */
    private val readerContext = EpubReaderContext(
        context = context,
        scope = scope,
        pageSize = scrollState
    )

    private val logger = Nelo2Logger(
        context = readerContext,
        queue = LimitedQueueWithTime(5000),
        gson = gson
    )

    private val core = EPubLogger(readerContext)

    private val contentFileProvider = ContentFileProvider(
        logger = core,
        nelo2Logger = logger
    )

    private val fileProvider = LocalFileProvider(context)

    private val resourceProvider = ResourceProvider(
        context = context,
        logger = core,
        nelo2Logger = logger
    )

    private val pathHandler = EPubReaderWebViewPathHandler(
        logger = core,
        nelo2Logger = logger,
        contentFileProvider = contentFileProvider,
        fileProvider = fileProvider,
        resourceProvider = resourceProvider
    )

    private val assetLoader = WebViewAssetLoader.Builder()
        .setDomain("appassets.androidplatform.net")
        .addPathHandler("/", pathHandler)
        .setHttpAllowed(true)
        .build()

    private val webViewClient = EPubReaderWebViewClient(
        logger = core,
        nelo2Logger = logger,
        assetLoader = assetLoader
    )

    private val chromeClient = EPubReaderWebChromeClient(
        logger = core,
        nelo2Logger = logger
    )

    private val webView = EPubReaderWebView(context)

    private val contextMenuManager = ContextMenuManager(
        scope = scope,
        webView = webView
    )

    private val bridgeRepository = BridgeRepository(
        context = context,
        scope = scope,
        logger = core,
        nelo2Logger = logger,
        gson = gson,
        ePubReaderWebView = webView,
        contextMenuManager = contextMenuManager
    )

    /**
     * Note the swap: fileProvider here is the ContentFileProvider, while the LocalFileProvider
     * goes in as webViewFileProvider.
     */
    private val contentRepository = ContentRepository(
        resourceProvider = resourceProvider,
        fileProvider = contentFileProvider,
        webViewFileProvider = fileProvider
    )

    private val displayRepository = DisplayRepository(
        isVisibleState = visibilityState,
        context = context,
        epubReaderView = epubView,
        webView = webView,
        contextMenuManager = contextMenuManager
    )

    private val debugDelegate = EPubReaderDebugDelegateImpl(
        logger = core,
        contentRepository = contentRepository,
        bridgeRepository = bridgeRepository
    )

    private val contentSettingDelegate = EPubReaderContentSettingDelegateImpl(
        scope = scope,
        logger = core,
        nelo2Logger = logger,
        scrollState = scrollState,
        bridgeRepository = bridgeRepository,
        contentRepository = contentRepository,
        displayRepository = displayRepository
    )

    /**
     * Takes the Nelo2Logger as logger, unlike the other delegates, which get EPubLogger.
     */
    private val bridgeDelegate = EPubReaderBridgeDelegateImpl(
        logger = logger,
        bridgeRepository = bridgeRepository,
        displayRepository = displayRepository
    )

    /**
     * Getters expose interface types, which keeps the Impl classes out of callers' view.
     */
    val debugDelegateProperty: EPubReaderDebugDelegate
        get() = debugDelegate

    val contentSettingDelegateProperty: EPubReaderController
        get() = contentSettingDelegate

    val chromeClientProperty: WebChromeClient
        get() = chromeClient

    val webViewClientProperty: WebViewClient
        get() = webViewClient

    val webViewProperty: EPubReaderWebView
        get() = webView

    val loggerProperty: Nelo2Logger
        get() = logger

    val bridgeDelegateProperty: EPubReaderBridgeDelegate
        get() = bridgeDelegate

    val visibilityStateProperty: MutableStateFlow<Boolean>
        get() = visibilityState

    val core_: EPubLogger
        get() = core

    val resourceProviderProperty: ResourceProvider
        get() = resourceProvider

    companion object InstanceHolder {
        /**
         * The holder keeps a reader that holds a Context; setInstance(null) drops it.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: ReaderComponents? = null
        private var instanceHash: Int? = null

        /**
         * Returns null before the first reader is built or after setInstance(null).
         */
        fun getInstance(): ReaderComponents? = instance

        fun setInstance(reader: ReaderComponents?) {
            instance = reader
        }

        /**
         * Throws IllegalArgumentException with this message when no reader is set.
         */
        fun requireInstance(): ReaderComponents =
            requireNotNull(getInstance()) { "EPubReaderView isn't initialized" }
    }
}
