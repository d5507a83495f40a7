/*
 * Drives the reader for its host: loading a book, restyling, moving by progress, and passing taps
 * and position changes to the listeners. Two coroutines started at construction collect the
 * bridge's click and move flows for as long as the scope lives. Each move becomes a PageState,
 * which is kept for getCurrentPosition and the next style change. A load opens the book on the IO
 * dispatcher, shows the page hidden, and then posts the load call, whose result reveals the reader
 * or reports the failure.
 */
package com.cymenix.android.epubreader.internal.delegate

import android.view.View
import app.epub.builder.ToggleBuilder
import app.epubreader.EPubReaderController
import app.epubreader.model.ContinueViewingMode
import app.epubreader.model.PageState
import com.cymenix.android.epubreader.external.model.EPubReaderClick
import com.cymenix.android.epubreader.external.model.builder.EPubReaderStyleBuilder
import com.cymenix.android.epubreader.internal.core.EPubLogger
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.data.model.BridgeResult
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeLoadParameterDTO
import com.cymenix.android.epubreader.internal.data.model.dto.StyleDTO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeClickDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeMoveDataVO
import com.cymenix.android.epubreader.internal.data.repository.BridgeRepository
import com.cymenix.android.epubreader.internal.data.repository.ContentRepository
import com.cymenix.android.epubreader.internal.data.repository.DisplayRepository
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle
import epubreader.EPubReaderLoad
import epubreader.PageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reader's controller: loads a book (its first chapter into the web view, then the bridge's
 * load call with the style and start position), restyles, moves, and reports taps and position.
 */
