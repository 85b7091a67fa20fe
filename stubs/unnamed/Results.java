package unnamed;

/** Stand-in for a library result-callback holder (not served): only the handler type the residue uses. */
public final class Results {
    private Results() {
    }

    /** Receives one result. */
    public interface Handler {
        void onResult(ResultData result);
    }
}
