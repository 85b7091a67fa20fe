package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for the measurement runtime that the play-services-measurement internals share (served only
 * under obfuscated names): its clock, config, logger and stores, as far as the residue reads them.
 */
public abstract class MeasurementHost {
    public final Clock clock;
    public final Config config;

    public MeasurementHost(Clock clock, Config config) {
        this.clock = clock;
        this.config = config;
    }

    public abstract Logger getLogger();

    public abstract LocalStore getLocalStore();

    public abstract Preferences preferences();

    public abstract UserInfo getUserInfo();

    public abstract EventLogger getEventLogger();

    /** True once the runtime may record screen time. */
    public abstract boolean isTrackingReady();

    /** Wall time and uptime. */
    public static class Clock {
        public long currentTimeMs() {
            return System.currentTimeMillis();
        }

        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }
    }

    /** Whether measurement is on, and the value of each flag (its default: no server sets them here). */
    public static class Config {
        public final boolean measurementEnabled;

        public Config(boolean measurementEnabled) {
            this.measurementEnabled = measurementEnabled;
        }

        public boolean isEnabled(String appId, Keys.BooleanFlag flag) {
            return flag.defaultValue;
        }

        public boolean isMeasurementEnabled() {
            return measurementEnabled;
        }
    }

    /** Log channels by level, all under the measurement tag. */
    public static class Logger {
        public final LogChannel error = new LogChannel(Log.ERROR);
        public final LogChannel warning = new LogChannel(Log.WARN);
        public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    }

    /** Writes messages of one level to the Android log. */
    public static class LogChannel {
        public final int priority;

        public LogChannel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(String message, Object value) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logWithValue(String message, Object value) {
            log(message, value);
        }
    }

    /** Stored values of the runtime. */
    public static class Preferences {
        public final LongSetting lastScreenTime = new LongSetting();
    }

    /** A stored long. */
    public static class LongSetting {
        public long value;

        public void set(long value) {
            this.value = value;
        }
    }

    /** Builds the user parameters that go with an event. */
    public interface UserInfo {
        Bundle build(boolean measurementDisabled);
    }

    /** Records an event. */
    public interface EventLogger {
        void logEvent(String origin, String name, Bundle params);
    }

    /** The runtime's local store. */
    public interface LocalStore {
        void markLaunchSent();
    }
}
