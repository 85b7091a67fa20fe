package unnamed;

/** Stand-in for AdMob's ad request listener interface (not served): the residue only passes it along. */
public interface AdRequestListener {
}
