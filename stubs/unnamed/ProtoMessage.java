package unnamed;

/** Stand-in for the protobuf-lite GeneratedMessageLite that AdMob shades (not served), under the residue's second name for it. */
public abstract class ProtoMessage extends Message {

    public static class Builder extends Message.Builder {
        public Builder(ProtoMessage instance) {
            super(instance);
        }

        /** Set by build() as built is, under the name EventLogger2 reads. */
        public boolean isBuilt;

        @Override
        public Message build() {
            isBuilt = true;
            return super.build();
        }

        /** Copies the instance before a change, under the name RequestEnricher calls. */
        public void ensureMutable() {
            copyOnWrite();
        }
    }
}