internal class EPubReaderContentSettingDelegateImpl(
    private val scope: CoroutineScope,
    private val logger: EPubLogger,
    private val nelo2Logger: Nelo2Logger,
    private val scrollState: MutableStateFlow<PageSize>,
    private val bridgeRepository: BridgeRepository,
    private val contentRepository: ContentRepository,
    private val displayRepository: DisplayRepository,
) : EPubReaderController {
    /**
     * Each listener is a single slot: setting one replaces the previous one, and events that
     * arrive before any is set are dropped.
     */
    private var clickListener: EPubReaderController.ClickListener? = null
    private var stateListener: EPubReaderController.StateListener? = null
    /**
     * The last position the page reported, null until the first move arrives.
     */
    private var pageState: PageState? = null
    /**
     * Kept so that a later load without a style of its own uses this one.
     */
    private var style: EPubReaderStyle? = null
    /**
     * Starts as a default ToggleBuilder build and is replaced whole by each setEventListener call.
     */
    var continueViewingMode: ContinueViewingMode = ToggleBuilder().build()
        private set

    init {
        scope.launch {
            // The area's enum name selects the EPubReaderClick constant with the same name.
            bridgeRepository.clickFlow.collect { clickListener?.onClick(EPubReaderClick.valueOf(it.area.name)) }
        }
        scope.launch {
            // The state is stored before the listener is told, so a listener that calls
            // getCurrentPosition sees the new state.
            bridgeRepository.moveFlow.collect { move ->
                toPageState(move).also { pageState = it; stateListener?.onStateChange(it) }
            }
        }
    }

    override fun setClickListener(listener: EPubReaderController.ClickListener) {
        clickListener = listener
    }

    override fun setStateListener(listener: EPubReaderController.StateListener) {
        stateListener = listener
    }

    override fun attachViews(vararg views: View) {
        displayRepository.attachViews(views)
    }

    override fun configureStyle(block: EPubReaderStyleBuilder.() -> Unit) {
        val newStyle = EPubReaderStyleBuilder().apply(block).build()
        style = newStyle
        // The current cfi goes along with the style, or null before any move. A failed result is
        // only logged.
        bridgeRepository.postStyle(toStyleDTO(newStyle), pageState?.cfi) { result -> logFail("style", result) }
    }

    override fun getCurrentPosition(): PageState? = pageState

    override fun setProgress(progress: Float) {
        bridgeRepository.postProgress(progress) { result -> logFail("progress", result) }
    }

    override fun setEventListener(listener: (ToggleBuilder) -> Unit) {
        continueViewingMode = ToggleBuilder().also(listener).build()
    }

    override fun setStateEventListener(listener: () -> EPubReaderLoad) {
        // The listener runs at once on the calling thread, and the book work below runs later
        // inside the scope.
        val load = listener()
        scope.launch {
            try {
                // Opening reads and parses files, so it runs on the IO dispatcher. The steps after
                // it resume on the scope's own dispatcher.
                val page = withContext(Dispatchers.IO) { contentRepository.open(load.loadFile) }
                // The bridge is reset before the new page goes in, and the load call is posted
                // only after the page has been handed to the web view.
                bridgeRepository.reset()
                displayRepository.show(page)
                // Configuration missing from the load stays null. The style comes from load.style,
                // then from the one kept by configureStyle, and otherwise is null.
                bridgeRepository.postLoad(
                    load.fontSizesConfiguration?.let { BridgeLoadParameterDTO.Config.FontSizes(it.sizes) },
                    load.lineHeightsConfiguration?.let { BridgeLoadParameterDTO.Config.LineHeights(it.heights) },
                    (load.style ?: style)?.let(::toStyleDTO),
                    load.cfi,
                    load.bookmarkImageResId,
                ) { result ->
                    if (result is BridgeResult.Success) {
                        // The reader becomes visible only on success. On failure it stays
                        // transparent, as show left it.
                        displayRepository.reveal()
                        load.onSuccess?.invoke()
                    } else {
                        logFail("load", result)
                        // Fail is the only other case of the sealed BridgeResult, so this cast
                        // holds. onFail receives the exception's message, which may be null.
                        load.onFail?.invoke((result as BridgeResult.Fail).exception.message)
                    }
                }
            } catch (e: Exception) {
                // Catches failures from opening the book and from the synchronous steps after it.
                // onFail then gets the message, and no load result arrives through the bridge
                // callback.
                logger.logException(e)
                nelo2Logger.logError("load failed: ${e.message}")
                load.onFail?.invoke(e.message)
            }
        }
    }

    private fun logFail(what: String, result: BridgeResult) {
        // Success results are ignored, and only failures are logged, to both loggers.
        if (result is BridgeResult.Fail) {
            logger.logException(result.exception)
            nelo2Logger.logError("$what failed: ${result.exception.message}")
        }
    }

    private fun toStyleDTO(style: EPubReaderStyle): StyleDTO {
        // The page size is read at call time, so a later change in scrollState does not alter a
        // DTO that has already been built.
        val size = scrollState.value
        // Margins go in bottom, left, right, top order. Enum values become lower-case names, so
        // PageTransition.CURL is sent as "curl" and Layout.SCROLL as "scroll".
        return StyleDTO(
            StyleDTO.Paddings(style.margin.bottom, style.margin.left, style.margin.right, style.margin.top),
            style.font?.font?.let { StyleDTO.FontFace(it) },
            style.fontSize,
            style.layout.name.lowercase(),
            style.lineBreak.name.lowercase(),
            style.lineHeight,
            style.pageLayout.name.lowercase(),
            style.pageTransition.name.lowercase(),
            StyleDTO.Theme(style.theme.backgroundColor, style.theme.darkMode, style.theme.textColor),
            StyleDTO.ContainerSize(size.widthPx, size.heightPx),
        )
    }

    private fun toPageState(move: BridgeMoveDataVO): PageState {
        // A missing last-page flag counts as false.
        val lastPage = move.isLastPage ?: false
        val page = move.page
        // A page number decides the kind: a move with page 3 gives a SinglePage on page 3, and one
        // without a page gives a Scroll. Both start with an empty list.
        return if (page != null) {
            PageState.SinglePage(emptyList(), lastPage, move.cfi, move.nbooksUri, move.progress, move.bookmarkCfis, page)
        } else {
            PageState.Scroll(emptyList(), lastPage, move.cfi, move.nbooksUri, move.progress, move.bookmarkCfis)
        }
    }
}
