/*
 * Reads one keyframe as Lottie's KeyframeParser does, except that each eased keyframe gets a newly
 * made path interpolator, whereas Lottie reuses interpolators from a cache keyed by their control
 * points.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Stand-in for Lottie's KeyframeParser (package-private in Lottie 3.4.0): reads one keyframe. An
 * animated keyframe is an object with its start frame "t", start and end values "s" and "e", the
 * easing control points "o" and "i", hold "h" and path control points "to" and "ti"; a static one
 * is the bare value.
 */
public final class KeyframeValueParser {
    private static final float MAX_CP_VALUE = 100;
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");

    private KeyframeValueParser() {
    }

    /** isFixedFrameRate is passed by the residue; frames are read as written either way. */
    public static <T> Keyframe<T> parseValue(JsonReader reader, LottieComposition composition, float scale,
            ValueParser<T> valueParser, boolean animated, boolean isFixedFrameRate) throws IOException {
        if (!animated) {
            return new Keyframe<>(valueParser.parse(reader, scale));
        }
        PointF cp1 = null;
        PointF cp2 = null;
        float startFrame = 0;
        T startValue = null;
        T endValue = null;
        boolean hold = false;
        PointF pathCp1 = null;
        PointF pathCp2 = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = JsonValueReader.readPoint(reader, scale);
                    break;
                case 4:
                    cp2 = JsonValueReader.readPoint(reader, scale);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = JsonValueReader.readPoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = JsonValueReader.readPoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator;
        if (hold) {
            endValue = startValue;
            interpolator = LINEAR_INTERPOLATOR;
        } else if (cp1 != null && cp2 != null) {
            cp1.x = MathUtils2.clampFloat(cp1.x, -scale, scale);
            cp1.y = MathUtils2.clampFloat(cp1.y, -MAX_CP_VALUE, MAX_CP_VALUE);
            cp2.x = MathUtils2.clampFloat(cp2.x, -scale, scale);
            cp2.y = MathUtils2.clampFloat(cp2.y, -MAX_CP_VALUE, MAX_CP_VALUE);
            interpolator = PathInterpolatorCompat.create(cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);
        } else {
            interpolator = LINEAR_INTERPOLATOR;
        }
        Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = pathCp1;
        keyframe.pathCp2 = pathCp2;
        return keyframe;
    }
}
