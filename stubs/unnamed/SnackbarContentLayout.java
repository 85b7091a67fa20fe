package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Material's SnackbarContentLayout, whose message and action views (obfuscated
 * {@code d} and {@code e}) are private in served Material 1.2.1: only those two views, which the
 * residue fades.
 */
public class SnackbarContentLayout extends LinearLayout {
    /** The message text (Material's messageView). */
    public final TextView d;
    /** The action button (Material's actionView). */
    public final Button e;

    public SnackbarContentLayout(Context context) {
        super(context);
        // Built here; Material finds both after inflation.
        d = new TextView(context);
        e = new Button(context);
        addView(d);
        addView(e);
    }
}
