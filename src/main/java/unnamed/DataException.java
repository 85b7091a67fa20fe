/*
 * Unchecked exception that carries only a message and no cause.
 */
package unnamed;

public final class DataException extends RuntimeException {

    public DataException(String msg) {
        super(msg);
    }
}
