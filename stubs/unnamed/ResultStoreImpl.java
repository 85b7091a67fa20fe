package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an AdMob result store (not served): results kept by key. */
public class ResultStoreImpl {
    public final Map<Object, CachedResult> results = new HashMap<>();

    public void put(Object key, CachedResult result) {
        results.put(key, result);
    }
}
