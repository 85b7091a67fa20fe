package unnamed;

/** Stand-in for a measurement SDK client task (served only under obfuscated names): stamped with the time it was made. */
public abstract class ScheduledTask {
    public final long timestamp;

    public ScheduledTask(MeasurementClient client, boolean reportErrors) {
        this.timestamp = System.currentTimeMillis();
    }

    public abstract void onStart();
}
