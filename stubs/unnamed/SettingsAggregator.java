package unnamed;

import java.util.Set;

/**
 * Stand-in for an AdMob internal (not served): the settings, config holders and scheduler it is
 * built from. Settings and holders are typed loosely: ConcurrentSettings and ConfigHolder are
 * residue that may stay out of the build, and stubs must always compile.
 */
public class SettingsAggregator {
    public final Set<?> holders;
    public final SchedulerService scheduler;

    public SettingsAggregator(Object settings, Set<?> holders, SchedulerService scheduler) {
        this.holders = holders;
        this.scheduler = scheduler;
    }
}
