package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The context message of an ad request: its app info.
 */
public final class ContextProto extends ProtoMessage {
    public AppInfoProto appInfo = new AppInfoProto();

    public AppInfoProto getAppInfo() {
        return appInfo;
    }

    public static void setAppInfo(Message context, AppInfoProto appInfo) {
        ((ContextProto) context).appInfo = appInfo;
    }

    public Builder toBuilder() {
        return new Builder((ContextProto) copy());
    }

    /** Builds a context message. */
    public static final class Builder extends ProtoMessage.Builder {
        public Builder(ContextProto instance) {
            super(instance);
        }
    }
}
