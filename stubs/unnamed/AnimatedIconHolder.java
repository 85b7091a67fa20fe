package unnamed;

import android.view.View;

/**
 * Stand-in for Material's end-icon delegate (package-private in Material 1.2.1): holds the icon
 * view that its animators scale. Only the member the residue reads.
 */
public class AnimatedIconHolder {
    public final View iconView;

    public AnimatedIconHolder(View iconView) {
        this.iconView = iconView;
    }
}
