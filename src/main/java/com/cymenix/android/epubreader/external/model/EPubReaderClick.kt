package com.cymenix.android.epubreader.external.model

/**
 * A tap on the reader page, by the third of the page it fell in.
 */
public enum class EPubReaderClick { LEFT, CENTER, RIGHT }
