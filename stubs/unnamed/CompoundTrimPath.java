package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Lottie's CompoundTrimPathContent (its list is package-private in Lottie 3.4.0): the
 * trim paths that apply to one shape, applied in turn, last first.
 */
public class CompoundTrimPath {
    public final List<TrimPathContent> trimPaths = new ArrayList<>();

    public void apply(Path path) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent trimPath = trimPaths.get(i);
            Utils.applyTrimPathIfNeeded(path, trimPath.start.getValue() / 100f, trimPath.end.getValue() / 100f,
                    trimPath.offset.getValue() / 360f);
        }
    }
}
