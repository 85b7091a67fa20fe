/*
 * Callback pair that reports when a scan starts and, at the end, hands over a context with the
 * collected paths.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ScanCallback {
    void onScanStarted();
    void onScanFinished(Context context, List<String> paths);
}
