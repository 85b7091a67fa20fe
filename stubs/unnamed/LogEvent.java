package unnamed;

/** Stand-in for a Clearcut log event builder (not served): its event code and sub-code, then log(). */
public abstract class LogEvent {
    public int eventCode;
    public int subCode;

    public abstract void log();
}
