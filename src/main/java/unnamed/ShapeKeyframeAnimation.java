/*
 * Lottie keyframe animation for shape paths. For a keyframe and a progress value, it interpolates
 * the start and end shapes point by point into one reused ShapeData and rebuilds one reused Path
 * from that data. getValue returns the same Path object every time, so each call overwrites what
 * earlier callers received.
 */
package unnamed;

import com.airbnb.lottie.utils.Logger;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimation {
    // Reused to prevent allocations.
    public final ShapeData shapeData = new ShapeData();
    public final Path path = new Path();

    public ShapeKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframePair, float progress) {
        ShapeData shapeData1 = (ShapeData) keyframePair.startValue;
        ShapeData shapeData2 = (ShapeData) keyframePair.endValue;
        ShapeData shapeData3 = this.shapeData;
        // The initial point is created lazily on first use and then kept.
        if (shapeData3.initialPoint == null) {
            shapeData3.initialPoint = new PointF();
        }
        // The result is closed if either end shape is closed.
        shapeData3.closed = shapeData1.closed || shapeData2.closed;
        // A mismatch is only logged; interpolation continues over the smaller curve count.
        if (shapeData1.curves.size() != shapeData2.curves.size()) {
            Logger.warning(ViewUtils.newBuilderWith("Curves must have the same number of control points. Shape 1: ").append(shapeData1.curves.size())
                    .append("\tShape 2: ").append(shapeData2.curves.size()).toString());
        }
        int min = Math.min(shapeData1.curves.size(), shapeData2.curves.size());
        // The reused curve list is grown or trimmed at its end to the smaller count. For example,
        // with 5 and 3 curves it ends with 3 entries.
        if (shapeData3.curves.size() < min) {
            for (int i1 = shapeData3.curves.size(); i1 < min; i1++) {
                shapeData3.curves.add(new CubicCurveData());
            }
        } else if (shapeData3.curves.size() > min) {
            for (int i2 = shapeData3.curves.size() - 1; i2 >= min; i2--) {
                shapeData3.curves.remove(shapeData3.curves.size() - 1);
            }
        }
        PointF pointF1 = shapeData1.initialPoint;
        PointF pointF2 = shapeData2.initialPoint;
        float e2 = MathUtils2.lerp(pointF1.x, pointF2.x, progress);
        float e3 = MathUtils2.lerp(pointF1.y, pointF2.y, progress);
        if (shapeData3.initialPoint == null) {
            shapeData3.initialPoint = new PointF();
        }
        shapeData3.initialPoint.set(e2, e3);
        // Each index is interpolated on its own, so the backward order does not change the result.
        for (int i = shapeData3.curves.size() - 1; i >= 0; i--) {
            CubicCurveData cubicCurveData1 = shapeData1.curves.get(i);
            CubicCurveData cubicCurveData2 = shapeData2.curves.get(i);
            PointF pointF3 = cubicCurveData1.controlPoint1;
            PointF pointF4 = cubicCurveData1.controlPoint2;
            PointF pointF5 = cubicCurveData1.vertex;
            PointF pointF6 = cubicCurveData2.controlPoint1;
            PointF pointF7 = cubicCurveData2.controlPoint2;
            PointF pointF8 = cubicCurveData2.vertex;
            CubicCurveData cubicCurveData = shapeData3.curves.get(i);
            float e4 = MathUtils2.lerp(pointF3.x, pointF6.x, progress);
            float e5 = MathUtils2.lerp(pointF3.y, pointF6.y, progress);
            cubicCurveData.controlPoint1.set(e4, e5);
            CubicCurveData cubicCurveData3 = shapeData3.curves.get(i);
            float e6 = MathUtils2.lerp(pointF4.x, pointF7.x, progress);
            float e7 = MathUtils2.lerp(pointF4.y, pointF7.y, progress);
            cubicCurveData3.controlPoint2.set(e6, e7);
            CubicCurveData cubicCurveData4 = shapeData3.curves.get(i);
            float e8 = MathUtils2.lerp(pointF5.x, pointF8.x, progress);
            float e9 = MathUtils2.lerp(pointF5.y, pointF8.y, progress);
            cubicCurveData4.vertex.set(e8, e9);
        }
        ShapeData shapeData = shapeData3;
        Path path = this.path;
        path.reset();
        PointF pointF9 = shapeData.initialPoint;
        path.moveTo(pointF9.x, pointF9.y);
        // The shared tempPoint tracks the previous vertex, starting at the initial point, for the
        // straight-line test below.
        MathUtils2.tempPoint.set(pointF9.x, pointF9.y);
        for (int i = 0; i < shapeData.curves.size(); i++) {
            CubicCurveData cubicCurveData = shapeData.curves.get(i);
            PointF pointF10 = cubicCurveData.controlPoint1;
            PointF pointF11 = cubicCurveData.controlPoint2;
            PointF pointF12 = cubicCurveData.vertex;
            // A curve whose first control point equals the previous vertex and whose second equals
            // its own vertex is drawn as a line. For example, previous (0,0), cp1 (0,0), cp2 (5,5)
            // and vertex (5,5) give lineTo(5,5).
            if (pointF10.equals(MathUtils2.tempPoint) && pointF11.equals(pointF12)) {
                path.lineTo(pointF12.x, pointF12.y);
            } else {
                path.cubicTo(pointF10.x, pointF10.y, pointF11.x, pointF11.y, pointF12.x, pointF12.y);
            }
            MathUtils2.tempPoint.set(pointF12.x, pointF12.y);
        }
        if (shapeData.closed) {
            path.close();
        }
        Path path1 = this.path;
        return path1;
    }
}
