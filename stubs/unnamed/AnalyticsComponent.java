package unnamed;

/** Stand-in for Crashlytics' native crash component interface (not served): the session calls the residue implements. */
public interface AnalyticsComponent {
    boolean openSession(String sessionId);

    boolean finishSession(String sessionId);

    boolean supportsSession(String sessionId);

    SessionLogger getSessionLogger(String sessionId);

    void beginSession(String sessionId, String generator, long startedAtSeconds);

    void writeAppInfo(String sessionId, String appIdentifier, String versionCode, String versionName, String installUuid, int deliveryMechanism, String unityVersion);

    void writeOsInfo(String sessionId, String osRelease, String osCodeName, boolean isRooted);

    void writeDeviceInfo(String sessionId, int arch, String model, int availableProcessors, long totalRam, long diskSpace, boolean isEmulator, int state, String manufacturer, String modelClass);
}
