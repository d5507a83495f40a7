/*
 * Opens entries of an EPUB archive by path, indexing the archive once during construction. The
 * constructor runs CachedEntryDecompressor.decompress and only logs a failure. A broken archive
 * therefore still yields a reader whose lookups find nothing, or only the entries indexed before
 * the failure. openStream strips any query string and then defers to the decompressor's index.
 */
package app.epub.zip

import android.util.Log
import androidx.annotation.VisibleForTesting
import app.epubreader.model.RandomAccessSource
import cache.ExtractionCache
import java.io.IOException
import java.io.InputStream

public class EpubCachedFileReader(
  loadFile: RandomAccessSource
) : EpubEntryFileReader {

  private val entryCache = ExtractionCache<String, ByteArray>()

  private val decompressor: EntryDecompressor
  private var initialized = false

  init {
    Log.d(
      EpubCachedFileReader::class.simpleName,
      "EPubCachedDecompressor ready to create..",
    )
    decompressor = CachedEntryDecompressor(loadFile)
    Log.d(
      EpubCachedFileReader::class.simpleName,
      "EPubCachedDecompressor has been created.. ready to decompress..",
    )

    try {
      decompressor.decompress()
    } catch (e: Exception) {
      Log.e(EpubCachedFileReader::class.simpleName, e.message ?: e.stackTraceToString())
    }

    Log.d(
      EpubCachedFileReader::class.simpleName,
      "EPubCachedDecompressor has been decompressed..",
    )
    // Set whether or not indexing succeeded, so openStream's check passes after any completed
    // construction.
    initialized = true // TODO error handling
  }

  override fun openStream(filePath: String): InputStream {
    if (!initialized) {
      throw IOException("EPubEntryFileReader is not initialized.. must call 'init()' method..")
    }

    val cleanPath = stripQuery(filePath)

    return when {
      decompressor.hasEntry(cleanPath) -> decompressor.openStream(cleanPath)
      else -> throw IOException("Unmapped common resource: $cleanPath")
    }
  }

  /**
   * Cuts the path at its first '?', so 'OEBPS/a.png?v=2' becomes 'OEBPS/a.png'; a path without '?'
   * comes back unchanged.
   */
  @VisibleForTesting
  public fun stripQuery(path: String): String {
    var cleaned = path
    run QUERY_BORDER@{
      val loc = path.indexOf("?")
      if (loc <= -1) return@QUERY_BORDER

      cleaned = cleaned.substring(0, loc)
    }
    return cleaned
  }

}
