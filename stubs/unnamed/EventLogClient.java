package unnamed;

/** Stand-in for the Clearcut logger (not served): makes a log event of the given bytes. */
public interface EventLogClient {
    LogEvent newEvent(byte[] payload);
}
