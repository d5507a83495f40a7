package com.cymenix.android.epubreader.internal.data.model.dto

/**
 * Both fields are nullable, so style or cfi may be omitted.
 */
internal data class BridgeStyleParameterDTO(
    val style: StyleDTO?,
    val cfi: String?,
)
