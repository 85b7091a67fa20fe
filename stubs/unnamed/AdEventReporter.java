package unnamed;

/** Stand-in for an AdMob internal (not served): the ad-event reporter, an EventReporter under the name the residue binds. */
public interface AdEventReporter extends EventReporter {
}
