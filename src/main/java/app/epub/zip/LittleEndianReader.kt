package app.epub.zip

/**
 * The zip reader decodes its headers through this name; it is the [LittleEndianDecoder].
 */
typealias LittleEndianReader = LittleEndianDecoder
