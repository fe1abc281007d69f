/*
 * Generates elliptic-curve key pairs on the curve named in a key format and packs them into
 * protobuf key messages. parseKey decodes format bytes and validateKey checks their curve
 * parameters. createKey builds a public-key message from those parameters and the public point's
 * affine coordinates, then a private-key message that embeds it alongside the private scalar. Any
 * throwable in createKey leaves through rethrow unchanged, so checked exceptions escape without
 * being declared.
 */
package app.core;

import com.google.crypto.tink.subtle.EllipticCurves;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

/**
 * This factory produces EC private keys. The used curve is taken from the key format.
 */
public final class EcPrivateKeyFactory extends KeyManager {
  public EcPrivateKeyFactory(KeyManagerRegistry eciesPrivateKeyManager, Class primitiveClass) {
    super(primitiveClass);
  }

  @Override
  public final void validateKey(KeyFormat format) {
    EcUtil.validateParams(((EcKeyFormat) format).getParams());
  }

  @Override
  public final Object createKey(KeyFormat format) {
    try {
      EcKeyFormat ecdsaKeyFormat = (EcKeyFormat) format;
      // The curve spec comes from the name in the format's parameters; initializing the generator
      // with it below makes the key pair lie on that curve.
      ECParameterSpec spec =
          EllipticCurves.getCurveSpec(EcUtil.getCurveByName(ecdsaKeyFormat.getParams().getCurve().getCurveName()));
      KeyPairGenerator keyGen = EngineFactory.KEY_PAIR_GENERATOR.getInstance("EC");
      keyGen.initialize(spec);
      KeyPair keyPair = keyGen.generateKeyPair();
      ECPublicKey pubKey = (ECPublicKey) keyPair.getPublic();
      ECPrivateKey privKey = (ECPrivateKey) keyPair.getPrivate();
      ECPoint w = pubKey.getW();

      // Creates EcPublicKey.
      // Before each change the builder copies its message if it was already built.
      ProtoMessage.Builder publicKeyBuilder = EcPublicKeyProto.newBuilder();
      if (publicKeyBuilder.isBuilt) {
        publicKeyBuilder.copyInstance();
        publicKeyBuilder.isBuilt = false;
      }
      EcPublicKeyProto.setDefaultVersion((EcPublicKeyProto) publicKeyBuilder.instance);
      EcParams params = ecdsaKeyFormat.getParams();
      if (publicKeyBuilder.isBuilt) {
        publicKeyBuilder.copyInstance();
        publicKeyBuilder.isBuilt = false;
      }
      EcPublicKeyProto.setParams((EcPublicKeyProto) publicKeyBuilder.instance, params);
      // BigInteger.toByteArray gives big-endian two's complement, so a coordinate whose top bit is
      // set gains a leading zero byte: a 32-byte value starting 0x80 is stored as 33 bytes.
      ByteString x = ByteString.copyFrom(w.getAffineX().toByteArray());
      if (publicKeyBuilder.isBuilt) {
        publicKeyBuilder.copyInstance();
        publicKeyBuilder.isBuilt = false;
      }
      EcPublicKeyProto.setX((EcPublicKeyProto) publicKeyBuilder.instance, x);
      ByteString y = ByteString.copyFrom(w.getAffineY().toByteArray());
      if (publicKeyBuilder.isBuilt) {
        publicKeyBuilder.copyInstance();
        publicKeyBuilder.isBuilt = false;
      }
      EcPublicKeyProto.setY((EcPublicKeyProto) publicKeyBuilder.instance, y);
      EcPublicKeyProto publicKeyProto = (EcPublicKeyProto) publicKeyBuilder.build();

      // Creates EcPrivateKey.
      ProtoMessage.Builder privateKeyBuilder = EcPrivateKeyProto.newBuilder();
      if (privateKeyBuilder.isBuilt) {
        privateKeyBuilder.copyInstance();
        privateKeyBuilder.isBuilt = false;
      }
      EcPrivateKeyProto.setDefaultVersion((EcPrivateKeyProto) privateKeyBuilder.instance);
      if (privateKeyBuilder.isBuilt) {
        privateKeyBuilder.copyInstance();
        privateKeyBuilder.isBuilt = false;
      }
      // Embedding the finished public-key message lets one private-key message carry both halves
      // of the pair.
      EcPrivateKeyProto.setPublicKey((EcPrivateKeyProto) privateKeyBuilder.instance, publicKeyProto);
      // getS is the private scalar, encoded the same way as the coordinates.
      ByteString keyValue = ByteString.copyFrom(privKey.getS().toByteArray());
      if (privateKeyBuilder.isBuilt) {
        privateKeyBuilder.copyInstance();
        privateKeyBuilder.isBuilt = false;
      }
      EcPrivateKeyProto.setKeyValue((EcPrivateKeyProto) privateKeyBuilder.instance, keyValue);
      return (EcPrivateKeyProto) privateKeyBuilder.build();
    } catch (Throwable cause) {
      throw rethrow(cause);
    }
  }

  @Override
  public final KeyFormat parseKey(ByteString keyFormatBytes) {
    return EcKeyFormat.parseFrom(keyFormatBytes, ExtensionRegistryLite.getEmptyRegistry());
  }

  /**
   * T is inferred as RuntimeException at the call site and the cast is erased, so the original
   * throwable, checked or not, is thrown as is; the declared return type only lets callers write
   * throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
