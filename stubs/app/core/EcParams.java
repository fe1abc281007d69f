package app.core;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Stand-in for Tink's EC parameters message: the curve (field 1, numbered in Curve's order).
 */
public final class EcParams extends ProtoMessage {
    private Curve curve = Curve.NIST_P256;

    @Override
    public boolean readField(int number, CodedInputStream in) throws IOException {
        if (number != 1) {
            return false;
        }
        curve = Curve.values()[in.readEnum()];
        return true;
    }

    public Curve getCurve() {
        return curve;
    }

    /** The curves, named as Tink's EllipticCurves.CurveType names them. */
    public enum Curve {
        NIST_P256, NIST_P384, NIST_P521;

        public String getCurveName() {
            return name();
        }
    }
}
