package unnamed;

/** Stand-in for the measurement SDK's activity lifecycle callbacks (served only under obfuscated names): the client they report to. */
public class ActivityCallbacks {
    public final MeasurementClient client;

    public ActivityCallbacks(MeasurementClient client) {
        this.client = client;
    }
}
