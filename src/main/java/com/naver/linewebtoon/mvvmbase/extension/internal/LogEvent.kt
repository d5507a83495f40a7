package com.naver.linewebtoon.mvvmbase.extension.internal

import analytics.AnalyticsTracker

/** Sends this event name with the given properties. */
fun String.logEvent(vararg properties: Pair<String, Any?>) = AnalyticsTracker.logEvent(this, *properties)
