package app.core;

/**
 * Stand-in for a protobuf-lite generated message base and its Builder.
 */
public abstract class ProtoMessage {
    public static void registerDefaultInstance(Class<?> type, ProtoMessage defaultInstance) {
    }

    public static class Builder<M extends ProtoMessage, B extends Builder<M, B>> {
        public M instance;
        public boolean isBuilt;

        public Builder(M defaultInstance) {
            this.instance = defaultInstance;
        }

        /**
         * Copies nothing, so edits change the default instance; protobuf copies first.
         */
        public void copyOnWrite() {
        }

        public void copyInstance() {
        }

        public M buildPartial() {
            return this.instance;
        }

        public M build() {
            return this.instance;
        }
    }
}
