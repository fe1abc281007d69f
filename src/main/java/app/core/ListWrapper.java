package app.core;

import java.util.Collections;

public final class ListWrapper implements ValueTransform {
    public static final ValueTransform INSTANCE = new ListWrapper();

    @Override
    public final Object apply(Object obj) {
        return Collections.singletonList(FutureUtils.immediate((ParsedResponse) obj));
    }
}
