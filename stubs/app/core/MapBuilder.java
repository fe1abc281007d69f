package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the injection library's builder of a MapFactory: collects a provider for each key.
 */
public final class MapBuilder<K, V> {
    public final Map<K, InjectedProvider<V>> providers;

    MapBuilder(int size) {
        providers = new LinkedHashMap<>(size);
    }

    public MapBuilder<K, V> put(K key, InjectedProvider<V> provider) {
        providers.put(key, provider);
        return this;
    }

    public MapFactory<K, V> build() {
        return new MapFactory<>(providers);
    }
}
