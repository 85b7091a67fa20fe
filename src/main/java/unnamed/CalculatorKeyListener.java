/*
 * Handles every key of a calculator-style keypad on the password-change screen; the action index
 * picks which key a given instance serves. Digit and point keys append characters, operator keys
 * append a sign and set the activity's pendingFlag, backspace trims the display, and the back key
 * goes back. The '=' key (action 3) runs a password-change flow whose state is the text shown in
 * suggestionView. Every action reads or writes fields of the target CalculatorChangeActivity:
 * display, suggestionView, password, buffer and pendingFlag.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.CalculatorChangeActivity;

public final class CalculatorKeyListener implements View.OnClickListener {
    /**
     * Selects the key: 0–2 and 10–17 enter characters, 3 is '=', 4–7 are operators, 8 deletes and
     * 9 goes back; any other value ends in a thrown NullPointerException when clicked.
     */
    public final int action;
    /**
     * Each case casts this to CalculatorChangeActivity, so any other object fails with a
     * ClassCastException on the first click.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                // Digit and point keys pass the current pendingFlag on unchanged rather than
                // setting it themselves.
                activity.appendInput("8", activity.pendingFlag);
                return;
            }
            case 1: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.appendInput("9", activity.pendingFlag);
                return;
            }
            case 2: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.appendInput(".", activity.pendingFlag);
                return;
            }
            case 3: {
                String currentPassword = ((CalculatorChangeActivity) this.target).password;
                TextView entryView = ((CalculatorChangeActivity) this.target).display;
                String entry = String.valueOf(entryView != null ? entryView.getText() : null);
                // The check counts characters, not digits, so '12+3' also passes. A
                // three-character entry such as '123' only gets the toast, and the hint and stored
                // values stay unchanged.
                if (entry.length() != 4) {
                    Toast.makeText((CalculatorChangeActivity) this.target, "Only 4 Digit Supported", 0).show();
                    return;
                }
                // The hint text acts as the state. The current-password prompt and the
                // wrong-password prompt fall through to the check below. The two new-password
                // prompts are handled in this block, and any other hint makes '=' do nothing.
                TextView hintView = ((CalculatorChangeActivity) this.target).suggestionView;
                if (!String.valueOf(hintView != null ? hintView.getText() : null).equals("Input Current Password")) {
                    TextView retryHintView = ((CalculatorChangeActivity) this.target).suggestionView;
                    if (!String.valueOf(retryHintView != null ? retryHintView.getText() : null).equals("Wrong password, please try again")) {
                        TextView newHintView = ((CalculatorChangeActivity) this.target).suggestionView;
                        if (String.valueOf(newHintView != null ? newHintView.getText() : null).equals("Input 4-digit New Password and press = button")) {
                            TextView newEntryView = ((CalculatorChangeActivity) this.target).display;
                            // A new password equal to the current one is refused before anything
                            // is stored, so the hint stays on the first new-password prompt.
                            if (String.valueOf(newEntryView != null ? newEntryView.getText() : null).equals(((CalculatorChangeActivity) this.target).password)) {
                                Toast.makeText((CalculatorChangeActivity) this.target, "Please use another password", 0).show();
                                return;
                            }
                            CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                            TextView candidateView = activity.display;
                            // The first entry is kept in buffer so that the confirm step can
                            // compare against it after the display has been cleared.
                            activity.buffer = String.valueOf(candidateView != null ? candidateView.getText() : null);
                            TextView clearedView = ((CalculatorChangeActivity) this.target).display;
                            if (clearedView != null) {
                                clearedView.setText("");
                            }
                            TextView confirmHintView = ((CalculatorChangeActivity) this.target).suggestionView;
                            if (confirmHintView != null) {
                                confirmHintView.setText("Confirm 4-digit New Password and press = button");
                            }
                        } else {
                            TextView confirmHintView = ((CalculatorChangeActivity) this.target).suggestionView;
                            if (String.valueOf(confirmHintView != null ? confirmHintView.getText() : null).equals("Confirm 4-digit New Password and press = button")) {
                                TextView confirmEntryView = ((CalculatorChangeActivity) this.target).display;
                                // Only an exact match with buffer commits the change: password
                                // takes the buffered value and savePasswordAndReset completes it.
                                if (String.valueOf(confirmEntryView != null ? confirmEntryView.getText() : null).equals(((CalculatorChangeActivity) this.target).buffer)) {
                                    CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                                    activity.password = activity.buffer;
                                    ((CalculatorChangeActivity) this.target).savePasswordAndReset();
                                    return;
                                }
                                // On a mismatch the display is cleared first, so buffer is then
                                // read back as the cleared text (empty when the display exists)
                                // and the first entry is dropped.
                                TextView clearedView = ((CalculatorChangeActivity) this.target).display;
                                if (clearedView != null) {
                                    clearedView.setText("");
                                }
                                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                                TextView candidateView = activity.display;
                                activity.buffer = String.valueOf(candidateView != null ? candidateView.getText() : null);
                                TextView retryView = ((CalculatorChangeActivity) this.target).suggestionView;
                                if (retryView != null) {
                                    // After a failed confirmation the new password is asked for
                                    // again from its first entry.
                                    retryView.setText("Input 4-digit New Password and press = button");
                                }
                            }
                        }
                        return;
                    }
                }
                // Checking the current password before a new one may be entered
                TextView currentEntryView = ((CalculatorChangeActivity) this.target).display;
                // Reached from either current-password prompt. The entry must equal password
                // exactly, for example '1234' against '1234', before the flow moves on to asking
                // for a new one.
                if (String.valueOf(currentEntryView != null ? currentEntryView.getText() : null).equals(((CalculatorChangeActivity) this.target).password)) {
                    TextView clearedView = ((CalculatorChangeActivity) this.target).display;
                    if (clearedView != null) {
                        clearedView.setText("");
                    }
                    TextView nextHintView = ((CalculatorChangeActivity) this.target).suggestionView;
                    if (nextHintView != null) {
                        nextHintView.setText("Input 4-digit New Password and press = button");
                    }
                    return;
                }
                // For a wrong entry, clearing the display and setting the retry hint keeps the
                // flow in the current-password state, because that hint also routes here.
                TextView clearedView = ((CalculatorChangeActivity) this.target).display;
                if (clearedView != null) {
                    clearedView.setText("");
                }
                TextView wrongHintView = ((CalculatorChangeActivity) this.target).suggestionView;
                if (wrongHintView != null) {
                    wrongHintView.setText("Wrong password, please try again");
                }
                return;
            }
            case 4: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                // Operator keys set pendingFlag on the activity before appending and pass TRUE
                // directly, so digits typed afterwards pass the flag as set.
                activity.pendingFlag = true;
                activity.appendInput("/", Boolean.TRUE);
                return;
            }
            case 5: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.pendingFlag = true;
                activity.appendInput("*", Boolean.TRUE);
                return;
            }
            case 6: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.pendingFlag = true;
                activity.appendInput("-", Boolean.TRUE);
                return;
            }
            case 7: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.pendingFlag = true;
                activity.appendInput("+", Boolean.TRUE);
                return;
            }
            case 8: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                TextView displayView = activity.display;
                String text = String.valueOf(displayView != null ? displayView.getText() : null);
                // Backspace drops the last character, so '12+' becomes '12'. The display is
                // rewritten with the shorter text.
                if (text.length() > 0) {
                    String shortened = text.substring(0, text.length() - 1);
                    TextView shortenedView = activity.display;
                    if (shortenedView != null) {
                        shortenedView.setText(shortened);
                    }
                    // Once the last character is gone, the pendingFlag set by an operator key is
                    // cleared, so fresh input starts with the flag off.
                    if (shortened.length() == 0) {
                        TextView clearedView = activity.display;
                        if (clearedView != null) {
                            clearedView.setText("");
                        }
                        activity.pendingFlag = false;
                    }
                } else {
                    TextView clearedView = activity.display;
                    if (clearedView != null) {
                        clearedView.setText("");
                    }
                    activity.pendingFlag = false;
                }
                // Runs 10 ms later on the looper of the thread that handled the click, after the
                // display changes above have been made.
                new Handler().postDelayed(new ClearInputRunnable(activity), 10L);
                return;
            }
            case 9: {
                ComponentActivity activity = (CalculatorChangeActivity) this.target;
                String tag = CalculatorChangeActivity.TAG;
                // Going through the back dispatcher lets any back callbacks registered on the
                // activity handle this as a normal back press.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 10: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.appendInput("0", activity.pendingFlag);
                return;
            }
            case 11: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.appendInput("1", activity.pendingFlag);
                return;
            }
            case 12: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.appendInput("2", activity.pendingFlag);
                return;
            }
            case 13: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.appendInput("3", activity.pendingFlag);
                return;
            }
            case 14: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.appendInput("4", activity.pendingFlag);
                return;
            }
            case 15: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.appendInput("5", activity.pendingFlag);
                return;
            }
            case 16: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.appendInput("6", activity.pendingFlag);
                return;
            }
            case 17: {
                CalculatorChangeActivity activity = (CalculatorChangeActivity) this.target;
                activity.appendInput("7", activity.pendingFlag);
                return;
            }
            default:
                throw null;
        }
    }

    /**
     * One instance per key: the action index and the activity it acts on are fixed for its
     * lifetime.
     */
    public CalculatorKeyListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }
}
