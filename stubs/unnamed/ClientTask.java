package unnamed;

/** Stand-in for a measurement SDK client task (served only under obfuscated names): its step, and what it answers when the step can't run. */
public abstract class ClientTask {
    public ClientTask(MeasurementClient client, boolean reportErrors) {
    }

    public abstract void runTask();

    public abstract void onFailure();
}
