/*
 * Exposes a byte range of a RandomReader as an InputStream; ZipArchiveReader uses it for entries
 * that are not deflated. locationPointer is relative to startPosition. Every read passes the
 * absolute position to the reader, so the stream never relies on where the reader was left.
 */
package app.epub.zip

import java.io.InputStream

public class RangeInputStream(
  private val reader: RandomReader,
  private val startPosition: Long,
  private val streamLength: Long,
) : InputStream() {
  private var locationPointer = 0L

  /**
   * Does nothing, leaving the shared reader open.
   */
  override fun close() {
  }

  override fun read(): Int {
    val buffer = ByteArray(1)
    return if (read(buffer, 0, 1) <= 0) -1 else buffer[0].toInt() and 0xFF
  }

  override fun skip(n: Long): Long {
    val previousLocation = locationPointer

    // Clamped to the range 0 to streamLength - 1: with length 100 and pointer 10, skip(200) lands
    // on 99 and returns 89. A negative n moves back, but never below 0.
    locationPointer = when {
      (locationPointer + n >= streamLength) -> streamLength - 1
      (locationPointer + n >= 0) -> locationPointer + n
      else -> 0
    }

    return locationPointer - previousLocation
  }

  override fun read(b: ByteArray): Int {
    return read(b, 0, b.size)
  }

  override fun read(b: ByteArray, off: Int, len: Int): Int {
    if (available() <= 0) return -1

    val length = if (len >= available()) available() else len
    val target = if (off == 0) b else ByteArray(length)
    val bytesRead = reader.read(target, startPosition + locationPointer, length.toLong())
    if (target !== b && bytesRead > 0) System.arraycopy(target, 0, b, off, bytesRead.toInt())

    locationPointer += bytesRead
    return if (bytesRead > 0 || available() > 0) bytesRead else -1
  }

  override fun available(): Int {
    return (streamLength - locationPointer).toInt()
  }

  // TODO apply
  override fun mark(readlimit: Int) {
  }

  //TODO apply
  override fun markSupported() = false

  //TODO apply
  override fun reset() {
  }
}
