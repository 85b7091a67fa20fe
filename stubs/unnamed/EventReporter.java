package unnamed;

/** Stand-in for an AdMob internal (not served): the reporter role AdEventReporter fills; the residue only passes it along. */
public interface EventReporter {

    void reportEvent(String name, java.util.Map<String, String> params);
}
