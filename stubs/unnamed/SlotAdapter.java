package unnamed;

/** Stand-in for a library slot adapter (not served): SlotPair only holds it. */
public interface SlotAdapter {
}
