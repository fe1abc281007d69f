package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the injection library's builder of a SetFactory: collects the providers of collections.
 */
public final class SetBuilder<T> {
    public final List<InjectedProvider<? extends Collection<T>>> collectionProviders;

    SetBuilder(int collectionCount) {
        collectionProviders = new ArrayList<>(collectionCount);
    }

    public SetFactory<T> build() {
        return new SetFactory<>(collectionProviders);
    }
}
