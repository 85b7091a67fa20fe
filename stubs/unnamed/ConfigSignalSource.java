package unnamed;

import android.content.pm.ApplicationInfo;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for an AdMob internal (not served): what a config signal is read with. */
public class ConfigSignalSource {
    public final AdConfiguration configuration;
    public final ScheduledExecutorService executor;
    public final boolean debug;
    public final ApplicationInfo applicationInfo;

    public ConfigSignalSource(AdConfiguration configuration, ScheduledExecutorService executor, boolean debug, ApplicationInfo applicationInfo) {
        this.configuration = configuration;
        this.executor = executor;
        this.debug = debug;
        this.applicationInfo = applicationInfo;
    }
}
