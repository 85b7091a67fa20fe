/*
 * Accessibility command that moves a bottom sheet to a state fixed at construction.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateAction implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;

    public final int state;

    public BottomSheetStateAction(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View peekView, AccessibilityViewCommand.CommandArguments info) {
        behavior.setState(state);
        // The view and arguments are ignored; returning true tells the accessibility framework the
        // action was handled.
        return true;
    }
}
