// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API), which is not served
// here: only what the residue names.
package com.google.android.gms.ads.formats;

/** Options for a publisher ad view request; the residue only passes it along. */
public final class PublisherAdViewOptions {
}
