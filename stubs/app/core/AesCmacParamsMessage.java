package app.core;

/**
 * Stand-in for Tink's AES-CMAC parameters message.
 */
public final class AesCmacParamsMessage extends ProtoMessage {
}
