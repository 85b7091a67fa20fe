package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;

/**
 * Stand-in for Lottie's PathKeyframe (served, but on Lottie's own Keyframe): a point keyframe that
 * moves along the curve between its two points.
 */
public class PathKeyframe extends Keyframe<PointF> {
    public final Keyframe<PointF> pointKeyFrame;
    public Path path;

    public PathKeyframe(LottieComposition composition, Keyframe<PointF> pointKeyFrame) {
        super(composition, pointKeyFrame.startValue, pointKeyFrame.endValue, pointKeyFrame.interpolator,
                pointKeyFrame.startFrame, pointKeyFrame.endFrame);
        this.pointKeyFrame = pointKeyFrame;
        createPath();
    }

    /** Builds the curve from the start to the end point; none when the two are the same point. */
    public void createPath() {
        boolean samePoint = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        if (endValue != null && !samePoint) {
            path = Utils.createPath(startValue, endValue, pointKeyFrame.pathCp1, pointKeyFrame.pathCp2);
        }
    }
}
