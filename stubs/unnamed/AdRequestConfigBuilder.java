package unnamed;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for AdMob's ad request builder internals (not served): the values AdRequestConfig2 copies, unset by default. */
public class AdRequestConfigBuilder {
    public Date birthday;
    public List<String> keywords = new ArrayList<>();
    public int gender = -1;
    public Set<String> testDeviceIds = new HashSet<>();
    public Location location;
    public Bundle networkExtras = new Bundle();
    public Map<Class<?>, Object> customTargeting = new HashMap<>();
    public int requestAgent = -1;
    public Set<String> contentUrls = new HashSet<>();
    public Bundle publisherExtras = new Bundle();
    public Set<String> categoryExclusions = new HashSet<>();
    public boolean manualImpressionsEnabled;
    public int minVersion = -1;
    public int maxVersion = -1;
}
