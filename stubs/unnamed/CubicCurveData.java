package unnamed;

import android.graphics.PointF;

/**
 * Stand-in for Lottie's CubicCurveData (served, but its fields are private there): one cubic
 * segment, its two control points and its end vertex.
 */
public class CubicCurveData {
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();
    public final PointF vertex = new PointF();
}
