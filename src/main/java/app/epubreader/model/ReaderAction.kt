package app.epubreader.model

import com.cymenix.android.epubreader.external.model.EPubReaderScrap

/**
 * Each subclass carries the data one reader action needs; DeleteScrap takes a list so several
 * scraps can go in one action.
 */
sealed class ReaderAction {
    data class DeleteScrap(val scraps: List<EPubReaderScrap>) : ReaderAction()
    data class SetHighlight(val cfi: String, val nbooksUri: String?, val text: String) : ReaderAction()
    data class SetMemo(val cfi: String, val nbooksUri: String?, val text: String) : ReaderAction()
    data class Share(val text: String) : ReaderAction()
    data class Search(val text: String) : ReaderAction()
    data class Dictionary(val text: String) : ReaderAction()
}
