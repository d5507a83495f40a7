/*
 * Implements EPubReaderBridgeDelegate with no overrides, so every member it exposes comes from the
 * interface's own defaults.
 */
package com.cymenix.android.epubreader.internal.delegate

import app.epubreader.EPubReaderBridgeDelegate
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.data.repository.BridgeRepository
import com.cymenix.android.epubreader.internal.data.repository.DisplayRepository

/**
 * A concrete class with no body can only compile while the interface leaves nothing abstract.
 */
internal class EPubReaderBridgeDelegateImpl(
    private val logger: Nelo2Logger,
    private val bridgeRepository: BridgeRepository,
    private val displayRepository: DisplayRepository,
) : EPubReaderBridgeDelegate
