/*
 * Any code can read the four fields, but only saveOrderSource writes them, all together. A new
 * source therefore replaces the old one whole and stays until the next save.
 */
package paytrack

/**
 * Where the current VIP order comes from (the page, and the title and episode it was opened on);
 * the order request carries it to the server.
 */
object PayTracker {
    /**
     * The fields are empty or 0 until the first save.
     */
    var forwardPage = ""
        private set
    var titleNo = 0
        private set
    var titleType = ""
        private set
    var episodeNo = 0
        private set

    @JvmStatic
    fun saveOrderSource(forwardPage: String, titleNo: Int, titleType: String, episodeNo: Int) {
        this.forwardPage = forwardPage
        this.titleNo = titleNo
        this.titleType = titleType
        this.episodeNo = episodeNo
    }
}
