package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Lottie's TrimPathContent (served, but its type and listeners are private there): a
 * trim of the shapes beside it, from start to end percent, shifted by offset degrees, applied to
 * each shape or to all together. Its listeners are told when one of its values changes.
 */
public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final ShapeTrimPath.Type type;
    public final BaseKeyframeAnimation<?, Float> start;
    public final BaseKeyframeAnimation<?, Float> end;
    public final BaseKeyframeAnimation<?, Float> offset;
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public TrimPathContent(String name, ShapeTrimPath.Type type, BaseKeyframeAnimation<?, Float> start,
            BaseKeyframeAnimation<?, Float> end, BaseKeyframeAnimation<?, Float> offset) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        // Lottie's constructor also adds these animations to its layer, which moves their
        // progress; nothing here does.
        start.listeners.add(this);
        end.listeners.add(this);
        offset.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }
}
