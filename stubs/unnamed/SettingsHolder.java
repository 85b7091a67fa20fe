package unnamed;

/** Stand-in for an AdMob internal (not served): holds the gate keeper the exposure tracker is built with. */
public class SettingsHolder {
    public final Object gateKeeper;

    public SettingsHolder(Object gateKeeper) {
        this.gateKeeper = gateKeeper;
    }
}
