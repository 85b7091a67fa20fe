/*
 * Supplies a TaskScheduler chosen from two boolean flags in the SDK flag store, checked in order:
 * alternate if its flag is set, otherwise secondary if its flag is set, otherwise standard.
 */
package unnamed;

import java.util.Objects;

public final class FlagBasedProvider implements ProviderFactory {

    @Override
    public final Object get() {
        Flag<Boolean> flag = Flags.alternateSchedulerEnabled;
        TaskScheduler scheduler = AdsSdk.instance.flagStore.get(flag).booleanValue() ? Schedulers.alternate : AdsSdk.instance.flagStore.get(Flags.secondarySchedulerEnabled).booleanValue() ? Schedulers.secondary : Schedulers.standard;
        // A null scheduler field would throw here rather than reach the caller.
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }
}
