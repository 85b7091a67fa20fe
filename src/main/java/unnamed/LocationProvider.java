/*
 * Location supplier that ignores the application info and returns TaskUtils.forResult(null), so it
 * never supplies a location.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.location.Location;

public final class LocationProvider implements LocationSupplier {
    @Override
    public final ResultFuture<Location> getLocation(ApplicationInfo applicationInfo) {
        return TaskUtils.forResult(null);
    }
}
