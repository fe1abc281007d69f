package app.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the injection library's set factory: builds the set of all values its collection
 * providers give.
 */
public final class SetFactory<T> implements InjectedProvider<Set<T>> {
    public final List<InjectedProvider<? extends Collection<T>>> collectionProviders;

    SetFactory(List<InjectedProvider<? extends Collection<T>>> collectionProviders) {
        this.collectionProviders = collectionProviders;
    }

    public static <T> SetBuilder<T> builder(int individualCount, int collectionCount) {
        return new SetBuilder<>(collectionCount);
    }

    @Override
    public Set<T> get() {
        Set<T> set = new HashSet<>();
        for (InjectedProvider<? extends Collection<T>> provider : collectionProviders) {
            set.addAll(provider.get());
        }
        return set;
    }
}
