package unnamed;

import android.content.pm.ApplicationInfo;

import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for an AdMob internal (not served): what a config signal is read with. */
public class ConfigSignalSource {

    public ConfigSignalSource(AdConfiguration configuration, ScheduledExecutorService executor, boolean debug, ApplicationInfo applicationInfo) {
    }
}
