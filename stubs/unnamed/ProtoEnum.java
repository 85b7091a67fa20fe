package unnamed;

/** Stand-in for protobuf-lite's EnumLite (not served): an enum value with its wire number. */
public interface ProtoEnum {
    int getNumber();
}
