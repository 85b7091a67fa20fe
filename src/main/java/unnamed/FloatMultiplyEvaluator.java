/*
 * Stateless evaluator, shared through one instance, that reads a float from the JSON reader and
 * returns it multiplied by the scale, boxed.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public class FloatMultiplyEvaluator implements FloatEvaluator {

    public static final FloatMultiplyEvaluator INSTANCE = new FloatMultiplyEvaluator();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return JsonValueReader.readFloat(reader) * scale;
    }
}
