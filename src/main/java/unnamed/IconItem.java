package unnamed;

/**
 * One launcher icon of the icon sheet: its drawable and the alias name ("Logo1".."Logo9") that
 * shows it.
 */
public final class IconItem {
    /**
     * A drawable resource id, passed straight to setImageResource.
     */
    public int iconResId;
    public String iconName;
}
