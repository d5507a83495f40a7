package com.cymenix.android.epubreader.external.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.epubreader2.ReaderComponents
import app.epubreader.EPubReaderController
import com.cymenix.android.epubreader.internal.core.file.provider.ResourceProvider
import com.cymenix.android.epubreader.external.delegate.EPubReaderDebugDelegate
import com.cymenix.android.epubreader.internal.core.EPubLogger
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.core.view.webview.EPubReaderWebView
import epubreader.PageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public open class EPubReaderView : FrameLayout {
    private var componentHash: Int = 0
    private var job: Job? = null
    private lateinit var scope: CoroutineScope
    private lateinit var component: ReaderComponents
    private lateinit var debugDelegate: EPubReaderDebugDelegate
    public lateinit var contentSettingDelegate: EPubReaderController
        private set
    private lateinit var resourceProvider: ResourceProvider
    private lateinit var nelo2Logger: Nelo2Logger
    private lateinit var logger: EPubLogger

    public constructor(context: Context) : super(context) {
        // Transparent view for hiding web view temporarily
        alpha = 0f

        // Only one reader component is live at a time: the previous one's web view is destroyed
        // before this view creates its own.
        if (!isInEditMode) {
            // release old references
            ReaderComponents.getInstance()?.webViewProperty?.destroy()
            ReaderComponents.setInstance(null)

            // create new references
            component = ReaderComponents(this)
            // The hash identifies this view's component later, so release() tears down the static
            // component only if it is still this one.
            componentHash = component.hashCode()
            scope = component.scopeProperty
            debugDelegate = component.debugDelegateProperty
            contentSettingDelegate = component.contentSettingDelegateProperty
            resourceProvider = component.resourceProviderProperty
            nelo2Logger = component.loggerProperty
            logger = component.core_
        }
    }

    /**
     * Same setup as the single-argument constructor; keep all three in step.
     */
    public constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet,
    ) {
        // Transparent view for hiding web view temporarily
        alpha = 0f

        if (!isInEditMode) {
            // release old references
            ReaderComponents.getInstance()?.webViewProperty?.destroy()
            ReaderComponents.setInstance(null)

            // create new references
            component = ReaderComponents(this)
            componentHash = component.hashCode()
            scope = component.scopeProperty
            debugDelegate = component.debugDelegateProperty
            contentSettingDelegate = component.contentSettingDelegateProperty
            resourceProvider = component.resourceProviderProperty
            nelo2Logger = component.loggerProperty
            logger = component.core_
        }
    }

    /**
     * Same setup as the other constructors; keep all three in step.
     */
    public constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle,
    ) {
        // Transparent view for hiding web view temporarily
        alpha = 0f

        if (!isInEditMode) {
            // release old references
            ReaderComponents.getInstance()?.webViewProperty?.destroy()
            ReaderComponents.setInstance(null)

            // create new references
            component = ReaderComponents(this)
            componentHash = component.hashCode()
            scope = component.scopeProperty
            debugDelegate = component.debugDelegateProperty
            contentSettingDelegate = component.contentSettingDelegateProperty
            resourceProvider = component.resourceProviderProperty
            nelo2Logger = component.loggerProperty
            logger = component.core_
        }
    }

    private fun release() {
        // release static references
        if (componentHash == ReaderComponents.getInstance().hashCode()) {
            ReaderComponents.getInstance()?.webViewProperty?.destroy()
            ReaderComponents.setInstance(null)
        }
        // release internal references
        job = null
        // Cancelling the scope also cancels this coroutine, so nothing may follow this call in
        // release().
        scope.cancel()
    }

    /**
     * Reattaching within the delay cancels the pending release, so a quick detach and attach keeps
     * the web view alive.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // clear release task
        job?.cancel()
        job = null
    }

    /**
     * Release waits 500 ms so a brief detach, such as moving the view between parents, can be
     * undone by onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // start destroy all resources relevant with this instance
        job = scope.launch {
            delay(500)
            release()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Prevent view gesture when view is transparent
        return if (alpha == 1f) super.onInterceptTouchEvent(ev) else true
    }

    /**
     * FrameLayout 크기가 조정되면 호출됩니다.
     *
     * @param w 변경된 크기 너비
     * @param h 변경된 크기 높이
     * @param oldw 변경되기 전의 크기 너비
     * @param oldh 변경되기 전의 크기 높이
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (!isInEditMode) {
            // Page size goes to whichever component is current, which may belong to a newer view
            // than this one.
            ReaderComponents.getInstance()?.scrollStateProperty?.value = PageSize(w, h)

            nelo2Logger.log("onSizeChanged w=$w, h=$h")
            logger.log("onSizeChanged w=$w, h=$h")
        }
    }

    /**
     * EPub Reader View의 Window Focus가 변경되면 호출됩니다.
     *
     * @param hasWindowFocus 현재 Window에 Focus 여부 (true = Focus)
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        if (!isInEditMode) {
            // Focus changes are published to the current component; with none, the update is
            // skipped.
            ReaderComponents.getInstance()?.visibilityStateProperty?.value = hasWindowFocus
        }
    }

    public companion object
}
