package unnamed;

/** Stand-in for the measurement SDK client as the ad-exposure tasks see it (served only under obfuscated names): the service, null until bound. */
public class AdsHost {
    public volatile MeasurementService tracker;
}
