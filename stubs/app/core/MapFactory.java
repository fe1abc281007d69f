package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the injection library's map factory: builds a map of each key's provided value.
 */
public final class MapFactory<K, V> implements InjectedProvider<Map<K, V>> {
    public final Map<K, InjectedProvider<V>> providers;

    MapFactory(Map<K, InjectedProvider<V>> providers) {
        this.providers = providers;
    }

    public static <K, V> MapBuilder<K, V> builder(int size) {
        return new MapBuilder<>(size);
    }

    @Override
    public Map<K, V> get() {
        Map<K, V> map = new LinkedHashMap<>();
        for (Map.Entry<K, InjectedProvider<V>> entry : providers.entrySet()) {
            map.put(entry.getKey(), entry.getValue().get());
        }
        return map;
    }
}
