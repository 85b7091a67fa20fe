package unnamed;

import android.content.pm.ApplicationInfo;
import android.location.Location;

/** Stand-in for an AdMob internal (not served): supplies the location for an app's ad request. */
public interface LocationSupplier {
    ResultFuture<Location> getLocation(ApplicationInfo applicationInfo);
}
