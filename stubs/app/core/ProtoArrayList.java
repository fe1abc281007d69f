package app.core;

import com.google.protobuf.Internal;

import java.util.ArrayList;

/**
 * Stand-in for protobuf-lite's list field; EMPTY is the shared empty list, marked immutable.
 */
public final class ProtoArrayList<E> extends ArrayList<E> implements Internal.ProtobufList<E> {
    public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>();

    static {
        EMPTY.makeImmutable();
    }

    private boolean modifiable = true;

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    @Override
    public void makeImmutable() {
        // Only sets the flag: adds and removes still succeed, unlike protobuf's list, which
        // throws.
        modifiable = false;
    }

    @Override
    public ProtoArrayList<E> mutableCopyWithCapacity(int capacity) {
        ProtoArrayList<E> copy = new ProtoArrayList<>();
        copy.ensureCapacity(capacity);
        copy.addAll(this);
        return copy;
    }
}
