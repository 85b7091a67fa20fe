package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Reports a load failure with its error code.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(int errorCode, Throwable failure, String tag) {
        AdsRuntime.instance.exceptionReporter.report(failure, tag + " (error " + errorCode + ")");
    }
}
