/*
 * Creates composite keys from a serialized key format that pairs a template format with a MAC
 * format. Validation checks both parts with their own key managers' factories and then checks the
 * template's key size. Building makes each sub-key through those factories. It then sets both
 * sub-keys and version 0 on a fresh CompositeKey builder and returns the result unchecked.
 */
package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoMessageAdapter extends MessageKeyFactory {
    public ProtoMessageAdapter(
            KeyManager owner,
            Class keyClass) {
        super(keyClass);
    }

    @Override
    public final void validate(ProtoMessage message) {
        // The cast requires the message to be a CompositeKeyFormat, as produced by parseFrom. Any
        // other message type throws ClassCastException.
        CompositeKeyFormat wrapper = (CompositeKeyFormat) message;
        new TemplateKeyManager().keyFactory().validate(wrapper.getTemplateFormat());
        new MacKeyManager().keyFactory().validate(wrapper.getMacFormat());
        // The key-size check runs after both factory validations, so a format first has to pass
        // them.
        KeyValidators.validateKeySize(wrapper.getTemplateFormat().getKeySize());
    }

    @Override
    public final Object build(ProtoMessage message) {
        CompositeKeyFormat wrapper = (CompositeKeyFormat) message;
        HybridKeyTemplate keyTemplate = (HybridKeyTemplate) new TemplateKeyManager()
                .keyFactory()
                .build(wrapper.getTemplateFormat());
        AesCtrKeyFormat macKeyFormat = (AesCtrKeyFormat) new MacKeyManager()
                .keyFactory()
                .build(wrapper.getMacFormat());
        ProtoMessage.Builder keyFormatBuilder = CompositeKey.newBuilder();
        // The same guard runs before each setter: once the builder has built, its instance is
        // copied before editing so that earlier results are not mutated.
        if (keyFormatBuilder.isBuilt) {
            keyFormatBuilder.copyOnWrite();
            keyFormatBuilder.isBuilt = false;
        }
        CompositeKey.setTemplateKey((CompositeKey) keyFormatBuilder.instance, keyTemplate);
        if (keyFormatBuilder.isBuilt) {
            keyFormatBuilder.copyOnWrite();
            keyFormatBuilder.isBuilt = false;
        }
        CompositeKey.setMacKey((CompositeKey) keyFormatBuilder.instance, macKeyFormat);
        if (keyFormatBuilder.isBuilt) {
            keyFormatBuilder.copyOnWrite();
            keyFormatBuilder.isBuilt = false;
        }
        CompositeKey.setVersion((CompositeKey) keyFormatBuilder.instance, 0);
        // buildPartial returns the key without checking that required fields are set.
        return (CompositeKey) keyFormatBuilder.buildPartial();
    }

    @Override
    public final ProtoMessage parseFrom(ByteString bytes) {
        // The bytes are parsed with the empty extension registry, so no extensions are recognised.
        return CompositeKeyFormat.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
    }
}
