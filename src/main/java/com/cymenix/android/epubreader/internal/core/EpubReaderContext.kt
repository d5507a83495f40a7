package com.cymenix.android.epubreader.internal.core

import android.content.Context
import epubreader.PageSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the reader's parts share: the context, the reader's scope and its page size.
 */
class EpubReaderContext(
    val context: Context,
    val scope: CoroutineScope,
    val pageSize: MutableStateFlow<PageSize>,
)
