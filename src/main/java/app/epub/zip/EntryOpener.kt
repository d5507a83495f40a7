/*
 * A single-method contract for reading an archive entry by its path; implementations may fail with
 * DecompressException or IOException.
 */
package app.epub.zip

import com.cymenix.android.epubreader.internal.core.file.processor.DecompressException
import java.io.IOException
import java.io.InputStream

/**
 * The component which opens the stream of a file inside the archive.
 * */
public interface EntryOpener {
  @Throws(DecompressException::class, IOException::class)
  public fun openStream(path: String): InputStream
}
