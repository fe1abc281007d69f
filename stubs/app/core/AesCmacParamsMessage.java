package app.core;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Stand-in for Tink's AES-CMAC parameters message: the tag size (field 1).
 */
public final class AesCmacParamsMessage extends ProtoMessage {
    int tagSize;

    @Override
    public boolean readField(int number, CodedInputStream in) throws IOException {
        if (number != 1) {
            return false;
        }
        tagSize = in.readUInt32();
        return true;
    }
}
