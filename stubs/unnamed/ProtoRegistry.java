package unnamed;

/** Stand-in for the protobuf-lite ExtensionRegistryLite that AdMob shades (not served): the residue's messages have no extensions. */
public final class ProtoRegistry {
    private static final ProtoRegistry DEFAULT = new ProtoRegistry();

    private ProtoRegistry() {
    }

    public static ProtoRegistry getDefault() {
        return DEFAULT;
    }
}
