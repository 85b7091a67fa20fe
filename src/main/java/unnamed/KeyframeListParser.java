package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

public class KeyframeListParser {
  public static JsonReader.Options NAME_KEY = JsonReader.Options.of("");

  public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition, float scale, ValueParser<T> valueParser, boolean isFixedFrameRate) throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();

    if (reader.peek() == JsonReader.Token.STRING) {
      composition.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAME_KEY)) {
        case 0:
          if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            if (reader.peek() == JsonReader.Token.NUMBER) {
              // For properties in which the static value is an array of numbers.
              keyframes.add(KeyframeValueParser.parseValue(reader, composition, scale, valueParser, false, isFixedFrameRate));
            } else {
              while (reader.hasNext()) {
                keyframes.add(KeyframeValueParser.parseValue(reader, composition, scale, valueParser, true, isFixedFrameRate));
              }
            }
            reader.endArray();
          } else {
            keyframes.add(KeyframeValueParser.parseValue(reader, composition, scale, valueParser, false, isFixedFrameRate));
          }
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    linkKeyframes(keyframes);
    return keyframes;
  }

  public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
    // Since keyframes don't store their end frame, we need to link the keyframes together.
    for (int i = 0, size = keyframes.size(); i < size - 1; i++) {
      Keyframe<T> keyframe = keyframes.get(i);

      keyframe.endFrame = keyframes.get(i + 1).startFrame;
      // Associate the next keyframe's start value with the current keyframe's end one.
      if (keyframe.endValue == null && keyframes.get(i + 1).startValue != null) {
        keyframe.endValue = keyframes.get(i + 1).startValue;
        if (keyframe instanceof PathKeyframe) {
          // Now that we set the final endValue, we can create the actual path.
          ((PathKeyframe) keyframe).createPath();
        }
      }
    }
    // Drop a trailing keyframe that lacks a start or end value, unless it is the only one.
    Keyframe<T> lastKeyframe = keyframes.get(keyframes.size() - 1);
    if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
      keyframes.remove(lastKeyframe);
    }
  }
}
