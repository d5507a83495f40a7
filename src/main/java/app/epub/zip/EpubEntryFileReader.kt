/*
 * Declares the single path-to-stream operation that EpubCachedFileReader implements over a ZIP
 * archive.
 */
package app.epub.zip

import java.io.InputStream

public interface EpubEntryFileReader {

  /**
   * it is provide the actually sub file read from other file.
   * */
  public fun openStream(filePath: String): InputStream
}
