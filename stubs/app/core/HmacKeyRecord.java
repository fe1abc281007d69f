package app.core;

import com.google.crypto.tink.subtle.Enums;

/**
 * Stand-in for Tink's HMAC key: the key bytes and the params (tag size, hash type).
 */
public final class HmacKeyRecord {
    private final KeyValue keyValue;
    private final Params params;

    public HmacKeyRecord(byte[] keyValue, int tagSize, Enums.HashType hashType) {
        this.keyValue = new KeyValue(keyValue);
        this.params = new Params(tagSize, hashType);
    }

    public KeyValue keyValue() {
        return keyValue;
    }

    public Params params() {
        return params;
    }

    public static final class KeyValue {
        private final byte[] bytes;

        KeyValue(byte[] bytes) {
            this.bytes = bytes.clone();
        }

        public byte[] toBytes() {
            return bytes.clone();
        }
    }

    public static final class Params {
        private final int tagSize;
        private final Enums.HashType hashType;

        Params(int tagSize, Enums.HashType hashType) {
            this.tagSize = tagSize;
            this.hashType = hashType;
        }

        public int tagSize() {
            return tagSize;
        }

        public Enums.HashType hashType() {
            return hashType;
        }
    }
}
