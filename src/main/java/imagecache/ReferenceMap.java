package imagecache;

import java.lang.ref.Reference;
import java.util.Hashtable;

/**
 * 缓存引用管理
 */
public abstract class ReferenceMap <K,V, R extends Reference<V> > {

    //cache of references
    Hashtable<K, R> map = new Hashtable<>();

    /**
     * create new reference instance
     * @param value reference holder
     * @return reference instance
     */
    protected abstract R createReference(V value);

    /**
     * Put reference to cache map.
     * @param key map key
     * @param value reference holder
     * @return previous cache reference
     */
    public V put(K key, V value) {
        // A duplicate key replaces the old reference.
        R reference = map.put(key, createReference(value));
        if (reference == null ) {
            return null;
        }
        // The previous value can be null even when a reference existed, once it has been cleared.
        return reference.get();
    }
}
