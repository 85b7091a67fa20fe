package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/** Stand-in for Lottie's PathContent (package-private in Lottie 3.4.0): content that gives a path. */
public interface PathContent extends Content {
    Path getPath();
}
