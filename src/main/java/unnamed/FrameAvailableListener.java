/*
 * Sets the owning SurfaceFrameWaiter's frameAvailable flag to true whenever the SurfaceTexture
 * reports a new frame.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceFrameWaiter owner;

    public FrameAvailableListener(SurfaceFrameWaiter owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.owner.frameAvailable.set(true);
    }
}
