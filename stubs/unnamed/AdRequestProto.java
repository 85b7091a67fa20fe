package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The ad request message: its context.
 */
public final class AdRequestProto extends ProtoMessage {
    public ContextProto context = new ContextProto();

    /** Builds an ad request message. */
    public static final class Builder extends ProtoMessage.Builder {
        public Builder(AdRequestProto instance) {
            super(instance);
        }

        public ContextProto getContext() {
            return ((AdRequestProto) instance).context;
        }

        /** Sets the request's context to the built context, copying a built request first. */
        public void setContext(ContextProto.Builder context) {
            if (isBuilt) {
                ensureMutable();
                isBuilt = false;
            }
            ((AdRequestProto) instance).context = (ContextProto) context.build();
        }
    }
}
