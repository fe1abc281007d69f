package app.core;

import com.google.protobuf.Internal;

/**
 * Stand-in for the generated verifier that tells whether a number is a MatchType.
 */
public final class MatchTypeVerifier implements Internal.EnumVerifier {
    public static final MatchTypeVerifier INSTANCE = new MatchTypeVerifier();

    @Override
    public boolean isInRange(int number) {
        return MatchType.forNumber(number) != null;
    }
}
