/*
 * Sends events through a static EventLogClient, each carrying a serialized EventPayload. The
 * constructor hands a LoggerInitTask to the environment's executor, and each logEvent call first
 * waits on the shared initLatch, then returns quietly unless enabled is true and logger is set.
 * The payload carries the package name, the duration, an optional detail and, when an exception is
 * passed, its stack trace and class name.
 */
package unnamed;

import android.os.ConditionVariable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public class EventLogger2 {
    public LoggerEnvironment clientEnvironment;
    public volatile Boolean enabled;
    /**
     * Static, so every instance shares it; block returns at once after the latch has been opened.
     */
    public static final ConditionVariable initLatch = new ConditionVariable();
    public static volatile EventLogClient logger = null;
    public static volatile Random random = null;

    public EventLogger2(LoggerEnvironment environment) {
        this.clientEnvironment = environment;

        environment.executor.execute(new LoggerInitTask(this));
    }

    /**
     * Double-checked locking on the volatile field creates one shared Random on first use.
     */
    public static Random getRandom() {
        if (random == null) {
            synchronized (EventLogger2.class) {
                if (random == null) {
                    random = new Random();
                }
            }
        }
        return random;
    }

    public final void logEvent(int eventCode, int subCode, long duration, String detail, Exception e) {
        try {
            initLatch.block();
            // If enabled is still null here, unboxing throws and the catch below drops the event.
            if (!this.enabled) return;
            if (logger == null) return;

            ProtoMessage.Builder builder = EventPayload.newBuilder();

            String s = clientEnvironment.context.getPackageName();
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            EventPayload.setPackageName((EventPayload) builder.instance, s);

            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            EventPayload.setDuration((EventPayload) builder.instance, duration);

            if (detail != null) {
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                EventPayload.setDetail((EventPayload) builder.instance, detail);
            }

            if (e != null) {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                ThrowableSupport.printer.printStackTrace(e, printWriter);
                String stackTrace = stringWriter.toString();
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                EventPayload.setStackTrace((EventPayload) builder.instance, stackTrace);

                String name = e.getClass().getName();
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                EventPayload.setExceptionClassName((EventPayload) builder.instance, name);
            }

            // The built message is serialized to bytes, and those bytes become the new event's
            // payload.
            LogEvent logEvent = logger.newEvent(((EventPayload) (ProtoMessage) builder.build()).toByteArray());

            logEvent.eventCode = eventCode;

            // A subCode of -1 means no sub code, and the event then keeps its default subCode.
            if (subCode != -1) {
                logEvent.subCode = subCode;
            }

            logEvent.log();
        } catch (Exception unused) {
            // logging failures are ignored
        }
    }
}
