package com.cymenix.android.epubreader.internal.data.repository

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.annotation.DrawableRes
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.cymenix.android.epubreader.internal.core.EPubLogger
import com.cymenix.android.epubreader.internal.core.extension.convertDimension
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.core.view.ContextMenuManager
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebView
import com.cymenix.android.epubreader.internal.data.model.BridgeQueueElement
import com.cymenix.android.epubreader.internal.data.model.BridgeResult
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeFunction
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeLoadParameterDTO
import com.cymenix.android.epubreader.internal.data.model.dto.BridgeStyleParameterDTO
import com.cymenix.android.epubreader.internal.data.model.dto.StyleDTO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeCallbackDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeClickDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeExternalLinkDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeGetScrapDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeGetStatusDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeMoveDataVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeSelectionChangeVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeTextInViewportVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeUpdateScrapDataVO
import java.io.ByteArrayOutputStream
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class BridgeRepository(
    private val context: Context,
    private val scope: CoroutineScope,
    private val nelo2Logger: Nelo2Logger,
    private val logger: EPubLogger,
    private val gson: Gson,
    private val ePubReaderWebView: EPubReaderWebView,
    private val contextMenuManager: ContextMenuManager,
) {
    private var ready: Boolean = false
    private var loaded: Boolean = false
    private var processing: Boolean = false

    private var lastMoveData: BridgeMoveDataVO? = null
    private var lastCallbackId: String? = null
    private var currentFunction: BridgeFunction? = null
    private var currentResultCallback: ((BridgeResult) -> Unit)? = null
    private var loadRequested: Boolean = false
    private var currentStyle: StyleDTO? = null

    private val bridgeQueue: BlockingQueue<BridgeQueueElement> = ArrayBlockingQueue(100)

    private val clickEvents =
        MutableSharedFlow<BridgeClickDataVO>(
            replay = 1,
            extraBufferCapacity = 2,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    val clickFlow: Flow<BridgeClickDataVO> = clickEvents

    private val moveEvents =
        MutableSharedFlow<BridgeMoveDataVO>(
            replay = 1,
            extraBufferCapacity = 2,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    val moveFlow: Flow<BridgeMoveDataVO> = moveEvents

    private val scrapEvents =
        MutableSharedFlow<List<BridgeGetScrapDataVO>>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    val scrapFlow: Flow<List<BridgeGetScrapDataVO>> = scrapEvents

    init {
        reset()

        scope.launch {
            ePubReaderWebView.bridgeEvents().collect { message ->
                parseBridgeEvent(message)
            }
        }

        contextMenuManager.setClearSelectionListener {
            postClearSelection()
        }
    }

    fun postLoad(
        fontSizes: BridgeLoadParameterDTO.Config.FontSizes?,
        lineHeights: BridgeLoadParameterDTO.Config.LineHeights?,
        style: StyleDTO?,
        progressCfi: String?,
        @DrawableRes bookmarkActiveIconId: Int?,
        onResult: (BridgeResult) -> Unit,
    ) {
        // A repeated load discards every queued call and any in-flight call. Results from the
        // earlier load would no longer apply, and the new LOAD must not wait behind them.
        if (loadRequested) {
            bridgeQueue.clear()
            clearPendingCall()
        }
        loadRequested = true
        ePubReaderWebView.setLastChapter(false)
        ePubReaderWebView.setLastPage(false)
        currentStyle = style

        val bridgeFunction = BridgeFunction.LOAD
        val bridgeLoadParameterDTO =
            BridgeLoadParameterDTO(
                config =
                    BridgeLoadParameterDTO.Config(
                        fontSizes = fontSizes ?: BridgeLoadParameterDTO.Config.FontSizes(),
                        lineHeights = lineHeights ?: BridgeLoadParameterDTO.Config.LineHeights(),
                        isNbooksApp =
                            listOf(
                                "com.nhn.android.nbooks",
                                "com.nhn.android.nbooks.dev",
                                "com.nhn.android.nbooks.full",
                                "com.nhn.android.nbooks.full.dev",
                            ).contains(context.applicationContext.packageName),
                        images =
                            BridgeLoadParameterDTO.Config.Images(
                                icons = bookmarkActiveIconId?.let(::createBookmarkIcons),
                            ),
                    ),
                progressCfi = progressCfi,
                style = style,
            )

        // The parameters are kept in a companion field, so they are shared by all instances and
        // readable through getLoadParams.
        lastLoadParams = bridgeLoadParameterDTO.toString()

        // offer returns false and drops the element when the queue already holds 100 elements. In
        // that case onResult is never invoked.
        bridgeQueue.offer(
            BridgeQueueElement(
                bridgeFunction,
                "window.Bridge.${bridgeFunction.functionName}(${gson.toJson(bridgeLoadParameterDTO)})",
                { result ->
                    if (result is BridgeResult.Success) {
                        // Only a successful load opens the queue to non-LOAD calls.
                        loaded = true
                    }
                    onResult(result)
                },
            ),
        )
        // Every post ends by trying to consume the queue. If a call is in flight or the page is
        // not ready, the element just stays queued.
        consumeBridgeFunctionQueue()
    }

    /**
     * Audio and video are paused by two separate queued calls. They run one after the other, each
     * waiting for its own callback or the timeout.
     */
    fun postPauseAllMedias() {
        val bridgeFunction = BridgeFunction.PAUSE_ALL_AUDIO
        bridgeQueue.offer(
            BridgeQueueElement(
                bridgeFunction,
                "window.Bridge.${bridgeFunction.functionName}()",
                { _ -> },
            ),
        )
        consumeBridgeFunctionQueue()

        val bridgeFunctionForVideo = BridgeFunction.PAUSE_ALL_VIDEO
        bridgeQueue.offer(
            BridgeQueueElement(
                bridgeFunctionForVideo,
                "window.Bridge.${bridgeFunctionForVideo.functionName}()",
                { _ -> },
            ),
        )
        consumeBridgeFunctionQueue()
    }

    fun postStyle(
        style: StyleDTO,
        progressCfi: String?,
        onResult: (BridgeResult) -> Unit,
    ) {
        // Style changes are retried every second on the main looper until loaded is true. Nothing
        // bounds the retries, so they keep rescheduling for as long as no load succeeds.
        if (!loaded) {
            // 로드가 끝나지 않았으면 1초 후 다시 시도
            Handler(Looper.getMainLooper()).postDelayed({
                postStyle(style, progressCfi, onResult)
            }, 1000L)
            return
        }

        // A style equal to the current one is reported as successful without a JavaScript call.
        if (currentStyle == style) {
            onResult(BridgeResult.Success(Unit))
            return
        }

        // A zero width or height fails at once. A null containerSize passes this check.
        if (style.containerSize?.width == 0 ||
            style.containerSize?.height == 0
        ) {
            onResult(BridgeResult.Fail(IllegalStateException("current window size is 0, 0")))
            return
        }

        // currentStyle is updated before the call is sent, so a repeated identical request
        // succeeds immediately even if this call later fails.
        currentStyle = style

        val bridgeFunction = BridgeFunction.STYLE
        val bridgeStyleParameterDTO =
            BridgeStyleParameterDTO(
                style = style,
                cfi = progressCfi,
            )

        lastStyleParams = bridgeStyleParameterDTO.toString()

        bridgeQueue.offer(
            BridgeQueueElement(
                bridgeFunction,
                "window.Bridge.${bridgeFunction.functionName}(${gson.toJson(bridgeStyleParameterDTO)})",
                { result ->
                    if (result is BridgeResult.Success) {
                        // After a restyle, the scraps are refetched, the selection is cleared and
                        // the status is refreshed, because these depend on the new layout.
                        postGetScraps()
                        postClearSelection()
                        getStatus()
                    }
                    onResult(result)
                },
            ),
        )
        consumeBridgeFunctionQueue()
    }

    fun postProgress(
        progress: Float,
        onResult: (BridgeResult) -> Unit,
    ) {
        // The last-chapter flag is reset before jumping, and a "move" event sets it again.
        ePubReaderWebView.setLastChapter(false)

        val bridgeFunction = BridgeFunction.PROGRESS
        bridgeQueue.offer(
            BridgeQueueElement(
                bridgeFunction,
                "window.Bridge.${bridgeFunction.functionName}($progress)",
                onResult,
            ),
        )
        consumeBridgeFunctionQueue()
    }

    fun postSelectionEnabled(
        isSelectionEnabled: Boolean,
        onResult: (BridgeResult) -> Unit,
    ) {
        val bridgeFunction = BridgeFunction.SELECTION_ENABLED
        bridgeQueue.offer(
            BridgeQueueElement(
                bridgeFunction,
                "window.Bridge.${bridgeFunction.functionName}(${isSelectionEnabled.toString().lowercase()})",
                onResult,
            ),
        )
        consumeBridgeFunctionQueue()
    }

    fun postClearSelection() {
        val bridgeFunction = BridgeFunction.CLEAR_SELECTION
        bridgeQueue.offer(
            BridgeQueueElement(
                bridgeFunction,
                "window.Bridge.${bridgeFunction.functionName}()",
                { _ -> },
            ),
        )
        consumeBridgeFunctionQueue()
    }

    private fun getStatus() {
        val bridgeFunction = BridgeFunction.GET_STATUS
        bridgeQueue.offer(
            BridgeQueueElement(
                bridgeFunction,
                "window.Bridge.${bridgeFunction.functionName}()",
                { _ -> },
            ),
        )
        consumeBridgeFunctionQueue()
    }

    private fun createBookmarkIcons(iconId: Int): BridgeLoadParameterDTO.Config.Images.Icons {
        val drawable = context.resources.getDrawable(iconId, context.theme)
        val originBitmap = toBitmap(drawable)

        val byteArrayOutputStream = ByteArrayOutputStream()
        originBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val imageByteArray = byteArrayOutputStream.toByteArray()
        // The PNG bytes are turned into a data URI with no line breaks. A space follows the comma.
        val imageStringBase64 = "data:image/png;base64, ${Base64.encodeToString(imageByteArray, Base64.NO_WRAP)}"

        return BridgeLoadParameterDTO.Config.Images.Icons(
            active = imageStringBase64,
            size =
                BridgeLoadParameterDTO.Config.Images.Icons.Size(
                    width = originBitmap.width.convertDimension(context),
                    height = originBitmap.height.convertDimension(context),
                ),
        )
    }

    /**
     * A BitmapDrawable's own bitmap is returned as is. Other drawables are rendered at their
     * intrinsic size, which must be positive for createBitmap to succeed.
     */
    private fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        val bitmap =
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888,
            )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun postGetScraps() {
        // The GET_SCRAPS call is enqueued 50 ms later on the main looper rather than at once.
        Handler(Looper.getMainLooper()).postDelayed({
            val bridgeFunction = BridgeFunction.GET_SCRAPS
            bridgeQueue.offer(
                BridgeQueueElement(
                    bridgeFunction,
                    "window.Bridge.${bridgeFunction.functionName}()",
                    { _ -> },
                ),
            )
            consumeBridgeFunctionQueue()
        }, 50L)
    }

    private fun parseBridgeEvent(message: String) {
        try {
            logger.logIncoming("[SDK-JS] <<< $message")
            nelo2Logger.logIncoming("[SDK-JS] <<< $message")
            logger.debug("[SDK-JS] <<< $message")
            val jsonObject = JsonParser.parseString(message).asJsonObject
            when (jsonObject.get("event").asString) {
                "ready" -> {
                    // The queue may already hold calls posted before the page was ready. This is
                    // the first point at which they can be sent.
                    ready = true
                    consumeBridgeFunctionQueue()
                }
                "move" -> {
                    val bridgeMoveDataVO =
                        gson.fromJson(
                            jsonObject.get("data"),
                            BridgeMoveDataVO::class.java,
                        )

                    // Missing last-chapter or last-page values are treated as false.
                    ePubReaderWebView.setLastChapter(bridgeMoveDataVO.isLastChapter ?: false)
                    ePubReaderWebView.setLastPage(bridgeMoveDataVO.isLastPage ?: false)
                    moveEvents.tryEmit(bridgeMoveDataVO)
                    lastMoveData = bridgeMoveDataVO
                    // After every page move, the scraps are fetched again for the new position.
                    postGetScraps()
                }
                "click" -> {
                    val bridgeClickDataVO =
                        gson.fromJson(
                            jsonObject.get("data"),
                            BridgeClickDataVO::class.java,
                        )
                    clickEvents.tryEmit(bridgeClickDataVO)
                }
                "log" ->
                    logger.logException(IllegalStateException("JS LOG : $message"))
                        .also { nelo2Logger.logError("JS LOG : $message") }
                "callback" -> {
                    val bridgeCallbackDataVO =
                        gson.fromJson(
                            jsonObject.get("data"),
                            BridgeCallbackDataVO::class.java,
                        )

                    // The failure branch still falls through to clearPendingCall below, so a
                    // failed call releases the queue just as a successful one does.
                    if (bridgeCallbackDataVO.success) {
                        // The result shape depends on which function is in flight, because the
                        // callback message does not itself say which call it answers.
                        when (currentFunction) {
                            BridgeFunction.PROGRESS, BridgeFunction.CFI -> {
                                ePubReaderWebView.setLastChapter(false)
                                currentResultCallback?.invoke(BridgeResult.Success(Unit))
                            }
                            BridgeFunction.GET_STATUS -> {
                                val bridgeStatusDataVO =
                                    gson.fromJson<BridgeGetStatusDataVO>(
                                        jsonObject.get("data").asJsonObject.get("result"),
                                        object : TypeToken<BridgeGetStatusDataVO>() {}.type,
                                    )
                                ePubReaderWebView.setLastPage(bridgeStatusDataVO.isLastPage ?: false)
                                // A GET_STATUS result only updates isLastPage. The last move data
                                // is re-emitted with that field changed, so moveFlow observers see
                                // the corrected last-page state.
                                lastMoveData?.let {
                                    val updateMoveData =
                                        it.copy(
                                            isLastPage = bridgeStatusDataVO.isLastPage,
                                        )
                                    moveEvents.tryEmit(updateMoveData)
                                    lastMoveData = updateMoveData
                                }
                                currentResultCallback?.invoke(BridgeResult.Success(Unit))
                            }
                            BridgeFunction.GET_TEXT_IN_VIEWPORT -> {
                                val bridgeToTextInViewportVO =
                                    gson.fromJson<BridgeTextInViewportVO>(
                                        jsonObject.get("data").asJsonObject.get("result"),
                                        object : TypeToken<BridgeTextInViewportVO>() {}.type,
                                    )
                                currentResultCallback?.invoke(BridgeResult.Success(bridgeToTextInViewportVO))
                            }
                            BridgeFunction.GET_WHOLE_TEXT -> {
                                val wholeText =
                                    gson.fromJson<String>(
                                        jsonObject.get("data").asJsonObject.get("result"),
                                        object : TypeToken<String>() {}.type,
                                    )
                                currentResultCallback?.invoke(BridgeResult.Success(wholeText))
                            }
                            BridgeFunction.GET_SCRAPS -> {
                                val scraps =
                                    gson.fromJson<List<BridgeGetScrapDataVO>>(
                                        jsonObject.get("data").asJsonObject.get("result"),
                                        object : TypeToken<List<BridgeGetScrapDataVO>>() {}.type,
                                    )
                                scrapEvents.tryEmit(scraps)
                                currentResultCallback?.invoke(BridgeResult.Success(scraps))
                            }
                            BridgeFunction.ADD_SCRAPS, BridgeFunction.REMOVE_SCRAPS -> {
                                val resultScraps =
                                    gson.fromJson<List<BridgeUpdateScrapDataVO>>(
                                        jsonObject.get("data").asJsonObject.get("result"),
                                        object : TypeToken<List<BridgeUpdateScrapDataVO>>() {}.type,
                                    )
                                currentResultCallback?.invoke(BridgeResult.Success(resultScraps))
                            }
                            else -> {
                                currentResultCallback?.invoke(BridgeResult.Success(Unit))
                            }
                        }
                    } else {
                        val exception = RuntimeException("JS Exception : ${bridgeCallbackDataVO.error}")
                        logger.logException(exception)
                        currentResultCallback?.invoke(BridgeResult.Fail(exception))
                    }
                    // Each callback is matched to the single in-flight call. The pending state
                    // must be cleared before the next element is consumed, or the new call's
                    // callback would be dropped.
                    clearPendingCall()
                    consumeBridgeFunctionQueue()
                }
                "lastChapterReady" -> {
                    // 처리할 내용 없음
                }
                "externalLink" -> {
                    val bridgeExternalLinkDataVO =
                        gson.fromJson(
                            jsonObject.get("data"),
                            BridgeExternalLinkDataVO::class.java,
                        )
                    // The link opens from the application context, so FLAG_ACTIVITY_NEW_TASK is
                    // required. A failure to start it is logged and does not fail the in-flight
                    // call.
                    try {
                        val externalLink =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(bridgeExternalLinkDataVO.url),
                            ).addCategory(Intent.CATEGORY_BROWSABLE)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.applicationContext.startActivity(externalLink)
                    } catch (e: Exception) {
                        nelo2Logger.logError("EVENT_EXTERNAL_LINK Error : ${bridgeExternalLinkDataVO.url}")
                        logger.logException(e)
                    }
                }
                "selectionChange" -> {
                    val bridgeSelectionChangeVO =
                        gson.fromJson(
                            jsonObject.get("data"),
                            BridgeSelectionChangeVO::class.java,
                        )
                    contextMenuManager.onSelectionChanged(bridgeSelectionChangeVO)
                }
            }
        } catch (e: Exception) {
            // Any parse or dispatch failure is reported to the in-flight call as Fail, and the
            // queue is advanced. A malformed message therefore cannot leave processing stuck at
            // true.
            logger.logException(e)
            currentResultCallback?.invoke(BridgeResult.Fail(e))
            clearPendingCall()
            consumeBridgeFunctionQueue()
        }
    }

    private fun consumeBridgeFunctionQueue() {
        // Calls wait until the page reports "ready", and only one call may be in flight at a time.
        // The callback handler, the timeout and every post call re-enter here to advance the
        // queue.
        if (!ready || processing || bridgeQueue.isEmpty()) {
            return
        }

        // The flag is set before the JavaScript call is launched. This keeps a second consume from
        // sending another call before a callback or the timeout releases it.
        processing = true
        // Until a LOAD succeeds, only a LOAD element may be sent. Other elements stay queued in
        // order and go out once loaded is true and the queue is consumed again.
        if (!loaded) {
            // 로드가 끝나기 전에는 LOAD 호출만 보낸다
            val queueElement = bridgeQueue.firstOrNull { element -> element.bridgeFunction == BridgeFunction.LOAD }

            queueElement?.let { element ->
                bridgeQueue.remove(queueElement)
                currentFunction = element.bridgeFunction
                currentResultCallback = element.bridgeResult

                scope.launch {
                    logger.logOutgoing("[SDK-JS] >>> ${element.evalString}")
                    nelo2Logger.logOutgoing("[SDK-JS] >>> ${element.evalString}")
                    logger.debug("[SDK-JS] >>> ${element.evalString}")
                    lastCallbackId = ePubReaderWebView.evaluate(element.evalString)
                    logger.debug("[SDK-JS] <<< callbackId: $lastCallbackId")
                }
                return
            }
            // No LOAD is queued yet, so the processing flag is released and later calls can try
            // again.
            processing = false
        } else {
            val queueElement = bridgeQueue.poll()
            if (queueElement != null) {
                currentFunction = queueElement.bridgeFunction
                currentResultCallback = queueElement.bridgeResult

                scope.launch {
                    logger.logOutgoing("[SDK-JS] >>> ${queueElement.evalString}")
                    nelo2Logger.logOutgoing("[SDK-JS] >>> ${queueElement.evalString}")
                    logger.debug("[SDK-JS] >>> ${queueElement.evalString}")
                    val lastTimeCallbackId = ePubReaderWebView.evaluate(queueElement.evalString)
                    lastCallbackId = lastTimeCallbackId
                    logger.debug("[SDK-JS] <<< callbackId: $lastCallbackId")
                    // The five second wait runs inside the launched coroutine, so the caller and
                    // the queue are not blocked while it runs.
                    delay(5000L)

                    // 5초 안에 콜백이 오지 않으면 다음 호출로 넘어간다
                    if (lastCallbackId == lastTimeCallbackId) {
                        logger.warn("No callback response within 5 seconds ${queueElement.bridgeFunction}")

                        currentResultCallback?.invoke(
                            BridgeResult.Fail(
                                IllegalStateException("No callback response within 5 seconds ${queueElement.bridgeFunction}"),
                            ),
                        )
                        clearPendingCall()
                        consumeBridgeFunctionQueue()
                    }
                }
            }
        }
    }

    /**
     * This releases the single in-flight slot. Without it, processing stays true and nothing more
     * is sent.
     */
    private fun clearPendingCall() {
        lastCallbackId = null
        currentFunction = null
        currentResultCallback = null
        processing = false
    }

    /**
     * Clearing ready and loaded holds all queued calls until the page sends "ready" again and a
     * new LOAD succeeds. Clearing currentStyle makes the next postStyle send even an unchanged
     * style.
     */
    fun reset() {
        ready = false
        loaded = false
        currentStyle = null
    }

    private class IgnoreResultHandler : (BridgeResult) -> Unit {
        override fun invoke(result: BridgeResult) {
            // no operation
        }
    }

    private class SetScrapsResultHandler(
        private val onResult: (BridgeResult) -> Unit,
        private val repository: BridgeRepository,
    ) : (BridgeResult) -> Unit {
        override fun invoke(result: BridgeResult) {
            onResult(result)
            repository.postGetScraps()
        }
    }

    private class AddScrapsResultHandler(
        private val onResult: (BridgeResult) -> Unit,
        private val repository: BridgeRepository,
    ) : (BridgeResult) -> Unit {
        override fun invoke(result: BridgeResult) {
            onResult(result)
            repository.postGetScraps()
        }
    }

    private class RemoveScrapsResultHandler(
        private val onResult: (BridgeResult) -> Unit,
        private val repository: BridgeRepository,
    ) : (BridgeResult) -> Unit {
        override fun invoke(result: BridgeResult) {
            onResult(result)
            repository.postGetScraps()
        }
    }

    private class WholeTextResultHandler(
        private val onSuccess: (String) -> Unit,
    ) : (BridgeResult) -> Unit {
        /**
         * Any failure or non-String value is ignored, so onSuccess is not called.
         */
        override fun invoke(result: BridgeResult) {
            val success = result as? BridgeResult.Success ?: return
            val text = success.value as? String ?: return
            onSuccess(text)
        }
    }

    private class TextInViewportResultHandler(
        private val onSuccess: (String) -> Unit,
        private val repository: BridgeRepository,
    ) : (BridgeResult) -> Unit {
        /**
         * A missing or mistyped result is logged and reported as an empty string, so onSuccess is
         * always called once.
         */
        override fun invoke(result: BridgeResult) {
            val success = result as? BridgeResult.Success
            val text = success?.value as? BridgeTextInViewportVO

            if (text != null) {
                onSuccess(text.text)
                // The text is still delivered even when node problems are reported. Those problems
                // are only logged.
                if (text.invasionNodes.isNotEmpty() || text.escapeNodes.isNotEmpty()) {
                    repository.logger.logException(
                        IllegalStateException(
                            "Inspection Error : getTextInViewport, nodes Error(${text.invasionNodes}, ${text.escapeNodes})",
                        ),
                    )
                }
            } else {
                repository.logger.logException(
                    IllegalStateException(
                        "Inspection Error : getTextInViewport, response Error",
                    ),
                )
                onSuccess("")
            }
        }
    }

    private object SearchNoOpHandler : (BridgeResult) -> Unit {
        override fun invoke(result: BridgeResult) {
            // no operation
        }
    }

    companion object {
        /**
         * These are companion fields, so they hold the values from whichever instance wrote last.
         * Both start as empty strings.
         */
        private var lastLoadParams: String = ""
        private var lastStyleParams: String = ""

        fun getLoadParams(): String = lastLoadParams

        fun getStyleParams(): String = lastStyleParams
    }
}
