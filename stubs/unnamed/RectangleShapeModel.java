package unnamed;

import android.graphics.PointF;

/**
 * Stand-in for Lottie's RectangleShape (served, but its fields are private there): a rectangle
 * shape's name, whether it is hidden, and the animated values its center position, size and
 * corner radius are made from.
 */
public class RectangleShapeModel {
    public final String name;
    public final boolean hidden;
    public final AnimatableValue<?, PointF> position;
    public final AnimatableValue<?, PointF> size;
    public final AnimatableValue<?, Float> cornerRadius;

    public RectangleShapeModel(String name, AnimatableValue<?, PointF> position, AnimatableValue<?, PointF> size,
            AnimatableValue<?, Float> cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    /** A parsed value that an animation is made from (Lottie's AnimatableValue). */
    public interface AnimatableValue<K, A> {
        KeyframeAnimation<K, A> createAnimation();
    }
}
