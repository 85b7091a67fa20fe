package unnamed;

/** Stand-in for an AdMob internal (not served): the listener role a Controller holds; the residue casts it to RangeListener. */
public interface Listener {
}
