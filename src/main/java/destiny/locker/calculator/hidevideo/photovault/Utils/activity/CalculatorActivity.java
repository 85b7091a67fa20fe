package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;

import destiny.locker.calculator.hidevideo.photovault.R;

import unnamed.BaseActivity;
import unnamed.BreakInCapture;
import unnamed.ViewUtils;

/**
 * The calculator that disguises the vault. Every key goes through CalculatorClickListener: the
 * keys build an expression in clearView and its live result shows in totalView. While no password
 * is stored the keypad sets one instead (4 digits, then the same 4 again, each followed by "=").
 * The password is kept in the prefs file "uvs_vidpix" under PASSWORD_KEY.
 */
public final class CalculatorActivity extends BaseActivity {
    /** The prefs key of the calculator password; CalculatorChangeActivity uses the same key. */
    public static final String PASSWORD_KEY = "password";
    /**
     * Both the new PIN and its confirmation stop taking digits at this length, and "=" accepts the
     * first PIN only at exactly this length.
     */
    public static final int PIN_LENGTH = 4;

    public TextView clearView;
    public TextView totalView;
    public TextView hintView;
    /**
     * Cleared on onRestart.
     */
    public boolean pendingFlag;
    public boolean inPinMode;
    public String savedPassword = "";
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * AlertTask copies this value when the task is constructed.
     */
    public String password = "";
    public String pendingInput = "";
    /**
     * FALSE while the first PIN is typed, TRUE while it is repeated.
     */
    public Boolean confirming = Boolean.FALSE;
    public String enteredPin = "";
    public String confirmPin = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        // FLAG_SECURE keeps this screen out of screenshots and the recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // CalculatorChangeActivity opens the same file and key, so a password saved there is read
        // here.
        this.prefs = getSharedPreferences("uvs_vidpix", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        this.clearView = findViewById(R.id.txt_display);
        this.totalView = findViewById(R.id.txt_result);
        this.hintView = findViewById(R.id.txt_hint);

        // The key codes are the ones CalculatorClickListener switches on.
        ViewUtils.bindCalculatorClick(0, this, (TextView) findViewById(R.id.key_9));
        ViewUtils.bindCalculatorClick(1, this, (TextView) findViewById(R.id.key_dot));
        ViewUtils.bindCalculatorClick(2, this, (TextView) findViewById(R.id.key_equal));
        ViewUtils.bindCalculatorClick(3, this, (TextView) findViewById(R.id.key_divide));
        ViewUtils.bindCalculatorClick(4, this, (TextView) findViewById(R.id.key_multiply));
        ViewUtils.bindCalculatorClick(5, this, (TextView) findViewById(R.id.key_minus));
        ViewUtils.bindCalculatorClick(6, this, (TextView) findViewById(R.id.key_plus));
        ViewUtils.bindCalculatorClick(7, this, (TextView) findViewById(R.id.key_back));
        ViewUtils.bindCalculatorClick(8, this, (TextView) findViewById(R.id.key_0));
        ViewUtils.bindCalculatorClick(9, this, (TextView) findViewById(R.id.key_1));
        ViewUtils.bindCalculatorClick(10, this, (TextView) findViewById(R.id.key_2));
        ViewUtils.bindCalculatorClick(11, this, (TextView) findViewById(R.id.key_3));
        ViewUtils.bindCalculatorClick(12, this, (TextView) findViewById(R.id.key_4));
        ViewUtils.bindCalculatorClick(13, this, (TextView) findViewById(R.id.key_5));
        ViewUtils.bindCalculatorClick(14, this, (TextView) findViewById(R.id.key_6));
        ViewUtils.bindCalculatorClick(15, this, (TextView) findViewById(R.id.key_7));
        ViewUtils.bindCalculatorClick(16, this, (TextView) findViewById(R.id.key_8));
        // This must run after hintView is found, since it writes the hint.
        loadPassword();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the vault: the password may have been changed there, and the entry that
        // opened it must not stay on the display.
        loadPassword();
        this.pendingFlag = false;
        this.clearView.setText("");
        this.totalView.setText("");
    }

