package unnamed;

import java.util.Set;

/** Stand-in for an AdMob internal (not served): the settings, config holders and scheduler it is built from. */
public class SettingsAggregator {
    public final ConcurrentSettings settings;
    public final Set<ConfigHolder> holders;
    public final SchedulerService scheduler;

    public SettingsAggregator(ConcurrentSettings settings, Set<ConfigHolder> holders, SchedulerService scheduler) {
        this.settings = settings;
        this.holders = holders;
        this.scheduler = scheduler;
    }
}
