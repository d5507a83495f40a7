package imagecache;

import java.lang.ref.SoftReference;

/**
 * 软引用实现
 */
public class SoftReferenceMap<K, V> extends ReferenceMap<K, V, SoftReference<V>> {

    @Override
    protected SoftReference<V> createReference(V value) {
        // The value stays reachable until the collector needs memory.
        return new SoftReference<>(value);
    }
}
