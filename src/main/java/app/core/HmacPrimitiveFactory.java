/*
 * Turns an HMAC key record into a Tink PrfMac. The key bytes become an HMAC SecretKeySpec, the
 * hash type selects the JCE HMAC algorithm name, and the record's tag size sets the length of the
 * output tag.
 */
package app.core;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.crypto.tink.subtle.PrfMac;

import java.security.GeneralSecurityException;

import javax.crypto.spec.SecretKeySpec;

public final class HmacPrimitiveFactory extends KeyPrimitiveFactory {
  public HmacPrimitiveFactory(Class primitiveClass) {
    super(primitiveClass);
  }

  @Override
  public final Object create(Object key) throws GeneralSecurityException {
    HmacKeyRecord hmacKey = (HmacKeyRecord) key;
    byte[] keyValue = hmacKey.keyValue().toBytes();
    final SecretKeySpec keySpec = new SecretKeySpec(keyValue, "HMAC");
    int tagSize = hmacKey.params().tagSize();
    // Only SHA1, SHA256 and SHA512 are handled; any other hash type throws
    // GeneralSecurityException.
    switch (hmacKey.params().hashType()) {
      case SHA1:
        return new PrfMac(new PrfHmacJce("HMACSHA1", keySpec), tagSize);
      case SHA256:
        return new PrfMac(new PrfHmacJce("HMACSHA256", keySpec), tagSize);
      case SHA512:
        return new PrfMac(new PrfHmacJce("HMACSHA512", keySpec), tagSize);
      default:
        throw new GeneralSecurityException("unknown hash");
    }
  }
}
