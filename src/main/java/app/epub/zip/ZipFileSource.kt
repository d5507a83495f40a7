package app.epub.zip

/**
 * The zip readers read their archive through this name; it is the [RandomReader] contract.
 */
typealias ZipFileSource = RandomReader
