package unnamed;

/**
 * One note of table CalculatorNote: its row id, its text and the time it was last saved (epoch
 * milliseconds as text).
 */
public class NoteItem {
    /**
     * Row id in CalculatorNote, passed to the editor on tap.
     */
    public int id;
    public String details;
    /**
     * Epoch milliseconds kept as text, not as a number.
     */
    public String time;

    public NoteItem() {
    }
}
