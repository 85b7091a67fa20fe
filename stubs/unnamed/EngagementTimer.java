package unnamed;

/** Stand-in for the measurement engagement timer (served only under obfuscated names): when it fires, the tracker records the engagement so far. */
public final class EngagementTimer extends TimerBase {
    public final EngagementTracker tracker;
    public final MeasurementHost measurement;

    public EngagementTimer(EngagementTracker tracker, MeasurementHost measurement) {
        this.tracker = tracker;
        this.measurement = measurement;
    }

    @Override
    public void onTimer() {
        tracker.recordEngagement(false, false, measurement.clock.currentTimeMs());
    }
}
