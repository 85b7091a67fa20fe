/*
 * Sends the "onMetadataEvent" event with video details taken from the metadata. It runs only when
 * the videoMetadataEvents flag is on, the reporter is available, and metadata is non-null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhp;

import java.util.HashMap;

public final class VideoMetadataReporter implements Runnable {
  public final MetadataOwner owner;
  public final zzhp metadata;

  public VideoMetadataReporter(MetadataOwner owner, zzhp metadata) {
    this.owner = owner;
    this.metadata = metadata;
  }

  @Override
  public final void run() {
    OwnerState storage = owner.state;
    zzhp metadata = this.metadata;
    // The owner's state is cast to StateHolder to reach the reporter, which may be null.
    EventReporter eventReporter = (AdEventReporter) ((StateHolder) storage).reporterReference.get();
    if (AdsRuntime.instance.flags.get(ConfigFlags.videoMetadataEvents).booleanValue()
        && eventReporter != null
        && metadata != null) {
      HashMap<String, String> parameters = new HashMap<>();
      // Every parameter value is stored as a string.
      parameters.put("frameRate", String.valueOf(metadata.o));
      parameters.put("bitRate", String.valueOf(metadata.e));
      parameters.put("resolution", new StringBuilder(23).append(metadata.m).append("").append(metadata.n).toString());
      parameters.put("videoMime", metadata.h);
      parameters.put("videoCodec", metadata.f);
      eventReporter.reportEvent("onMetadataEvent", parameters);
    }
  }
}
