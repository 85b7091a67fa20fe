package unnamed;

import java.io.ByteArrayOutputStream;

/** Stand-in for the protobuf-lite ByteString.Output that AdMob shades (not served): a byte stream that ends as a ByteString. */
public final class ByteArrayOutput extends ByteArrayOutputStream {
    public ByteString toByteString() {
        return ByteString.copyFrom(toByteArray());
    }
}
