/*
 * Measures how long a screen has been exposed and logs the time as an auto "_e" event, with the
 * milliseconds stored in "_et". exposureStart marks the start of the current exposure and
 * lastRecordTime the last recorded point. recordEngagement reads both, moves exposureStart to now
 * and restarts the timer with a delay of one hour.
 */
package unnamed;

import android.os.Bundle;

public final class EngagementTracker {
    public final EngagementOwner owner;
    public final TimerBase timer;
    public long exposureStart;
    public long lastRecordTime;

    public EngagementTracker(EngagementOwner engagementOwner) {
        this.owner = engagementOwner;
        this.timer = new EngagementTimer(this, engagementOwner.measurement);
        this.lastRecordTime = engagementOwner.measurement.clock.currentTimeMs();
        this.exposureStart = this.lastRecordTime;
    }

    public final boolean recordEngagement(boolean force, boolean finalEvent, long now) {
        this.owner.ensureInitialized();
        this.owner.ensureTracking();
        FeatureFlags.refresh();
        if (this.owner.measurement.config.isEnabled(null, Keys.SCREEN_TIME_FLAG)) {
            if (this.owner.measurement.isTrackingReady()) {
                this.owner.measurement.preferences().lastScreenTime.set(this.owner.measurement.clock.elapsedRealtime());
            }
        } else {
            this.owner.measurement.preferences().lastScreenTime.set(this.owner.measurement.clock.elapsedRealtime());
        }
        // Short exposures are skipped unless forced: with exposureStart 5000 and now 5600, the 600
        // ms are only logged verbosely and false is returned.
        long engagementMs = now - this.exposureStart;
        if (!force && engagementMs < 1000) {
            this.owner.measurement.getLogger().verbose.log("Screen exposed for less than 1000 ms. Event not sent. time", Long.valueOf(engagementMs));
            return false;
        }
        // Non-final calls report the time since the last record instead, and move that mark to
        // now.
        if (!finalEvent) {
            engagementMs = now - this.lastRecordTime;
            this.lastRecordTime = now;
        }
        this.owner.measurement.getLogger().verbose.log("Recording user engagement, ms", Long.valueOf(engagementMs));
        Bundle bundle = new Bundle();
        bundle.putLong("_et", engagementMs);
        boolean z3 = !this.owner.measurement.config.isMeasurementEnabled();
        ParamUtils.applyUserParams(this.owner.measurement.getUserInfo().build(z3), bundle, true);
        // "_fr" is added only to final events when the first-session flag is off; when the flag is
        // on, final events are not logged at all.
        if (!this.owner.measurement.config.isEnabled(null, Keys.FIRST_SESSION_FLAG) && finalEvent) {
            bundle.putLong("_fr", 1L);
        }
        if (!this.owner.measurement.config.isEnabled(null, Keys.FIRST_SESSION_FLAG) || !finalEvent) {
            this.owner.measurement.getEventLogger().logEvent("auto", "_e", bundle);
        }
        // exposureStart resets even when no event was logged.
        this.exposureStart = now;
        this.timer.cancel();
        this.timer.start(3600000L);
        return true;
    }
}
