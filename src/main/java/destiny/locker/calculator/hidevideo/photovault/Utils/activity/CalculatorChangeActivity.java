/*
 * Reads the stored calculator password from the "uvs_vidpix" prefs into password when the screen
 * opens, then binds the toolbar's navigation and seventeen keypad views to CalculatorKeyListener
 * and ViewUtils with numeric codes. The listener and this activity share state through the public
 * fields: display holds what has been typed, and password is the value savePasswordAndReset writes
 * back. That method stores password under the same key CalculatorActivity reads, clears the entry,
 * shows a toast and closes the screen, so password must already hold the new password when it is
 * called.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import destiny.locker.calculator.hidevideo.photovault.R;

import unnamed.BaseActivity;
import unnamed.CalculatorKeyListener;
import unnamed.ViewUtils;

/**
 * Changes the calculator password on a calculator keypad driven by CalculatorKeyListener: the
 * current password, then the new one, then the new one again, each followed by "=". The hint in
 * suggestionView says which of them is expected.
 */
public final class CalculatorChangeActivity extends BaseActivity {
    public static String TAG = "CalculatorChangeActivity";

    public TextView display;
    public TextView suggestionView;
    public Toolbar toolbar;
    /**
     * Starts as the stored password, or as an empty string when none is stored, because getString
     * falls back to its default.
     */
    public String password = "";
    public String buffer = "";
    public boolean pendingFlag;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_change);
        // FLAG_SECURE keeps the window out of screenshots, screen recordings and the recent-apps
        // preview, so typed passwords do not show there.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        this.prefs = getSharedPreferences("uvs_vidpix", MODE_PRIVATE);
        this.password = this.prefs.getString(CalculatorActivity.PASSWORD_KEY, "");
        this.display = findViewById(R.id.txt_display);
        this.suggestionView = findViewById(R.id.txt_suggestion);
        this.suggestionView.setText("Input Current Password");
        this.toolbar = findViewById(R.id.toolbar);
        // Code 9 goes to the navigation button, which is why no keypad key below is bound with 9.
        this.toolbar.setNavigationOnClickListener(new CalculatorKeyListener(9, this));

        // The key codes are the ones CalculatorKeyListener switches on.
        ViewUtils.bindCalculatorChangeClick(0, this, (TextView) findViewById(R.id.key_8));
        ViewUtils.bindCalculatorChangeClick(1, this, (TextView) findViewById(R.id.key_9));
        ViewUtils.bindCalculatorChangeClick(2, this, (TextView) findViewById(R.id.key_dot));
        ViewUtils.bindCalculatorChangeClick(3, this, (TextView) findViewById(R.id.key_equal));
        ViewUtils.bindCalculatorChangeClick(4, this, (TextView) findViewById(R.id.key_divide));
        ViewUtils.bindCalculatorChangeClick(5, this, (TextView) findViewById(R.id.key_multiply));
        ViewUtils.bindCalculatorChangeClick(6, this, (TextView) findViewById(R.id.key_minus));
        ViewUtils.bindCalculatorChangeClick(7, this, (TextView) findViewById(R.id.key_plus));
        ViewUtils.bindCalculatorChangeClick(8, this, (TextView) findViewById(R.id.key_back));
        // The digits run from code 10 (key_0) to 17 (key_7), while key_8 and key_9 take codes 0
        // and 1, so the codes do not follow the digit values.
        ViewUtils.bindCalculatorChangeClick(10, this, (TextView) findViewById(R.id.key_0));
        ViewUtils.bindCalculatorChangeClick(11, this, (TextView) findViewById(R.id.key_1));
        ViewUtils.bindCalculatorChangeClick(12, this, (TextView) findViewById(R.id.key_2));
        ViewUtils.bindCalculatorChangeClick(13, this, (TextView) findViewById(R.id.key_3));
        ViewUtils.bindCalculatorChangeClick(14, this, (TextView) findViewById(R.id.key_4));
        ViewUtils.bindCalculatorChangeClick(15, this, (TextView) findViewById(R.id.key_5));
        ViewUtils.bindCalculatorChangeClick(16, this, (TextView) findViewById(R.id.key_6));
        ViewUtils.bindCalculatorChangeClick(17, this, (TextView) findViewById(R.id.key_7));
    }

    /** Appends a key to the entry on the display; only digits go into a password. */
    public final void appendInput(String key, boolean pending) {
        // matches needs the whole key to be one digit, so "7" is appended while ".", "+" or any
        // longer key returns at once; the pending flag plays no part here.
        if (!key.matches("[0-9]")) return;
        // The entry has no length limit; each digit is added to the end of whatever the display
        // already holds.
        this.display.setText(this.display.getText().toString() + key);
    }

    /** Stores the new password under the calculator's key and closes the screen. */
    public final void savePasswordAndReset() {
        // apply updates the in-memory prefs at once and writes to disk later, so a later getString
        // on the same prefs file already sees the new password.
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(CalculatorActivity.PASSWORD_KEY, this.password);
        editor.apply();
        this.buffer = "";
        this.display.setText("");
        this.suggestionView.setText("Input Current Password");
        Toast.makeText(this, "Password changed", Toast.LENGTH_SHORT).show();
        finish();
    }
}
