package imagecache;

import lru.LruCache;

/**
 * 基于LRU机制, 按照Bitmap字节大小计算容量的内存缓存, 被淘汰的缓存会被转移到软引用缓存中
 */
class BitmapLruCache extends LruCache<String, BitmapHolder> {

    // evicted entries are kept here
    private SoftReferenceMap<String, BitmapHolder> referenceMap = new SoftReferenceMap<>();

    /**
     * @param maxSize the maximum sum of the byte counts of the entries in this cache.
     */
    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, BitmapHolder oldValue, BitmapHolder newValue) {
        // Entries are moved to soft references only on eviction; explicit removal or replacement
        // drops them.
        super.entryRemoved(evicted, key, oldValue, newValue);
        if (evicted) {
            // move to soft reference cache
            referenceMap.put(key, oldValue);
        }
    }

    /* entry size is the bitmap's byte count */
    @Override
    protected long sizeOf(String key, BitmapHolder value) {
        // Capacity is counted in bytes, not entries, so maxSize must be in bytes as well.
        return value.getByteCount();
    }
}
