package app.core;

/**
 * Stand-in for Tink's EC parameters message.
 */
public final class EcParams extends ProtoMessage {
    public Curve getCurve() {
        return null;
    }

    /** Stand-in for Tink's curve type. */
    public static final class Curve {
        public String getCurveName() {
            return null;
        }
    }
}
