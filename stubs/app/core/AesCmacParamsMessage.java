package app.core;

/**
 * Stand-in for Tink's AES-CMAC parameters message: the tag size.
 */
public final class AesCmacParamsMessage extends ProtoMessage {
    int tagSize;
}
