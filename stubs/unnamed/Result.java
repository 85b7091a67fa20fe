package unnamed;

/** Stand-in for a library result (not served): its value. */
public class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
