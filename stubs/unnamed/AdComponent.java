package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The parts a loaded ad is made of that the residue reaches: its listener holder.
 */
public class AdComponent {
    public final AdListenerHolder listenerHolder;

    public AdComponent(AdListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }
}
