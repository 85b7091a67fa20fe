package unnamed;

import com.google.android.gms.internal.ads.zzeks;

import java.util.Arrays;

/**
 * Stand-in for AdMob's GASS signal message (not served), with only the members the residue calls:
 * the error code the client sets and the bytes of a parsed message, kept as unknown fields.
 */
public final class AdvertisingInfo extends ProtoMessage {
    public long errorCode;
    public byte[] unknownFields = new byte[0];

    /** The carrier values the residue names a map for. */
    public enum Carrier {
    }

    /** Connection types by protobuf number. */
    public enum Connection {
        CONNECTION_TYPE_UNSPECIFIED(0),
        CELL(1),
        WIFI(2);

        private final int number;

        Connection(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        public static Connection forNumber(int number) {
            for (Connection connection : values()) {
                if (connection.number == number) {
                    return connection;
                }
            }
            return null;
        }
    }

    public static final class Builder extends ProtoMessage.Builder {
        Builder(AdvertisingInfo instance) {
            super(instance);
        }

        public Builder setErrorCode(long errorCode) {
            if (built) {
                copyOnWrite();
                built = false;
            }
            ((AdvertisingInfo) instance).errorCode = errorCode;
            return this;
        }
    }

    public static Builder newBuilder() {
        return new Builder(new AdvertisingInfo());
    }

    /** Checks that the bytes are well-formed protobuf wire data and keeps them as the message's unknown fields. */
    public static AdvertisingInfo parseFrom(byte[] data, ProtoRegistry registry) throws zzeks {
        int pos = 0;
        while (pos < data.length) {
            long[] tag = readVarint(data, pos);
            pos = (int) tag[1];
            int wireType = (int) (tag[0] & 7);
            if ((tag[0] >>> 3) == 0) {
                throw new zzeks("Protocol message contained an invalid tag (zero).");
            }
            switch (wireType) {
                case 0:
                    pos = (int) readVarint(data, pos)[1];
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    long[] length = readVarint(data, pos);
                    pos = (int) length[1];
                    if (length[0] < 0 || length[0] > data.length - pos) {
                        throw new zzeks("While parsing a protocol message, the input ended unexpectedly.");
                    }
                    pos += (int) length[0];
                    break;
                case 5:
                    pos += 4;
                    break;
                // Wire types 3 and 4 (groups) are rejected here, unlike protobuf-java, which skips
                // group fields while parsing.
                default:
                    throw new zzeks("Protocol message tag had invalid wire type.");
            }
            if (pos > data.length) {
                throw new zzeks("While parsing a protocol message, the input ended unexpectedly.");
            }
        }
        AdvertisingInfo info = new AdvertisingInfo();
        // No field is read from the bytes, so errorCode stays 0 after parsing in this stub, where
        // a generated protobuf parser would fill it.
        info.unknownFields = Arrays.copyOf(data, data.length);
        return info;
    }

    /** The varint at pos and the position after it. */
    private static long[] readVarint(byte[] data, int pos) throws zzeks {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= data.length) {
                throw new zzeks("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = data[pos++];
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return new long[] {value, pos};
            }
        }
        throw new zzeks("CodedInputStream encountered a malformed varint.");
    }

    /**
     * The type values EnumValidator checks numbers against. The enum is not
     * identified, so, as with Carrier, no value is known here and no number names one.
     */
    public enum Type {
        ;

        private final int number;

        Type(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }

    /** The map of Type values by number. */
    public static final TypeMap typeMap = new TypeMap();

    /** Finds the Type value with a number. */
    public static final class TypeMap implements EnumNumberMap<Type> {
        public Type forNumber(int number) {
            for (Type type : Type.values()) {
                if (type.number == number) {
                    return type;
                }
            }
            return null;
        }
    }
}
