package unnamed;

/** Stand-in for protobuf-lite's RawMessageInfo (not served): a message's default instance, its encoded schema and the schema's objects. */
public final class MessageSchemaInfo {
    public final Object[] objects;

    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        // Only objects is kept; RawMessageInfo also keeps the default instance and info.
        this.objects = objects;
    }
}
