package unnamed;

import android.content.res.ColorStateList;
import android.widget.TextView;

/**
 * Stand-in for Material's CalendarItemStyle (package-private in Material 1.2.1): the text and
 * background colours of one kind of calendar item.
 */
public class ItemStyle {
    public final ColorStateList textColor;
    public final ColorStateList backgroundColor;

    public ItemStyle(ColorStateList textColor, ColorStateList backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    /** Gives the item these colours. */
    public void applyTo(TextView item) {
        item.setTextColor(textColor);
        item.setBackgroundTintList(backgroundColor);
    }
}
