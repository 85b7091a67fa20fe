package unnamed;

/** Stand-in for an AdMob dagger module (not served): holds the one JsBridge it provides. */
public final class BridgeModule {
    public final JsBridge bridge;

    public BridgeModule(JsBridge bridge) {
        this.bridge = bridge;
    }
}
