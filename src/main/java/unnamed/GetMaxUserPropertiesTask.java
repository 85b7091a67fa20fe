/*
 * Client task that asks the MeasurementService for getMaxUserProperties of an app name, with the
 * answer going to a BundleReceiver. On failure the receiver gets null.
 */
package unnamed;

import java.util.Objects;

public final class GetMaxUserPropertiesTask extends ClientTask {
    public final MeasurementClient service;
    public final String appName;
    public final BundleReceiver callback;

    @Override
    public final void runTask() {
        MeasurementService measurementService = this.service.service;
        // The client's service field is read when the task runs, and a null value throws before
        // any call is made.
        Objects.requireNonNull(measurementService, "null reference");
        measurementService.getMaxUserProperties(this.appName, this.callback);
    }

    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }

    public GetMaxUserPropertiesTask(MeasurementClient service, String appName, BundleReceiver callback) {
        super(service, true);

        this.service = service;
        this.appName = appName;
        this.callback = callback;
    }
}
