package app.epubreader.model

/**
 * Every layout exposes the same position fields; only SinglePage and SpreadPage carry a page
 * number.
 */
sealed class PageState {
    abstract val pageShowingRate: List<Float>
    abstract val isLastPageShowing: Boolean
    abstract val cfi: String
    abstract val nbooksUri: String?
    abstract val progress: Float
    abstract val bookmarks: List<String>

    // True unless the first page is known to be fully shown
    val isPartiallyShown: Boolean
        get() = pageShowingRate.firstOrNull() != 1.0F

    data class SinglePage(
        override val pageShowingRate: List<Float>,
        override val isLastPageShowing: Boolean,
        override val cfi: String,
        override val nbooksUri: String?,
        override val progress: Float,
        override val bookmarks: List<String>,
        val page: Int,
    ) : PageState()

    data class SpreadPage(
        override val pageShowingRate: List<Float>,
        override val isLastPageShowing: Boolean,
        override val cfi: String,
        val endCfi: String?,
        override val nbooksUri: String?,
        override val progress: Float,
        val startBookmarks: List<String>,
        val endBookmarks: List<String>,
        val page: Int
    ) : PageState() {
        /**
         * Always equal to cfi, so the spread start and the shared cfi cannot diverge.
         */
        val startCfi: String = cfi
        /**
         * Start bookmarks always come before end bookmarks, so a spread reports both pages'
         * bookmarks as one list.
         */
        override val bookmarks: List<String> = startBookmarks + endBookmarks
    }

    data class Scroll(
        override val pageShowingRate: List<Float>,
        override val isLastPageShowing: Boolean,
        override val cfi: String,
        override val nbooksUri: String?,
        override val progress: Float,
        override val bookmarks: List<String>,
    ) : PageState()
}
