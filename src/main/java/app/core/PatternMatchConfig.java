/*
 * Lite protobuf-style message describing a text match: a match type, an ignore-case flag, a
 * pattern and a list of values. Field presence is tracked in the bits of bitField0 with values 1,
 * 2 and 4. dispatch answers the base class's numbered operations. The static block registers the
 * shared default instance with BaseMessage.
 */
package app.core;

import com.google.protobuf.Internal;

import java.util.List;

public final class PatternMatchConfig extends BaseMessage<PatternMatchConfig, PatternMatchConfigBuilder> implements MessageOrBuilder {
    private static final PatternMatchConfig DEFAULT_INSTANCE = new PatternMatchConfig();
    private int bitField0;
    private int matchType;
    private boolean ignoreCase = false;
    private String pattern = "";
    /**
     * Starts as the shared empty list, so getValuesCount returns 0 until the list is filled.
     */
    private Internal.ProtobufList<String> values = (Internal.ProtobufList<String>) (Internal.ProtobufList) ProtoArrayList.EMPTY;

    public static PatternMatchConfig defaultInstance() {
        return getInstance();
    }

    @Override
    public final Object dispatch(int op, Object arg0, Object arg1) {
        // op is one-based. Ops 1 to 6 return, in order: byte 1, null, message info built on the
        // default instance with MatchTypeVerifier, a new message, a new builder, and the default
        // instance. Any other op gives null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] params = new Object[]{"", "", MatchTypeVerifier.INSTANCE, "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", params);
            case 3:
                return new PatternMatchConfig();
            case 4:
                return new PatternMatchConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PatternMatchConfig getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final MatchType getMatchType() {
        MatchType type = MatchType.forNumber(this.matchType);
        // A number that MatchType.forNumber does not recognize gives UNKNOWN_MATCH_TYPE instead of
        // null.
        return type == null ? MatchType.UNKNOWN_MATCH_TYPE : type;
    }

    public final boolean hasMatchType() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasMatchFlag() {
        return (this.bitField0 & 2) != 0;
    }

    public final boolean isIgnoreCase() {
        return this.ignoreCase;
    }

    public final String getPattern() {
        return this.pattern;
    }

    public final boolean hasPattern() {
        return (this.bitField0 & 4) != 0;
    }

    public final List<String> getValues() {
        return this.values;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    static {
        BaseMessage.registerDefaultInstance(PatternMatchConfig.class, DEFAULT_INSTANCE);
    }
}
