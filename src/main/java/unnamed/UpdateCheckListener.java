package unnamed;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AboutActivity;

/**
 * Records on the About screen whether an update is available; the check-version row reads it.
 */
public final class UpdateCheckListener implements UpdateManager.Listener {
    public final AboutActivity activity;

    public UpdateCheckListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateResult(UpdateResult update, Boolean isUpdateAvailable) {
        // The field receives whether an update is available; the update details and onUpdateEvent
        // are not used.
        this.activity.hasCheckedVersion = isUpdateAvailable;
    }

    @Override
    public void onUpdateEvent(UpdateEvent updateEvent) {
    }
}
