package unnamed;

/** Stand-in for an AdMob internal (not served): told the code of an ad error. */
public interface ErrorListener {
    void onError(int errorCode);
}
