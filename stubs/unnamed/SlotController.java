package unnamed;

/** Stand-in for a library slot controller (not served): SlotPair only holds it. */
public interface SlotController {
}
