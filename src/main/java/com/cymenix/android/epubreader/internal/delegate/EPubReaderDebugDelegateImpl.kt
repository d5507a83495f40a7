/*
 * Implements EPubReaderDebugDelegate with no overrides, so all of its behavior comes from the
 * interface's defaults.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.external.delegate.EPubReaderDebugDelegate
import com.cymenix.android.epubreader.internal.core.EPubLogger
import com.cymenix.android.epubreader.internal.data.repository.BridgeRepository
import com.cymenix.android.epubreader.internal.data.repository.ContentRepository

/**
 * Holds a logger and both repositories as constructor properties and adds no other state.
 */
internal class EPubReaderDebugDelegateImpl(
    private val logger: EPubLogger,
    private val contentRepository: ContentRepository,
    private val bridgeRepository: BridgeRepository,
) : EPubReaderDebugDelegate
