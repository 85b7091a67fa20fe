package unnamed;

/** Stand-in for the measurement service client (served only under obfuscated names): the bound service, null until bound, and its runtime. */
public abstract class ConsentOwner {
    public volatile MeasurementService service;
    public final MeasurementHost measurement;

    public ConsentOwner(MeasurementHost measurement) {
        this.measurement = measurement;
    }

    /** Called after a call to the service went through. */
    public abstract void onServiceCallComplete();
}
