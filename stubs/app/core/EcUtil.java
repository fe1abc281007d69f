package app.core;

import com.google.crypto.tink.subtle.EllipticCurves;

/**
 * Stand-in for Tink's EC helpers: finds the served EllipticCurves curve by its name.
 */
public final class EcUtil {
    public static EllipticCurves.CurveType getCurveByName(String name) {
        return EllipticCurves.CurveType.valueOf(name);
    }

    /** Throws IllegalArgumentException when the params name no known curve. */
    public static void validateParams(EcParams params) {
        getCurveByName(params.getCurve().getCurveName());
    }
}
