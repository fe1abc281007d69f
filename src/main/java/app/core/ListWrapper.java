/*
 * Turns a ParsedResponse into a one-element immutable list holding an already completed future of
 * it. Any other input type makes the cast throw ClassCastException.
 */
package app.core;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;

import java.util.Collections;

public final class ListWrapper implements Function {
    public static final Function INSTANCE = new ListWrapper();

    @Override
    public final Object apply(Object obj) {
        return Collections.singletonList(Futures.immediateFuture((ParsedResponse) obj));
    }
}
