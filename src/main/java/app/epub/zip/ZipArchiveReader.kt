/*
 * Reads a ZIP archive directly from a RandomAccessSource without extracting it. makeReady locates
 * the end-of-central-directory record and takes the central directory offset from it. nextEntry
 * then walks the directory one header per call, and openEntryStream reads an entry's local header
 * to hand out an inflating or a raw range stream. Those streams call back into read, so all access
 * moves one shared file pointer. read and readBytes are synchronized so a seek and its reads are
 * not interleaved with another caller's.
 */
package app.epub.zip

import android.util.Log
import app.epubreader.model.RandomAccessSource
import com.cymenix.android.epubreader.internal.core.file.processor.DecompressException
import java.io.ByteArrayOutputStream
import java.io.InputStream

public class ZipArchiveReader(
  private val file: RandomAccessSource,
) : RandomReader {

  /**
   * Stays -1 until makeReady runs, which must happen before nextEntry; until then
   * nextDirectoryEntryOffset is 0 rather than a directory position.
   */
  private var centralDirectoryOffset = -1
  private var nextDirectoryEntryOffset = 0
  private val littleEndianReader = LittleEndianReader()

  private val buffer = ByteArray(READ_LIMIT + 4)

  /**
   * Reused by every readBytes call, which resets it first; callers receive a copy through
   * toByteArray.
   */
  public var result: ByteArrayOutputStream = ByteArrayOutputStream(READ_LIMIT)

  private fun findEndRecord(useLoop: Boolean): Int {
    // An end record with no archive comment starts exactly END_RECORD_SIZE bytes before the end.
    var offset = file.length() - END_RECORD_SIZE
    return when {
      // scan backwards byte by byte until the end record is found
      useLoop -> {
        // Walks back one byte per probe. A 10-byte comment in a 1000-byte file is found at 968
        // after 11 probes; offset 0 itself is never probed.
        while (offset > 0) {
          val probe = probeEndRecord(offset)
          if (probe > 0) return probe
          offset--
        }
        throw DecompressException("Invalid epub file format exception")
      }

      else -> when {
        offset > 0 -> {
          val probe = probeEndRecord(offset)

          when {
            probe > 0 -> probe

            else -> throw DecompressException(
              "This zip file does not have 'Central Directory'. " +
                  "Check this file, please.. (loop=$useLoop, " +
                  "fileLength=${file.length()}, position=$offset, offset=$probe)"
            )
          }

        }

        else -> throw DecompressException("Invalid epub file format exception")
      }
    }
  }

  /**
   * Returns the central directory offset if the 22 bytes at offset begin with the end-record
   * signature, else -1.
   */
  private fun probeEndRecord(offset: Long): Int {
    readBytes(position = offset, readSize = END_RECORD_SIZE.toLong()).let {
      return when {
        isEndRecordSignature(it) -> readCentralDirectoryOffset(it)

        else -> -1
      }
    }
  }

  private fun readIntAt(loc: Int): Int {
    val length = file.length()
    if (length < loc) {
      Log.e(
        ZipArchiveReader::class.java.simpleName,
        "invalid file format(makeIntAt). fileLength:" + length + ", loc=" + loc,
      )
    }
    val bytes = readBytes(loc.toLong(), 4L)
    return littleEndianReader.readInt(bytes, 0)
  }

  private fun readShortAt(loc: Int): Int {
    val bytes = readBytes(loc.toLong(), 2L)
    return littleEndianReader.readShort(bytes, 0)
  }

  /**
   * Fills b from index 0 with up to readSize bytes starting at an absolute position. It stops at
   * end of file or on a negative read and returns the count, which is 0 when position is at or
   * past the end.
   */
  @Synchronized
  override fun read(b: ByteArray, position: Long, readSize: Long): Int {
    file.seek(position)

    var totalReadSize = 0
    while (
      totalReadSize < readSize &&
      totalReadSize + position < file.length()
    ) {
      val amount = file.read(b, totalReadSize, readSize.toInt() - totalReadSize)

      if (amount < 0) break

      totalReadSize += amount
    }

    return totalReadSize
  }

  public fun makeReady(useLoop: Boolean = true) {
    centralDirectoryOffset = findEndRecord(useLoop)
    nextDirectoryEntryOffset = centralDirectoryOffset

    val length = file.length()
    if (length < nextDirectoryEntryOffset) {
      Log.e(
        ZipArchiveReader::class.java.simpleName,
        "invalid file format(makeReady). " +
            "fileLength:" + length + ", " +
            "nextDirectoryEntryOffset=" + nextDirectoryEntryOffset,
      )
    }
  }

  public fun nextEntry(): EPubEntryFile? {
    val length = file.length()
    if (length < nextDirectoryEntryOffset) {
      Log.e(
        ZipArchiveReader::class.java.simpleName,
        "invalid file format(nextEntry1). " +
            "fileLength:" + length + ", " +
            "nextDirectoryEntryOffset=" + nextDirectoryEntryOffset,
      )
    }

    // The walk ends when the next four bytes carry the end-record signature instead of another
    // header.
    readBytes(nextDirectoryEntryOffset.toLong(), 4L).let {
      if (isEndRecordSignature(it)) return null
    }

    // These fields sit at fixed offsets in a central directory file header. Sizes are at 20 and
    // 24, the name, extra and comment lengths at 28, 30 and 32, and the local header offset at 42.
    val compressedLength = readIntAt(nextDirectoryEntryOffset + 20)
    val originalSize = readIntAt(nextDirectoryEntryOffset + 24)
    val nameLen = readShortAt(nextDirectoryEntryOffset + 28)
    val extraLen = readShortAt(nextDirectoryEntryOffset + 30)
    val commentLen = readShortAt(nextDirectoryEntryOffset + 32)
    val dataOffset = readIntAt(nextDirectoryEntryOffset + 42)
    val lengthBeforeName = file.length()
    if (lengthBeforeName < nextDirectoryEntryOffset + 46) {
      Log.e(
        ZipArchiveReader::class.java.simpleName,
        "invalid file format(nextEntry2). " +
            "fileLength:" + lengthBeforeName + ", " +
            "nextDirectoryEntryOffset=" + nextDirectoryEntryOffset + ", " +
            "nameLen=" + nameLen,
      )
    }

    val nameBytes = readBytes(nextDirectoryEntryOffset + 46.toLong(), nameLen.toLong())
    // Replaces each pair of backslash characters with '/'; a single backslash is left as is.
    val name = String(nameBytes, Charsets.UTF_8).replace("\\\\", "/")

    // Skips the 46-byte fixed header plus its three variable fields, so name 20, extra 24 and
    // comment 0 advance 90 bytes.
    nextDirectoryEntryOffset += 46 + nameLen + extraLen + commentLen
    val lengthAfterEntry = file.length()
    if (lengthAfterEntry < nextDirectoryEntryOffset) {
      Log.e(
        ZipArchiveReader::class.java.simpleName,
        "invalid file format(nextEntry3). " +
            "fileLength:" + lengthAfterEntry + ", " +
            "nextDirectoryEntryOffset=" + nextDirectoryEntryOffset + ", " +
            "nameLen=" + nameLen + ", " +
            "extraLen=" + extraLen + ", " +
            "commentLen=" + commentLen,
      )
    }

    return EPubEntryFile(name, compressedLength, originalSize, dataOffset)
  }

  /**
   * Returns a fresh array of up to readSize bytes from position, read in steps of at most 8196. It
   * throws DecompressException when nothing could be read, including a request for zero bytes.
   */
  @Synchronized
  public fun readBytes(position: Long, readSize: Long): ByteArray {
    val lengthBefore = file.length()
    file.seek(position)
    result.reset()
    val lengthAfter = file.length()
    if (lengthBefore != lengthAfter) {
      Log.e(
        ZipArchiveReader::class.java.simpleName,
        "invalid file format(1). before:$lengthBefore, after:$lengthAfter, position=$position",
      )
    }

    var totalRead = 0
    var execute = false
    while (totalRead < readSize && totalRead + position < file.length()) {
      execute = true
      var read = readSize.toInt() - totalRead
      if (read > buffer.size) read = buffer.size
      val amount = file.read(buffer, 0, read)

      if (amount < 0) break

      result.write(buffer, 0, amount)
      totalRead += amount
    }

    val array = result.toByteArray()
    if (array.isNotEmpty()) {
      return array
    }

    throw DecompressException(
      "Invalid Zip Source. " +
          "totalRead : $totalRead, " +
          "position : $position, " +
          "readSize : $readSize, " +
          "fileLength : ${file.length()}, " +
          "execute : $execute",
    )
  }

  /**
   * The local header's own name and extra lengths decide where data begins, since they can differ
   * from the central directory's. A header at 1000 with name 20 and extra 0 puts data at 1050.
   */
  public fun openEntryStream(entry: EPubEntryFile): InputStream {
    val pointer = entry.localHeaderOffset
    val fileNameLen = readShortAt(pointer + 26)
    val extraLen = readShortAt(pointer + 28)
    val method = readShortAt(pointer + 8)
    val dataOffset = pointer + 30 + fileNameLen + extraLen

    // Method 8 is deflate and gets an inflating stream; any other method is served raw as
    // compressedSize bytes.
    return when (method) {
      8 -> InflaterEntryStream(
        zipFile = this,
        offset = dataOffset,
        compressedLength = entry.compressedSize.toLong(),
        originalLength = entry.uncompressedSize.toLong(),
      )

      else -> RangeInputStream(
        reader = this,
        startPosition = dataOffset.toLong(),
        streamLength = entry.compressedSize.toLong(),
      )
    }
  }

  private fun readCentralDirectoryOffset(directoryEndRecord: ByteArray): Int {
    return littleEndianReader.readInt(directoryEndRecord, 16)
  }

  private fun isEndRecordSignature(endRecord: ByteArray): Boolean {
    val endRecordSignature = 0x06054b50
    return littleEndianReader.readInt(endRecord, 0) == endRecordSignature
  }

  companion object {
    /**
     * BUFFER_SIZE is the largest compressed slice EntryInflater reads at a time.
     */
    private const val END_RECORD_SIZE = 22
    private const val READ_LIMIT = 8192
    const val BUFFER_SIZE = READ_LIMIT * 2
  }
}
