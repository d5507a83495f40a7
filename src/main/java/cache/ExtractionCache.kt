package cache

/**
 * Cache of extracted archive entries, keyed by entry path; EpubCachedFileReader holds one.
 */
class ExtractionCache<K, V>
