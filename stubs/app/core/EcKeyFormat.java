package app.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Stand-in for Tink's EC key format message: the params (field 1).
 */
public final class EcKeyFormat extends ProtoMessage implements KeyFormat {
    private EcParams params = new EcParams();

    public static EcKeyFormat parseFrom(ByteString bytes, ExtensionRegistryLite registry) {
        return new EcKeyFormat().mergeFrom(bytes);
    }

    @Override
    public boolean readField(int number, CodedInputStream in) throws IOException {
        if (number != 1) {
            return false;
        }
        params = new EcParams().mergeFrom(in.readBytes());
        return true;
    }

    public EcParams getParams() {
        return params;
    }
}
