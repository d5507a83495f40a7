package com.cymenix.android.epubreader.external.delegate

/**
 * What the reader shows for debugging: the last parameters sent to the page.
 */
public interface EPubReaderDebugDelegate
