package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Stand-in for Lottie's ValueParser (package-private in Lottie 3.4.0): reads one value, scaled. */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
