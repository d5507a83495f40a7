package com.cymenix.android.epubreader.external.model

/**
 * A pinch on the reader page: the scale it asks for.
 */
public data class EPubReaderGestureScaleChange(val scale: Float)
