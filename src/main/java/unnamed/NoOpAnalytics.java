/*
 * Analytics component that records nothing. Its write and begin calls are empty and finishSession
 * reports false. openSession and supportsSession report true, and getSessionLogger hands out one
 * shared NoOpLogger for any session id.
 */
package unnamed;

public final class NoOpAnalytics implements AnalyticsComponent {
    /**
     * A single shared logger; its private constructor stops other instances from being made
     * outside this class.
     */
    public static final SessionLogger NO_OP = new NoOpLogger();

    public static final class NoOpLogger implements SessionLogger {
        private NoOpLogger() {
        }
    }

    @Override
    public void writeDeviceInfo(String str, int i, String str2, int i2, long j, long j2, boolean z, int i3, String str3, String str4) {
    }

    @Override
    public boolean finishSession(String str) {
        return false;
    }

    @Override
    public void writeOsInfo(String str, String str2, String str3, boolean z) {
    }

    @Override
    public boolean openSession(String str) {
        return true;
    }

    @Override
    public SessionLogger getSessionLogger(String str) {
        return NO_OP;
    }

    @Override
    public boolean supportsSession(String str) {
        return true;
    }

    @Override
    public void beginSession(String str, String str2, long j) {
    }

    @Override
    public void writeAppInfo(String str, String str2, String str3, String str4, String str5, int i, String str6) {
    }
}
