/*
 * Reads Lottie animation values from a JsonReader: colors as arrays of fractions, points in array,
 * object or bare-number form, lists of points, and floats that may be wrapped in an array. Each
 * method expects the reader at the start of its value and consumes it. The bare-number point form
 * is the exception and leaves its enclosing array for the caller to close. Token ordinals follow
 * JsonReader.Token order, where 0 is BEGIN_ARRAY, 2 is BEGIN_OBJECT and 6 is NUMBER.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Common json util methods
 *
 */

public class JsonValueReader {

    // field names of a point object
    public static final JsonReader.Options XY_NAMES = JsonReader.Options.of("x", "y");

    /**
     * Components are fractions from 0 to 1, scaled by 255 and truncated, so [1, 0.5, 0] gives 255,
     * 127, 0. Any further component, such as alpha, is skipped, and alpha is set to 255.
     */
    public static int readColor(JsonReader reader) throws IOException {
        reader.beginArray();

        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    public static PointF  readPoint(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token.ordinal()) {
            case 0:
                // [x, y, ...] array
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                // Extra components such as z are skipped so that endArray finds the closing
                // bracket.
                while (reader.peek() != JsonReader.Token.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            case 2:
                // {"x": .., "y": ..} object
                reader.beginObject();
                float x1 = 0;
                float y1 = 0;
                while (reader.hasNext()) {
                    // selectName returns -1 for an unmatched name without consuming it, so both
                    // the name and its value are skipped. A missing key leaves its coordinate at
                    // 0.
                    int index = reader.selectName(XY_NAMES);
                    if (index == 0) {
                        x1 = readFloat(reader);
                    } else if (index != 1) {
                        reader.skipName();
                        reader.skipValue();
                    } else {
                        y1 = readFloat(reader);
                    }

                }
                reader.endObject();
                return new PointF(x1 * scale, y1 * scale);
            case 6:
                // bare values already inside an array
                float x2 = (float) reader.nextDouble();
                float y2 = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x2 * scale, y2 * scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static List<PointF> readPointList(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // Each inner array is opened here, so readPoint sees a NUMBER token and takes the
        // bare-number path. For example, [[1,2],[3,4]] with scale 2 gives (2,4) and (6,8).
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(readPoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static float readFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token.ordinal()) {
            case 0:
                reader.beginArray();
                // The array form takes its first element and skips the rest.
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return (val);
            case 6:
                return (float) reader.nextDouble();
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
