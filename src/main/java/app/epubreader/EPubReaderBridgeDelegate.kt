package app.epubreader

/**
 * The reader's side of its page bridge, as ReaderComponents hands it out.
 */
interface EPubReaderBridgeDelegate
