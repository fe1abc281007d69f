package app.core;

/**
 * Stand-in for Tink's composite (cipher + MAC) key message: version, cipher key and MAC key.
 */
public final class CompositeKey extends ProtoMessage {
    private int version;
    private HybridKeyTemplate templateKey;
    private AesCtrKeyFormat macKey;

    public static ProtoMessage.Builder newBuilder() {
        return new ProtoMessage.Builder(new CompositeKey());
    }

    public static void setTemplateKey(CompositeKey key, HybridKeyTemplate templateKey) {
        key.templateKey = templateKey;
    }

    public static void setMacKey(CompositeKey key, AesCtrKeyFormat macKey) {
        key.macKey = macKey;
    }

    public static void setVersion(CompositeKey key, int version) {
        key.version = version;
    }
}
