package app.epub.zip

/**
 * The processor which has responsibility for decompressing inner elements specially zip file.
 *
 * */
public interface EntryDecompressor : EntryLookup, EntryOpener {
  /**
   * After this method is invoked.. the divided data are gathered to self and ready to provide
   * the elements internally, also tells whether operation succeeds or not
   * */
  public fun decompress(): Boolean
}
