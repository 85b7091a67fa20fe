/*
 * Receives Metadata objects through a single callback method.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataOutput {
  void onMetadata(Metadata metadata);
}
