package unnamed;

/** Stand-in for the measurement dynamite service's lifecycle calls (served only under obfuscated names). */
public interface ActivityLifecycleService {
    void onActivityStarted(WrappedObject<android.app.Activity> activity, long timestamp);
}
