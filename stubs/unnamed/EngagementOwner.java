package unnamed;

/** Stand-in for the measurement screen-engagement owner (served only under obfuscated names): its runtime and the checks it makes before recording. */
public abstract class EngagementOwner {
    public final MeasurementHost measurement;

    public EngagementOwner(MeasurementHost measurement) {
        this.measurement = measurement;
    }

    public abstract void ensureInitialized();

    public abstract void ensureTracking();
}
