package unnamed;

/** Stand-in for a measurement result receiver (served only under obfuscated names): gets the app instance id, or null. */
public interface AppIdReceiver {
    void onResult(String appInstanceId);
}
