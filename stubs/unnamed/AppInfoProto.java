package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The app-info message of an ad request: the app's name.
 */
public final class AppInfoProto extends ProtoMessage {
    public String name = "";

    public static void setName(AppInfoProto appInfo, String name) {
        appInfo.name = name;
    }

    public ProtoMessage.Builder toBuilder() {
        return new ProtoMessage.Builder((ProtoMessage) copy());
    }
}
