package unnamed;

/** Stand-in for protobuf-lite's Parser (not served): the parser of one message type. */
public interface MessageParser<T> {
}
