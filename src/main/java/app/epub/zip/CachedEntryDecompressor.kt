/*
 * Builds a name-keyed index of every entry in a ZIP central directory, then opens entry streams
 * through the same ZipArchiveReader. decompress must run first. Until then the map is empty, so
 * hasEntry is false and openStream throws for every path. Indexing inflates no data.
 */
package app.epub.zip

import app.epubreader.model.RandomAccessSource
import com.cymenix.android.epubreader.internal.core.file.processor.DecompressException
import java.io.IOException
import java.io.InputStream

public class CachedEntryDecompressor(
  file: RandomAccessSource
) : EntryDecompressor {
  private val zipReader: ZipArchiveReader = ZipArchiveReader(file)
  /**
   * Keyed by entry name; a duplicate name replaces the earlier entry.
   */
  private val entries = hashMapOf<String, EPubEntryFile>()

  @Throws(DecompressException::class)
  override fun decompress(): Boolean {
    try {
      // TODO option to check cancel just for long running process.
      zipReader.makeReady()
      while (true) {
        // nextEntry returns null on reaching the end record, which ends the loop.
        indexEntry(zipReader.nextEntry() ?: break)
      }
    } catch (e: Exception) {
      throw DecompressException(e)
    }
    return true
  }

  @Throws(DecompressException::class, IOException::class)
  override fun openStream(path: String): InputStream {
    return entries[path]?.let {
      zipReader.openEntryStream(it)
    } ?: throw DecompressException("not existing path: $path")
  }

  private fun indexEntry(entry: EPubEntryFile) {
    entries[entry.name] = entry
  }

  public override fun hasEntry(filePath: String): Boolean {
    return entries[filePath] != null
  }
}
