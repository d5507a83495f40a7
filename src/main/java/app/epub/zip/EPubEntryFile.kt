/*
 * Holds one central-directory entry as produced by ZipArchiveReader.nextEntry.
 */
package app.epub.zip

public data class EPubEntryFile(
  val name: String,
  val compressedSize: Int,
  val uncompressedSize: Int,
  val localHeaderOffset: Int
)
