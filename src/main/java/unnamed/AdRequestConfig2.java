/*
 * Holds a final snapshot of the settings gathered by an AdRequestConfigBuilder: targeting data,
 * two extras bundles, the request agent, version bounds, and sets of test devices, content URLs
 * and category exclusions.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestConfig2 {
    public final Date birthday;
    public final int gender;
    public final List<String> keywords;
    public final Location location;
    public final boolean manualImpressionsEnabled;
    public final Bundle networkExtras;
    public final Bundle publisherExtras;
    public final int requestAgent;
    public final int maxVersion;

    public final int minVersion;
    public final Set<String> testDeviceIds;
    public final Map<Class<?>, ?> customTargeting;
    public final Set<String> contentUrls;
    public final Set<String> categoryExclusions;

    /**
     * Copies each builder field by reference. Collections.unmodifiableSet and unmodifiableMap
     * return read-only views backed by the builder's collections, so later edits to the builder
     * still show through here. A null set or map in the builder throws NullPointerException. The
     * keywords list and both Bundles are not wrapped and stay writable through these fields.
     */
    public AdRequestConfig2(AdRequestConfigBuilder adRequestBuilder) {
        this.birthday = adRequestBuilder.birthday;
        this.keywords = adRequestBuilder.keywords;
        this.gender = adRequestBuilder.gender;
        this.testDeviceIds = Collections.unmodifiableSet(adRequestBuilder.testDeviceIds);
        this.location = adRequestBuilder.location;
        this.networkExtras = adRequestBuilder.networkExtras;
        this.customTargeting = Collections.unmodifiableMap(adRequestBuilder.customTargeting);
        this.requestAgent = adRequestBuilder.requestAgent;
        this.contentUrls = Collections.unmodifiableSet(adRequestBuilder.contentUrls);
        this.publisherExtras = adRequestBuilder.publisherExtras;
        this.categoryExclusions = Collections.unmodifiableSet(adRequestBuilder.categoryExclusions);
        this.manualImpressionsEnabled = adRequestBuilder.manualImpressionsEnabled;
        this.minVersion = adRequestBuilder.minVersion;
        this.maxVersion = adRequestBuilder.maxVersion;
    }
}
