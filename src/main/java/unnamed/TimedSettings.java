/*
 * Wraps AdSettings together with the clock time, read from AdsServices, at which the wrapper was
 * created.
 */
package unnamed;

public final class TimedSettings {
    /**
     * Field initializers run before the constructor body, so the timestamp is taken even before
     * settings is assigned.
     */
    public final long createdAt = AdsServices.instance.clock.now();

    public final AdSettings settings;

    public TimedSettings(AdSettings settings) {
        this.settings = settings;
    }
}
