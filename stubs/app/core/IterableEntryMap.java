package app.core;

import java.util.ArrayList;

/**
 * Stand-in for the androidx map of entries kept in insertion order; a key is found by walking
 * the entries.
 */
public class IterableEntryMap<K, V> {
    public final ArrayList<Entry<K, V>> entries = new ArrayList<>();

    public Entry<K, V> getEntry(K k) {
        for (Entry<K, V> entry : entries) {
            if (entry.key.equals(k)) {
                return entry;
            }
        }
        return null;
    }

    public Entry<K, V> putEntry(K k, V v) {
        Entry<K, V> entry = new Entry<>(k, v);
        entries.add(entry);
        return entry;
    }

    public V remove(K k) {
        Entry<K, V> entry = getEntry(k);
        if (entry == null) {
            return null;
        }
        entries.remove(entry);
        return entry.value;
    }

    public static class Entry<K, V> {
        public final K key;
        public final V value;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }
}