    /** Reads the stored password; with none stored the keypad is in PIN setup mode. */
    public final void loadPassword() {
        // An absent key and a stored empty string both read as "no password" and put the keypad in
        // setup mode.
        this.savedPassword = this.prefs.getString(PASSWORD_KEY, "");
        this.inPinMode = this.savedPassword.length() == 0;
        if (this.inPinMode) {
            this.confirming = Boolean.FALSE;
            this.enteredPin = "";
            this.confirmPin = "";
            this.hintView.setText(R.string.calc_hint_set_pin);
        } else {
            this.hintView.setText("");
        }
    }

    /**
     * Normal mode: appends the key to the expression; when pending (an operator is in the
     * expression) the result is worked out at once. PIN mode: appends a digit to the PIN being
     * entered, up to four.
     */
    public final void appendInput(String key, boolean pending) {
        if (this.inPinMode) {
            if (!this.confirming.booleanValue()) {
                // A fifth or later digit is dropped, but the dots are still redrawn.
                if (this.enteredPin.length() < PIN_LENGTH) {
                    this.enteredPin = this.enteredPin + key;
                }
                updatePinDisplay(this.enteredPin);
            } else {
                if (this.confirmPin.length() < PIN_LENGTH) {
                    this.confirmPin = this.confirmPin + key;
                }
                updatePinDisplay(this.confirmPin);
            }
            return;
        }
        String text = this.clearView.getText().toString();
        if (isOperator(key)) {
            // Only "-" may start an expression, as a sign; other operators on an empty display are
            // ignored.
            if (text.length() == 0 && !key.equals("-")) {
                return;
            }
            // A second operator in a row replaces the first.
            if (text.length() > 0 && isOperator(text.substring(text.length() - 1))) {
                text = text.substring(0, text.length() - 1);
                // For example, "-" then "+" clears the display, while "5+" then "*" gives "5*".
                if (text.length() == 0 && !key.equals("-")) {
                    this.clearView.setText("");
                    return;
                }
            }
        } else if (key.equals(".")) {
            // One decimal point a number.
            int start = lastOperatorIndex(text) + 1;
            if (text.substring(start).contains(".")) {
                return;
            }
        }
        this.clearView.setText(text + key);
        // With pending set, totalView is worked out again after every key.
        if (pending) {
            onEqualsPressed();
        }
    }

    /**
     * Normal mode: shows the value of the expression in totalView. PIN mode: the first "=" takes
     * the new PIN, the second one saves it when it matches and starts again when it does not.
     */
    public final void onEqualsPressed() {
        if (!this.inPinMode) {
            String result = evaluate(this.clearView.getText().toString());
            this.totalView.setText(result);
            return;
        }
        if (!this.confirming.booleanValue()) {
            // Fewer than four digits keeps what was typed and only changes the hint.
            if (this.enteredPin.length() != PIN_LENGTH) {
                this.hintView.setText(R.string.calc_hint_four_digits);
                return;
            }
            this.confirming = Boolean.TRUE;
            this.confirmPin = "";
            updatePinDisplay(this.confirmPin);
            this.hintView.setText(R.string.calc_hint_confirm_pin);
            return;
        }
        if (this.confirmPin.equals(this.enteredPin)) {
            this.prefsEditor.putString(PASSWORD_KEY, this.enteredPin);
            // savedPassword and inPinMode are set directly below, so no reload of the prefs is
            // needed.
            this.prefsEditor.apply();
            this.savedPassword = this.enteredPin;
            this.inPinMode = false;
            this.confirming = Boolean.FALSE;
            this.enteredPin = "";
            this.confirmPin = "";
            this.clearView.setText("");
            this.totalView.setText("");
            this.hintView.setText(R.string.calc_hint_pin_saved);
        } else {
            // On a mismatch both entries are dropped, and setup starts again from the first PIN.
            this.confirming = Boolean.FALSE;
            this.enteredPin = "";
            this.confirmPin = "";
            updatePinDisplay("");
            this.hintView.setText(R.string.calc_hint_pin_mismatch);
        }
    }

