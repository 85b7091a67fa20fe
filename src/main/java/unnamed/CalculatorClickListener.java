/*
 * One click listener shared by every calculator key: type picks the key and target is the
 * CalculatorActivity it acts on. In normal mode, digits and operators are appended to the input
 * and delete trims it. In PIN mode (inPinMode), the decimal and operator keys do nothing, equals
 * defers to onEqualsPressed, and delete trims the PIN being typed or confirmed. In normal mode,
 * the equals key also compares the typed text with savedPassword to unlock or to raise an alert.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.CalculatorActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MainActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SecurityActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VerifySecurityQuestionActivity;

public final class CalculatorClickListener implements View.OnClickListener {
    /**
     * Key selector: 0 is digit 9, 8 to 16 are digits 0 to 8, 1 is the decimal point, 2 is equals,
     * 3 to 6 are / * - +, and 7 is delete.
     */
    public final int type;
    /**
     * Every case casts this to CalculatorActivity, so an object of any other type throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CalculatorActivity activity0 = (CalculatorActivity) this.target;
                // Digit keys pass the current pendingFlag through unchanged, whereas operator keys
                // force it to true.
                activity0.appendInput("9", activity0.pendingFlag);
                break;
            case 1:
                CalculatorActivity activity1 = (CalculatorActivity) this.target;
                // In PIN mode the decimal point is ignored; return leaves onClick before the
                // shared break.
                if (!activity1.inPinMode) {
                    activity1.appendInput(".", activity1.pendingFlag);
                    break;
                } else {
                    return;
                }
            case 2:
                CalculatorActivity activity2 = (CalculatorActivity) this.target;
                String savedPassword = activity2.savedPassword;
                if (!activity2.inPinMode) {
                    TextView inputView = activity2.clearView;
                    // String.valueOf turns a missing view's null text into "null", so the
                    // comparisons below still get a non-null string.
                    String input = String.valueOf(inputView != null ? inputView.getText() : null);
                    // This fixed code opens the security question screen
                    if (input.equals("777777")) {
                        activity2.startActivity(new Intent(activity2, VerifySecurityQuestionActivity.class));
                    } else {
                        TextView passwordView = activity2.clearView;
                        // Reads clearView again and compares the text with savedPassword; a match
                        // takes the unlock path.
                        if (String.valueOf(passwordView != null ? passwordView.getText() : null).equals(activity2.savedPassword)) {
                            SharedPreferences sharedPreferences = activity2.prefs;
                            String pageLoaded = sharedPreferences != null ? sharedPreferences.getString("Sequrity_page_load", "No") : null;
                            // Once the flag holds "Yes", a matching password opens MainActivity.
                            // The first time, the flag is stored as "Yes" and SecurityActivity
                            // opens instead.
                            if (StringsKt.contains(pageLoaded, "Yes", false)) {
                                activity2.startActivity(new Intent(activity2, MainActivity.class));
                            } else {
                                SharedPreferences.Editor editor = activity2.prefsEditor;
                                if (editor != null) {
                                    editor.putString("Sequrity_page_load", "Yes");
                                }
                                // commit() writes the flag synchronously, so it is stored before
                                // SecurityActivity starts.
                                SharedPreferences.Editor commitEditor = activity2.prefsEditor;
                                if (commitEditor != null) {
                                    commitEditor.commit();
                                }
                                SharedPreferences.Editor applyEditor = activity2.prefsEditor;
                                if (applyEditor != null) {
                                    applyEditor.apply();
                                }
                                activity2.startActivity(new Intent(activity2, SecurityActivity.class));
                            }
                        } else {
                            // A wrong entry starts a break-in alert only when the "alert" preference is true.
                            SharedPreferences alertPrefs = activity2.prefs;
                            // A wrong entry is processed only when prefs exists; otherwise the
                            // click has no effect.
                            if (alertPrefs != null) {
                                {
                                    CalculatorActivity activity = (CalculatorActivity) this.target;
                                    TextView enteredView = activity.clearView;
                                    // password keeps the current entry for the comparison with
                                    // pendingInput below.
                                    activity.password = String.valueOf(enteredView != null ? enteredView.getText() : null);
                                    // pendingInput remembers the last entry that raised an alert.
                                    // For example, pressing equals twice on the same wrong "1234"
                                    // starts AlertTask only the first time.
                                    if (alertPrefs.getBoolean("alert", false) && !activity.password.equals(activity.pendingInput)) {
                                        CalculatorActivity activity5 = (CalculatorActivity) this.target;
                                        TextView pendingView = activity5.clearView;
                                        activity5.pendingInput = String.valueOf(pendingView != null ? pendingView.getText() : null);
                                        // Starts the activity's AlertTask with an empty argument
                                        // array.
                                        activity5.new AlertTask().execute(new Void[0]);
                                    }
                                    CalculatorActivity activity6 = (CalculatorActivity) this.target;
                                    // Even after a wrong entry, a set pendingFlag still evaluates
                                    // the text through onEqualsPressed.
                                    if (activity6.pendingFlag) {
                                        activity6.onEqualsPressed();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // In PIN mode, equals is handled entirely by onEqualsPressed.
                    activity2.onEqualsPressed();
                }
                // return and break both end onClick here, because nothing follows the switch.
                return;
            case 3:
                CalculatorActivity activity3 = (CalculatorActivity) this.target;
                if (!activity3.inPinMode) {
                    // Operator keys set pendingFlag first and also pass true to appendInput.
                    activity3.pendingFlag = true;
                    activity3.appendInput("/", true);
                    break;
                } else {
                    return;
                }
            case 4:
                CalculatorActivity activity4 = (CalculatorActivity) this.target;
                if (!activity4.inPinMode) {
                    activity4.pendingFlag = true;
                    activity4.appendInput("*", true);
                    break;
                } else {
                    return;
                }
            case 5:
                CalculatorActivity activity7 = (CalculatorActivity) this.target;
                if (!activity7.inPinMode) {
                    activity7.pendingFlag = true;
                    activity7.appendInput("-", true);
                    break;
                } else {
                    return;
                }
            case 6:
                CalculatorActivity activity8 = (CalculatorActivity) this.target;
                if (!activity8.inPinMode) {
                    activity8.pendingFlag = true;
                    activity8.appendInput("+", true);
                    break;
                } else {
                    return;
                }
            case 7:
                CalculatorActivity activity9 = (CalculatorActivity) this.target;
                if (!activity9.inPinMode) {
                    TextView displayView = activity9.clearView;
                    String text = String.valueOf(displayView != null ? displayView.getText() : null);
                    // Delete drops the last character. For example, "12+3" becomes "12+", and if
                    // pendingFlag is set onEqualsPressed recomputes.
                    if (text.length() > 0) {
                        String shortened = text.substring(0, text.length() - 1);
                        TextView shortenedView = activity9.clearView;
                        if (shortenedView != null) {
                            shortenedView.setText(shortened);
                        }
                        // When the input becomes empty, the result view is cleared and pendingFlag
                        // is reset.
                        if (shortened.length() == 0) {
                            TextView resultView = activity9.totalView;
                            if (resultView != null) {
                                resultView.setText("");
                            }
                            activity9.pendingFlag = false;
                        } else if (activity9.pendingFlag) {
                            activity9.onEqualsPressed();
                        }
                    } else {
                        // Deleting from input that is already empty only clears the result and
                        // resets pendingFlag.
                        TextView emptyResultView = activity9.totalView;
                        if (emptyResultView != null) {
                            emptyResultView.setText("");
                        }
                        activity9.pendingFlag = false;
                    }
                    // Posts InputRefreshTask 10 ms later on the current thread's Looper, through a
                    // new Handler.
                    new Handler().postDelayed(new InputRefreshTask(activity9), 10);
                } else {
                    // confirming chooses which PIN is trimmed: enteredPin while it is false,
                    // confirmPin while it is true. A null confirming throws NullPointerException
                    // on unboxing.
                    Boolean confirming = activity9.confirming;
                    if (!confirming.booleanValue()) {
                        String enteredPin = activity9.enteredPin;
                        // An empty PIN is left as it is. For example, "123" becomes "12" and the
                        // display is updated.
                        if (enteredPin.length() > 0) {
                            String pin = activity9.enteredPin;
                            String pinForLength = activity9.enteredPin;
                            String shortenedPin = pin.substring(0, pinForLength.length() - 1);
                            activity9.enteredPin = shortenedPin;
                            activity9.updatePinDisplay(shortenedPin);
                            break;
                        }
                    } else {
                        String confirmPin = activity9.confirmPin;
                        if (confirmPin.length() > 0) {
                            String pin = activity9.confirmPin;
                            String pinForLength = activity9.confirmPin;
                            String shortenedConfirmPin = pin.substring(0, pinForLength.length() - 1);
                            activity9.confirmPin = shortenedConfirmPin;
                            activity9.updatePinDisplay(shortenedConfirmPin);
                            break;
                        }
                    }
                }
                break;
            case 8:
                CalculatorActivity activity10 = (CalculatorActivity) this.target;
                activity10.appendInput("0", activity10.pendingFlag);
                break;
            case 9:
                CalculatorActivity activity11 = (CalculatorActivity) this.target;
                activity11.appendInput("1", activity11.pendingFlag);
                break;
            case 10:
                CalculatorActivity activity12 = (CalculatorActivity) this.target;
                activity12.appendInput("2", activity12.pendingFlag);
                break;
            case 11:
                CalculatorActivity activity13 = (CalculatorActivity) this.target;
                activity13.appendInput("3", activity13.pendingFlag);
                break;
            case 12:
                CalculatorActivity activity14 = (CalculatorActivity) this.target;
                activity14.appendInput("4", activity14.pendingFlag);
                break;
            case 13:
                CalculatorActivity activity15 = (CalculatorActivity) this.target;
                activity15.appendInput("5", activity15.pendingFlag);
                break;
            case 14:
                CalculatorActivity activity16 = (CalculatorActivity) this.target;
                activity16.appendInput("6", activity16.pendingFlag);
                break;
            case 15:
                CalculatorActivity activity17 = (CalculatorActivity) this.target;
                activity17.appendInput("7", activity17.pendingFlag);
                break;
            case 16:
                CalculatorActivity activity18 = (CalculatorActivity) this.target;
                activity18.appendInput("8", activity18.pendingFlag);
                break;
            default:
                // Any type outside 0 to 16 ends here with a NullPointerException.
                throw null;
        }
    }

    public CalculatorClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
