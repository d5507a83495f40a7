/*
 * Inflates one deflated entry by pulling compressed bytes from a RandomReader on demand and
 * feeding them to a raw (nowrap) Inflater. InflaterEntryStream calls readInflated repeatedly. The
 * counters below persist between calls, so each call resumes where the last one stopped. Output
 * stops once originalLength bytes have been produced.
 */
package app.epub.zip

import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * The chunk of other stream this class chooses is 1024*16
 * */
public class EntryInflater(
  private val zipFile: RandomReader,
  private val zipOffset: Int,
  private val compressedLength: Long,
  private val originalLength: Long
) : Inflater(true) {
  private var bytesInflated = 0
  private var compressedConsumed = 0
  private val inputBuffer: ByteArray
  private var paddedInput = false

  init {
    val chunk = ZipArchiveReader.Companion.BUFFER_SIZE
    inputBuffer = ByteArray(chunk)
  }

  public fun readInflated(buffer: ByteArray?, byteOffset: Int, byteCount: Int): Int {
    var offset = byteOffset
    var count = byteCount
    var totalBytesRead = 0

    while (bytesInflated < originalLength && count > 0) {
      val bytesRead = inflate(buffer, offset, count)
      offset += bytesRead
      count -= bytesRead

      totalBytesRead += bytesRead
      bytesInflated += bytesRead

      // No output, or the inflater ran dry: refill it with the next slice of at most BUFFER_SIZE
      // bytes. For example, with compressedLength 40000 and 32768 already consumed, the slice is
      // 7232.
      if (bytesRead == 0 || needsInput() || needsDictionary()) {
        if (compressedConsumed < compressedLength) {
          val chunk = (if (compressedLength - compressedConsumed < ZipArchiveReader.Companion.BUFFER_SIZE) compressedLength - compressedConsumed else ZipArchiveReader.Companion.BUFFER_SIZE.toLong())
          val chunkSize = zipFile.read(
            inputBuffer,
            zipOffset.toLong() + compressedConsumed.toLong(),
            chunk
          )
          compressedConsumed += chunkSize
          setInput(inputBuffer, 0, chunkSize)
        } else if (bytesRead == 0 && this.needsInput()) {
          // Once all real input is gone, a 1024-byte zero block is supplied a single time so the
          // inflater can finish; a second stall throws DataFormatException.
          if (this.paddedInput) {
            throw DataFormatException("ZipEntry corrupted compressedLength:" + compressedLength + " consumed: " + compressedConsumed + " needMore: " + needsInput())
          } else {
            this.setInput(ByteArray(1024))
            this.paddedInput = true
          }
        }
      }
    }

    return totalBytesRead
  }

  public fun remainingOutput(): Long {
    return originalLength - bytesInflated
  }
}
