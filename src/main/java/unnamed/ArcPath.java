/*
 * Draws a corner as one straight cut: the path starts at (0, childAlignPosY × childAlignPosX) and
 * runs to the point at angle mWaveTilt on that same scaled length.
 */
package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcPath extends CornerTreatment {
    @Override
    public void getCornerPath(ShapePath mPath2, float mWaveTilt, float childAlignPosX, float childAlignPosY) {
        mPath2.reset(
                0.0f,
                childAlignPosY * childAlignPosX,
                180.0f, 180.0f - mWaveTilt
        );
        // Example: with mWaveTilt 90, childAlignPosY 10 and childAlignPosX 1, sin 90 is 1 and sin
        // 0 is 0, so the line runs from (0, 10) to (10, 0).
        mPath2.lineTo(
                (float) (((double) childAlignPosY) * Math.sin(Math.toRadians(mWaveTilt)) * ((double) childAlignPosX)),
                (float) (((double) childAlignPosY) * Math.sin(Math.toRadians(90.0f - mWaveTilt)) * ((double) childAlignPosX))
        );
    }
}
