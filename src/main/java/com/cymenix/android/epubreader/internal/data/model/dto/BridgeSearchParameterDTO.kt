package com.cymenix.android.epubreader.internal.data.model.dto

/**
 * query holds the search text sent with SEARCH.
 */
internal data class BridgeSearchParameterDTO(val query: String)