    /** Shows the PIN being set as one dot a digit. */
    public final void updatePinDisplay(String pin) {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < pin.length(); i++) {
            dots.append('\u2022');
        }
        this.clearView.setText(dots.toString());
    }

    /**
     * Only a single-character key string can match.
     */
    private static boolean isOperator(String key) {
        return key.equals("+") || key.equals("-") || key.equals("*") || key.equals("/");
    }

    /**
     * Returns -1 when there is no operator. A leading sign counts too: "-5" gives 0.
     */
    private static int lastOperatorIndex(String text) {
        int index = -1;
        for (int i = 0; i < text.length(); i++) {
            if ("+-*/".indexOf(text.charAt(i)) >= 0) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Works out an expression of numbers and + - * / with the usual precedence (* and / first,
     * left to right). A trailing operator is ignored; division by zero gives "Error".
     */
    public static String evaluate(String expression) {
        String text = expression;
        // Trailing operators are dropped, so "12+3*" is worked out as "12+3".
        while (text.length() > 0 && "+-*/".indexOf(text.charAt(text.length() - 1)) >= 0) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.length() == 0) {
            return "";
        }
        ArrayList<BigDecimal> numbers = new ArrayList<>();
        ArrayList<Character> operators = new ArrayList<>();
        int i = 0;
        try {
            while (i < text.length()) {
                int start = i;
                // A minus at the start of a number is its sign.
                if (text.charAt(i) == '-') {
                    i++;
                }
                while (i < text.length() && "+-*/".indexOf(text.charAt(i)) < 0) {
                    i++;
                }
                String number = text.substring(start, i);
                // "5." becomes "5.0". A lone "-" still fails in BigDecimal and gives "" through
                // the catch below.
                if (number.endsWith(".")) {
                    number = number + "0";
                }
                numbers.add(new BigDecimal(number));
                if (i < text.length()) {
                    operators.add(text.charAt(i));
                    i++;
                }
            }
        } catch (NumberFormatException e) {
            return "";
        }
        // Every number but the last must be followed by exactly one operator; any other shape
        // gives an empty result.
        if (numbers.size() != operators.size() + 1) {
            return "";
        }
        // First * and /, then + and -.
        ArrayList<BigDecimal> terms = new ArrayList<>();
        ArrayList<Character> signs = new ArrayList<>();
        // term gathers a run of * and /, and a + or - closes it. For example, "2+3*4-6/2" gives
        // terms 2, 12, 3 with signs +, -, which is 11.
        BigDecimal term = numbers.get(0);
        for (int k = 0; k < operators.size(); k++) {
            char operator = operators.get(k);
            BigDecimal next = numbers.get(k + 1);
            if (operator == '*') {
                term = term.multiply(next);
            } else if (operator == '/') {
                // This is checked first because BigDecimal.divide throws on a zero divisor.
                if (next.signum() == 0) {
                    return "Error";
                }
                // DECIMAL64 caps the quotient at 16 significant digits, so 1/3 does not throw for
                // a non-terminating expansion.
                term = term.divide(next, MathContext.DECIMAL64);
            } else {
                terms.add(term);
                signs.add(operator);
                term = next;
            }
        }
        terms.add(term);
        BigDecimal total = terms.get(0);
        for (int t = 1; t < terms.size(); t++) {
            // signs.get(t - 1) is the operator written before terms.get(t).
            total = signs.get(t - 1) == '-' ? total.subtract(terms.get(t)) : total.add(terms.get(t));
        }
        return format(total);
    }

    private static String format(BigDecimal value) {
        // This rounds to 12 significant digits, so 1/3 shows as 0.333333333333.
        BigDecimal rounded = value.round(new MathContext(12));
        // A zero of any scale, such as 0.00, shows as "0".
        if (rounded.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent notation, so 1E+3 shows as "1000".
        return rounded.stripTrailingZeros().toPlainString();
    }

    /**
     * Runs after a wrong password with break-in alerts on: takes a photo with the front camera
     * and stores it, with the wrong entry and the time, as a break-in alert.
     */
    public final class AlertTask extends AsyncTask<Void, Void, Void> {
        /**
         * This field is initialised on the constructing thread, so later edits to password do not
         * change what is stored.
         */
        private final String wrongEntry = CalculatorActivity.this.password;

        @Override
        protected Void doInBackground(Void... voids) {
            // The capture runs on the AsyncTask background thread, not the main thread.
            new BreakInCapture(CalculatorActivity.this).capture(this.wrongEntry);
            return null;
        }
    }
}
