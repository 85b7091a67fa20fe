/*
 * When a runs, registers the stored listener with the manager's service as read at that moment,
 * throwing NullPointerException with "null reference" if that service is unset.
 */
package unnamed;

import java.util.Objects;

public final class ListenerRegistrationTask extends t15 {

	public final u15 listener;
	public final d25 measurementManager;

	public ListenerRegistrationTask(d25 manager, u15 listener) {
		super(manager, true);
		this.measurementManager = manager;
		this.listener = listener;
	}

	@Override
	public final void a() {
		wd5 service
			= this.measurementManager.j;
		Objects.requireNonNull(service, "null reference");
		service.registerOnMeasurementEventListener(this.listener);
	}
}
