package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a protobuf-lite generated message base: a message is read from its wire form with
 * the served CodedInputStream, and its Builder changes a copy of it.
 */
public abstract class ProtoMessage implements Cloneable {
    public static final Map<Class<?>, ProtoMessage> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** Reads each field of bytes into this message; fields it does not know are skipped. */
    public final <T extends ProtoMessage> T mergeFrom(ByteString bytes) {
        try {
            CodedInputStream in = bytes.newCodedInput();
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (!readField(tag >>> 3, in)) {
                    in.skipField(tag);
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return (T) this;
    }

    /** Reads the field numbered number; returns false when the message has no such field. */
    public boolean readField(int number, CodedInputStream in) throws IOException {
        return false;
    }

    public ProtoMessage copy() {
        try {
            return (ProtoMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds a message by changing its own copy; after build() the next change copies it again.
     */
    public static class Builder<M extends ProtoMessage, B extends Builder<M, B>> {
        public M instance;
        public boolean isBuilt;

        public Builder(M defaultInstance) {
            this.instance = (M) defaultInstance.copy();
        }

        public void copyOnWrite() {
            this.instance = (M) this.instance.copy();
        }

        public void copyInstance() {
            copyOnWrite();
        }

        public M buildPartial() {
            this.isBuilt = true;
            return this.instance;
        }

        public M build() {
            return buildPartial();
        }
    }
}
