package unnamed;

/** Stand-in for the protobuf-lite GeneratedMessageLite (not served) under the name ProtoMethodSwitchMap reads: its method enum. */
public final class ProtoMessageBase {
    private ProtoMessageBase() {
    }

    /** The calls a generated message answers in dynamicMethod, in protobuf-lite's order. */
    public enum Method {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }
}
