package unnamed;

/** Stand-in for the protobuf-lite GeneratedMessageLite that AdMob shades (not served), under the residue's second name for it. */
public abstract class ProtoMessage extends Message {

    public static class Builder extends Message.Builder {
        public Builder(ProtoMessage instance) {
            super(instance);
        }
    }
}
