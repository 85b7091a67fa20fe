/*
 * Array adapter whose drop-down rows are built from the same layout as the closed view, then
 * restyled with a text color, equal padding and a solid background color fixed at construction.
 * Only getDropDownView is overridden, so the closed view from getView keeps the layout's own
 * styling.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class ColorArrayAdapter<T> extends ArrayAdapter<T> {
    public final int backgroundColor;
    public final int padding;
    public final int textColor;

    public ColorArrayAdapter(Context context, int resource, T[] objects, int textColor, int backgroundColor, int padding) {
        super(context, resource, objects);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(objects, "items");
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Calls getView rather than getDropDownView, so the drop-down row starts from the resource
        // layout passed to the constructor.
        View itemView = super.getView(position, convertView, parent);
        Intrinsics.checkNotNullExpressionValue(itemView, "super.getView(position, convertView, parent)");
        // The row must hold a TextView under this id, or the cast fails or the next call hits
        // null.
        TextView textView = (TextView) itemView.findViewById(16908308);
        textView.setTextColor(this.textColor);
        int padding = this.padding;
        // One value is used on all four sides, so a padding of 8 gives 8 pixels left, top, right
        // and bottom.
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackground(new ColorDrawable(this.backgroundColor));
        return itemView;
    }
}
