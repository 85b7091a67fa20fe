/*
 * Builds the outline path of an animated rectangle with rounded corners for a Lottie layer. The
 * constructor creates position, size and corner-radius animations, registers them with the layer
 * and listens to each one. Any value change clears the cached flag and invalidates the drawable,
 * so the next getPath rebuilds the path from current values. Simultaneous trim paths found in
 * setContents are collected in pathMerger and applied to every rebuilt path.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public class RoundedRectangleContent implements KeyframeAnimation.AnimationListener, KeyPathElementContent, PathContent {
    public final LottieDrawable lottieDrawable;
    public final boolean hidden;
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final KeyframeAnimation<?, Float> cornerRadiusAnimation;
    public final KeyframeAnimation<?, PointF> positionAnimation;
    public final KeyframeAnimation<?, PointF> sizeAnimation;
    public final String name;
    /**
     * True while path matches the current animation values; getPath sets it after building and
     * onValueChanged clears it.
     */
    public boolean dirty;
    public CompoundTrimPath pathMerger = new CompoundTrimPath();

    public RoundedRectangleContent(LottieDrawable lottieDrawable, BaseLayer layer, RectangleShapeModel rectangleShape) {
        name = rectangleShape.name;
        hidden = rectangleShape.hidden;
        this.lottieDrawable = lottieDrawable;
        positionAnimation = rectangleShape.position.createAnimation();
        sizeAnimation = rectangleShape.size.createAnimation();
        cornerRadiusAnimation = rectangleShape.cornerRadius.createAnimation();
        layer.addAnimation(positionAnimation);
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(cornerRadiusAnimation);
        positionAnimation.listeners.add(this);
        sizeAnimation.listeners.add(this);
        cornerRadiusAnimation.listeners.add(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onValueChanged() {
        dirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents that come before this one are examined.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only trim paths of type SIMULTANEOUSLY are merged, and this object listens to
                // them so that their changes also force a rebuild.
                if (trimPath.type == ((ShapeTrimPath.Type) null).SIMULTANEOUSLY) {
                    pathMerger.trimPaths.add(trimPath);
                    trimPath.listeners.add(this);
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MathUtils2.addMatchingChild(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public Path getPath() {
        // While dirty is true, the cached path is returned without rebuilding.
        if (dirty) {
            return path;
        }
        path.reset();
        // A hidden rectangle yields an empty path, which is cached like any other.
        if (hidden) {
            dirty = true;
            return path;
        }
        PointF size = sizeAnimation.getValue();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // The radius is clamped to half the shorter side so opposite corner arcs never run past
        // each other. Example: size 40 by 20 with radius 15 gives half sizes 20 and 10, so the
        // radius becomes 10 and the short sides turn into semicircles.
        float radius = cornerRadiusAnimation == null ? 0.0f : ((FloatKeyframeAnimation) cornerRadiusAnimation).getFloatValue();
        float max = Math.min(halfWidth, halfHeight);
        if (radius > max) {
            radius = max;
        }
        // position is the rectangle's centre. The outline starts on the right edge just below the
        // top-right corner and runs down, left, up and right again, with each arc filling the
        // quarter turn between two edges.
        PointF position = positionAnimation.getValue();
        path.moveTo(position.x + halfWidth, (position.y - halfHeight) + radius);
        path.lineTo(position.x + halfWidth, (position.y + halfHeight) - radius);
        if (radius > 0.0f) {
            // Each arc's bounding square has side 2 * radius and sits in its corner; arcTo with
            // forceMoveTo false joins the arc to the current point with a line.
            rect.set((position.x + halfWidth) - (radius * 2.0f), (position.y + halfHeight) - (2.0f * radius), position.x + halfWidth, position.y + halfHeight);
            path.arcTo(rect, 0.0f, 90.0f, false);
        }
        path.lineTo((position.x - halfWidth) + radius, position.y + halfHeight);
        if (radius > 0.0f) {
            rect.set(position.x - halfWidth, (position.y + halfHeight) - (2.0f * radius), (position.x - halfWidth) + (radius * 2.0f), position.y + halfHeight);
            path.arcTo(rect, 90.0f, 90.0f, false);
        }
        path.lineTo(position.x - halfWidth, (position.y - halfHeight) + radius);
        if (radius > 0.0f) {
            rect.set(position.x - halfWidth, position.y - halfHeight, (position.x - halfWidth) + (radius * 2.0f), (position.y - halfHeight) + (2.0f * radius));
            path.arcTo(rect, 180.0f, 90.0f, false);
        }
        path.lineTo((position.x + halfWidth) - radius, position.y - halfHeight);
        if (radius > 0.0f) {
            rect.set((position.x + halfWidth) - (radius * 2.0f), position.y - halfHeight, position.x + halfWidth, (position.y - halfHeight) + (2.0f * radius));
            path.arcTo(rect, 270.0f, 90.0f, false);
        }
        path.close();
        // The collected trim paths are applied to the finished outline before it is cached.
        pathMerger.apply(path);
        dirty = true;
        return path;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // Properties are matched by identity against AnimationConstants, and any other property is
        // ignored. The callback replaces the matching animation's valueCallback.
        if (property == AnimationConstants.controlPointB) {
            sizeAnimation.valueCallback = (LottieValueCallback<PointF>) callback;
        } else if (property == AnimationConstants.anchorPoint) {
            positionAnimation.valueCallback = (LottieValueCallback<PointF>) callback;
        } else if (property == AnimationConstants.ZERO) {
            cornerRadiusAnimation.valueCallback = (LottieValueCallback<Float>) callback;
        }
    }
}
