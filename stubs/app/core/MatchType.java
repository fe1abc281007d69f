package app.core;

/**
 * Stand-in for the generated enum of PatternMatchConfig's match type.
 */
public enum MatchType {
    UNKNOWN_MATCH_TYPE(0);

    public final int number;

    MatchType(int number) {
        this.number = number;
    }

    public static MatchType forNumber(int number) {
        for (MatchType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
