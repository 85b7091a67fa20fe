package unnamed;

/**
 * Stand-in for the protobuf-lite GeneratedMessageLite that AdMob shades (not served): a message and
 * its copy-on-write builder, with only the members the residue calls.
 */
public abstract class Message implements Cloneable {

    /** Builds one message; after build() the next change copies the instance first, so a built message stays as it was. */
    public static class Builder {
        public Message instance;
        public boolean built;

        public Builder(Message instance) {
            this.instance = instance;
        }

        /**
         * Copies on every call; protobuf-lite copies only after build().
         */
        public void copyOnWrite() {
            instance = instance.copy();
        }

        public Message build() {
            built = true;
            return instance;
        }
    }

    /** A copy of this message that later changes to either do not reach. */
    protected Message copy() {
        try {
            return (Message) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
