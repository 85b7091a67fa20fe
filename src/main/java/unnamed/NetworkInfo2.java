/*
 * Lite message with two enum fields, connection type and cellular generation. Each field is stored
 * as its raw number and has a presence bit in bitField0. Changes go through the static setters,
 * which Builder calls on its working instance after a copyOnWrite step whenever a build has
 * happened. The runtime reaches construction, schema, default instance and parser through
 * dynamicMethod. The static block registers the shared default instance.
 */
package unnamed;

public final class NetworkInfo2
        extends LiteMessage<NetworkInfo2, NetworkInfo2.Builder>
        implements LiteMessageOrBuilder {
    private static final NetworkInfo2 DEFAULT_INSTANCE = new NetworkInfo2();
    private static volatile MessageParser<NetworkInfo2> PARSER;
    /**
     * Presence bits: 1 marks connectionType as set and 2 marks cellularGeneration; a field still
     * at 0 with its bit clear has not been assigned.
     */
    private int bitField0;
    private int connectionType;
    private int cellularGeneration;

    public NetworkInfo2() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NetworkInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes the enum number and sets presence bit 2 on the given instance in place; for example,
     * LTE stores 4 and bitField0 becomes bitField0 | 2.
     */
    public static void setCellularGeneration(NetworkInfo2 networkInfo, CellularGeneration type) {
        networkInfo.cellularGeneration = type.getNumber();
        networkInfo.bitField0 |= 2;
    }

    /**
     * Writes the enum number and sets presence bit 1 in place; for example, WIFI stores 2 and
     * turns on bit 1.
     */
    public static void setConnectionType(NetworkInfo2 networkInfo, ConnectionType type) {
        networkInfo.connectionType = type.getNumber();
        networkInfo.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The method code is 1-based and goes through MethodSwitchMap.ordinals; a code outside
        // that array's range throws ArrayIndexOutOfBoundsException before the switch runs.
        switch (MethodSwitchMap.ordinals[method - 1]) {
            case 1:
                return new NetworkInfo2();
            case 2:
                return new Builder((MethodSwitchMap) null);
            case 3:
                // The schema object array carries the verifiers of both enum fields, so numbers
                // read into them can be checked against the enums.
                Object[] objects = new Object[]{"", "", ConnectionType.internalGetVerifier(), "", CellularGeneration.internalGetVerifier()};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: PARSER is volatile, so the first non-null read is a
                // fully published parser, and the lock ensures only one parser is created.
                MessageParser<NetworkInfo2> parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkInfo2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is set, because static initializers run in textual order, so
        // the registry never receives null.
        LiteMessage.registerDefaultInstance(NetworkInfo2.class, DEFAULT_INSTANCE);
    }

    public final static class Builder extends LiteMessage.MessageBuilder<NetworkInfo2, Builder> implements LiteMessageOrBuilder {
        public Builder() {
            super(NetworkInfo2.getDefaultInstance());
        }

        public final Builder setConnectionType(ConnectionType type) {
            // After a build, copyOnWrite runs and isBuilt is cleared before the field is written;
            // later setters skip this step until the next build.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }

            NetworkInfo2.setConnectionType(instance, type);
            return this;
        }

        /**
         * The switchMap argument is ignored; this constructor behaves like the no-argument one.
         */
        public Builder(MethodSwitchMap switchMap) {
            super(NetworkInfo2.getDefaultInstance());
        }
    }

    public static enum ConnectionType implements ProtoEnum {
        NETWORKTYPE_UNSPECIFIED(0),
        CELL(1),
        WIFI(2);

        private static final EnumNumberMap<ConnectionType> internalValueMap = new ConnectionTypeMap();
        private final int value;

        /**
         * Maps 0, 1 and 2 to constants and returns null for any other number, for example
         * forNumber(3), which is how unknown numbers are detected.
         */
        public static ConnectionType forNumber(int value) {
            if (value != 0) {
                if (value != 1) {
                    return value != 2 ? null : WIFI;
                } else {
                    return CELL;
                }
            } else {
                return NETWORKTYPE_UNSPECIFIED;
            }
        }

        ConnectionType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final String toString() {
            // The text includes the identity hash, number and name, for example number=2 name=WIFI
            // for WIFI.
            return '<' + ConnectionType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + this.name() + '>';
        }

        public static ValueValidator internalGetVerifier() {
            return EnumValidator2.INSTANCE;
        }
    }

    public static enum CellularGeneration implements ProtoEnum {
        CELLULAR_NETWORK_TYPE_UNSPECIFIED(0),
        TWO_G(1),
        THREE_G(2),
        LTE(4);

        private static final EnumNumberMap<CellularGeneration> internalValueMap = new CellularGenerationMap();
        private final int value;

        /**
         * Numbers are not contiguous: 3 has no constant, so forNumber(3) returns null, while
         * forNumber(4) returns LTE.
         */
        public static CellularGeneration forNumber(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        return value != 4 ? null : LTE;
                    } else {
                        return THREE_G;
                    }
                } else {
                    return TWO_G;
                }
            } else {
                return CELLULAR_NETWORK_TYPE_UNSPECIFIED;
            }
        }

        CellularGeneration(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final String toString() {
            return '<' + CellularGeneration.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + this.name() + '>';
        }

        public static ValueValidator internalGetVerifier() {
            return CellularGenerationValidator.INSTANCE;
        }
    }
}
