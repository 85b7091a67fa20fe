package unnamed;

/**
 * Stand-in for an unidentified AdMob protobuf message (not served): only its Kind enum, which
 * ProviderAvailability checks numbers against. The enum's values are not known here, so none is
 * declared and no number names one.
 */
public final class ProviderInfo {
    private ProviderInfo() {
    }

    /** The kinds, each with its wire number. */
    public enum Kind implements ProtoEnum {
        ;

        private final int value;

        Kind(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        /** The kind with this number, or null. */
        public static Kind fromValue(int value) {
            for (Kind kind : values()) {
                if (kind.value == value) {
                    return kind;
                }
            }
            return null;
        }
    }
}
