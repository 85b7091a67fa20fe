/*
 * Records, for the helper's native ad, whether a container was present. The ad's format type
 * decides which labels are recorded.
 */
package unnamed;

import android.view.ViewGroup;

public final class DelayedVisibilityReporter implements Runnable {
  public final ViewAttachmentHelper task;
  public final ViewGroup container;

  public DelayedVisibilityReporter(ViewAttachmentHelper viewAttachmentHelper, ViewGroup viewGroup) {
    this.task = viewAttachmentHelper;
    this.container = viewGroup;
  }

  @Override
  public final void run() {
    ViewAttachmentHelper viewAttachmentHelper = this.task;
    // This is true exactly when a container was supplied; it is the value recorded.
    boolean result = this.container != null;
    if (viewAttachmentHelper.viewProvider.getNativeAd() != null) {
      // Types 1 and 2 are recorded under their own number as a string.
      if (2 == viewAttachmentHelper.viewProvider.getFormatType() || 1 == viewAttachmentHelper.viewProvider.getFormatType()) {
        viewAttachmentHelper.dataSource.recordAttachment(viewAttachmentHelper.settings.placementId, String.valueOf(viewAttachmentHelper.viewProvider.getFormatType()), result);
      } else if (6 == viewAttachmentHelper.viewProvider.getFormatType()) {
        viewAttachmentHelper.dataSource.recordAttachment(viewAttachmentHelper.settings.placementId, "2", result);
        viewAttachmentHelper.dataSource.recordAttachment(viewAttachmentHelper.settings.placementId, "1", result);
      }
    }
  }
}
