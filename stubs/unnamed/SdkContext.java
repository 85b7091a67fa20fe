package unnamed;

/** Stand-in for the measurement runtime as the audience filters see it (served only under obfuscated names): where filter errors are logged. */
public class SdkContext {
    public final MeasurementHost.LogChannel errorLog;

    public SdkContext(MeasurementHost.LogChannel errorLog) {
        this.errorLog = errorLog;
    }
}
