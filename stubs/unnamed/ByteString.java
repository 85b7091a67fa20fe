package unnamed;

import java.util.Arrays;

/** Stand-in for the protobuf-lite ByteString that AdMob shades (not served): an immutable run of bytes. */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes) {
        return new ByteString(bytes.clone());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        // Hash values differ from protobuf's, whose hash is seeded with the length; equal contents
        // still hash equal.
        return Arrays.hashCode(bytes);
    }
}
