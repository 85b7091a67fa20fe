/*
 * Logging sink with four severity levels; every call is tagged with the EventSource that produced
 * the message.
 */
package unnamed;

public interface EventLogger {
    void logError(EventSource source, String message, Throwable error);

    void logDebug(EventSource source, String message);

    void logWarning(EventSource source, String message);

    void logInfo(EventSource source, String message);
}
