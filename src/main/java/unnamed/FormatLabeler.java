/*
 * Single-method contract that produces a label string for an ExoPlayer Format.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public interface FormatLabeler {
    String getLabel(Format format);
}
