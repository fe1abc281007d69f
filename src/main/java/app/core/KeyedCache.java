/*
 * Adds a key index to IterableEntryMap. A HashMap from each key to its entry gives direct contains
 * and getEntry lookups, while the superclass keeps the entries themselves. putIfAbsent and remove
 * update both structures together.
 */
package app.core;

import java.util.HashMap;

public class KeyedCache<K, V> extends IterableEntryMap<K, V> {
    // Entries indexed by key for direct lookup
    public HashMap<K, IterableEntryMap.Entry<K, V>> map = new HashMap<>();

    public boolean contains(K k) {
        return this.map.containsKey(k);
    }


    @Override
    public IterableEntryMap.Entry<K, V> getEntry(K k) {
        return this.map.get(k);
    }


    @Override
    public V remove(K k) {
        V removed = super.remove(k);
        this.map.remove(k);
        return removed;
    }


    /**
     * A key already in the index keeps its old value, which is returned. Otherwise the pair is
     * stored through putEntry, the new entry is indexed, and null is returned.
     */
    public V putIfAbsent(K k, V v) {
        IterableEntryMap.Entry<K, V> cur = this.map.get(k);
        if (cur != null) {
            return cur.value;
        }
        this.map.put(k, putEntry(k, v));
        return null;
    }
}
