package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Lottie's ShapeData (served, but its fields are private there): a shape as a start
 * point and the cubic curves that follow it, open or closed.
 */
public class ShapeData {
    public final List<CubicCurveData> curves = new ArrayList<>();
    public PointF initialPoint;
    public boolean closed;
}
