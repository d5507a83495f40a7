/*
 * Adapts EntryInflater to InputStream so a deflated ZIP entry reads as its uncompressed bytes.
 * Every read variant funnels into the three-argument read. That read maps the end of output to -1
 * and inflater format errors to IOException.
 */
package app.epub.zip

import java.io.IOException
import java.io.InputStream
import java.util.zip.DataFormatException

public class InflaterEntryStream(
  zipFile: RandomReader,
  offset: Int,
  compressedLength: Long,
  originalLength: Long
) : InputStream() {
  private val inflater = EntryInflater(
    zipFile,
    offset,
    compressedLength,
    originalLength,
  )
  private val singleBuffer = ByteArray(1)
  private val buffer = ByteArray(8 * 1024 + 4)

  override fun close() {
    inflater.end()
    super.close()
  }

  override fun read(): Int {
    return if (read(singleBuffer) <= 0) -1 else singleBuffer[0].toInt() and 0xff
  }

  /**
   * Skips by inflating into the scratch buffer in steps of at most 8196 bytes, so skip(20000)
   * reads 8196, 8196 and 3608. It stops at end of stream and returns only the bytes actually
   * passed.
   */
  override fun skip(byteCount: Long): Long {
    var remaining = byteCount
    var skipped = 0
    var toSkip: Int
    var skippedByStep = 0
    while (remaining > 0 && skipped >= 0) {
      toSkip = if (buffer.size > remaining) remaining.toInt() else buffer.size
      skipped = read(buffer, 0, toSkip)

      remaining -= skipped
      skippedByStep += if (skipped > 0) skipped else 0
    }
    return skippedByStep.toLong()
  }

  override fun read(b: ByteArray): Int {
    return read(b, 0, b.size)
  }

  override fun read(buffer: ByteArray, byteOffset: Int, byteCount: Int): Int {
    return try {
      val readSize = inflater.readInflated(buffer, byteOffset, byteCount)

      // A zero-byte result is returned as 0 while output remains, and as -1 only once the entry is
      // fully inflated.
      if (readSize > 0 || inflater.remainingOutput() > 0) readSize else -1
    } catch (e: DataFormatException) {
      throw IOException("Invalid zip file format exception:" + e.message)
    }
  }

  override fun available(): Int {
    return inflater.remainingOutput().toInt()
  }
}
