package unnamed;

import java.io.PrintWriter;

/** Stand-in for an AdMob throwable helper (not served): prints a stack trace to a writer. */
public final class ThrowableSupport {
    public static final Printer printer = new Printer();

    private ThrowableSupport() {
    }

    /** Prints a throwable's stack trace. */
    public static final class Printer {
        public void printStackTrace(Throwable throwable, PrintWriter writer) {
            throwable.printStackTrace(writer);
        }
    }
}
