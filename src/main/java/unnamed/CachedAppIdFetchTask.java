/*
 * Client task that asks the measurement service for the cached app instance id and delivers it to
 * the receiver; on failure the receiver gets null instead.
 */
package unnamed;

import java.util.Objects;

public final class CachedAppIdFetchTask extends ClientTask {
    public final AppIdReceiver receiver;
    public final MeasurementClient client;

    public CachedAppIdFetchTask(MeasurementClient client, AppIdReceiver receiver) {
        super(client, true);
        this.client = client;
        this.receiver = receiver;
    }

    @Override
    public final void runTask() {
        MeasurementService service = this.client.service;
        // The service field must be set when runTask runs; if it is null, NullPointerException is
        // thrown with the text "null reference".
        Objects.requireNonNull(service, "null reference");
        service.getCachedAppInstanceId(this.receiver);
    }

    @Override
    public final void onFailure() {
        this.receiver.onResult(null);
    }
}
