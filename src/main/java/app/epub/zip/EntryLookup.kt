/*
 * Declares the existence check that EntryDecompressor implementations answer from their index.
 */
package app.epub.zip

/**
 * The component which tells whether provides designate file or not.
 * */
public interface EntryLookup {
  public fun hasEntry(filePath: String): Boolean
}
