package unnamed;

/**
 * Stand-in for an unidentified AdMob protobuf enum map (not served): finds the code with a number.
 * The enum's values are not known here, so none is declared and no number names one.
 */
public final class CodeTable {
    public static final CodeTable lookup = new CodeTable();

    private CodeTable() {
    }

    /** The code with this number, or null. */
    public Code findByNumber(int number) {
        for (Code code : Code.values()) {
            if (code.number == number) {
                return code;
            }
        }
        return null;
    }

    /** The codes, each with its wire number. */
    public enum Code implements ProtoEnum {
        ;

        private final int number;

        Code(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }
    }
}
