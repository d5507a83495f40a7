package app.zalnovel

object PageWhitelist {
    private val allowedPages = listOf(
        "SplashActivity",
        "MainActivity",
        "WebtoonViewerActivity",
        "OnBoardingActivity",
        "TutorialBannerActivityCN",
        "IDPWLoginActivity",
        "QuickLoginActivity"
    )

    /**
     * Exact, case-sensitive match; any other name, including an empty one, is rejected.
     */
    fun isAllowedPage(pageName: String): Boolean {
        return allowedPages.contains(pageName)
    }
}
