package unnamed;

/** Stand-in for protobuf-lite's MessageLiteOrBuilder (not served): marks a message or its builder. */
public interface LiteMessageOrBuilder {
}
