package unnamed;

/** Stand-in for an AdMob internal (not served): holds the listener its posted tasks call back. */
public class Controller {
    public Listener listener;
}
