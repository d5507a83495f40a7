package com.cymenix.android.epubreader.internal.data.model.dto

/**
 * Functions of the reader bridge, each with the name it is invoked by.
 */
internal enum class BridgeFunction(val functionName: String) {
    /**
     * functionName is the string sent across the bridge, so it must match the bridge side exactly;
     * renaming a constant is harmless, but editing this string breaks the call.
     */
    LOAD("load"),

    STYLE("setStyle"),

    CFI("setCfi"),

    PROGRESS("setProgress"),

    NEXT_PAGE("goNextPage"),

    PREVIOUS_PAGE("goPrevPage"),

    SET_SCRAPS("setScraps"),

    ADD_SCRAPS("addScraps"),

    REMOVE_SCRAPS("removeScraps"),

    GET_SCRAPS("getScraps"),

    SEARCH("search"),

    SELECTION_ENABLED("setSelectionEnabled"),

    PAUSE_ALL_VIDEO("pauseAllVideos"),

    PAUSE_ALL_AUDIO("pauseAllAudios"),

    CLEAR_SELECTION("clearSelection"),

    GET_TEXT_IN_VIEWPORT("getTextInViewport"),

    GET_WHOLE_TEXT("getWholeText"),

    GET_STATUS("getStatus"),
    /**
     * The trailing semicolon ends the constant list.
     */
    ;
}
