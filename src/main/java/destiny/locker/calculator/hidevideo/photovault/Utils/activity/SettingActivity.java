/*
 * Builds the settings screen: onCreate inflates the layout, looks up each row view and, where the
 * view exists, attaches a SettingClickListener carrying this activity and an integer code.
 * onResume reads the Security_key string from the uvs_vidpix preferences, the same file and key
 * the security question verification screen reads, and switches the security row's label between
 * set and reset wording.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import destiny.locker.calculator.hidevideo.photovault.R;

import unnamed.InterstitialAdManager;
import unnamed.BaseActivity;
import kotlin.text.StringsKt;
import unnamed.SettingClickListener;

public final class SettingActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public FrameLayout frameShareApp;
    public Toolbar toolbar;
    public AppCompatTextView navAbout;
    public AppCompatTextView textDisguise, txtMoreProduct;
    public AppCompatTextView textPrivacy;
    public AppCompatTextView textFollow,textBreakInAlerts;
    public AppCompatTextView textHelpFeedback;
    public AppCompatTextView textSetSecurity,textRateUs;
    public SharedPreferences prefs;
    @Override
    public void onBackPressed() {
        InterstitialAdManager.showInterstitialAndFinish(false, this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Passes bit 8192 as both value and mask, so only that window flag changes and every other
        // flag keeps its state.
        getWindow().setFlags(
                8192,
                8192);
        frameShareApp = findViewById(R.id.frame_share_app);
        textRateUs = findViewById(R.id.text_rate_us);
        textDisguise = findViewById(R.id.text_disguise);
        txtMoreProduct = findViewById(R.id.txt_more_product);
        textPrivacy = findViewById(R.id.text_privacy);
        textFollow = findViewById(R.id.text_follow);
        textHelpFeedback = findViewById(R.id.text_help_feedback);
        toolbar = findViewById(R.id.toolbar);
        navAbout = findViewById(R.id.nav_about);
        textSetSecurity = findViewById(R.id.text_set_security);
        textBreakInAlerts = findViewById(R.id.text_break_in_alerts);
        // onResume dereferences this, and onResume always runs after onCreate, so prefs is set by
        // then.
        prefs = getSharedPreferences("uvs_vidpix", MODE_PRIVATE);
        // Each view is null-checked so a layout lacking it skips its listener instead of throwing;
        // codes 0 through 10 are each used once across these eleven views.
        if (frameShareApp != null) {
            frameShareApp.setOnClickListener(new SettingClickListener(2, this));
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new SettingClickListener(3, this));
        }
        if (textDisguise != null) {
            textDisguise.setOnClickListener(new SettingClickListener(4, this));
        }
        if (textBreakInAlerts != null) {
            textBreakInAlerts.setOnClickListener(new SettingClickListener(5, this));
        }
        if (navAbout != null) {
            navAbout.setOnClickListener(new SettingClickListener(6, this));
        }
        if (txtMoreProduct != null) {
            txtMoreProduct.setOnClickListener(new SettingClickListener(7, this));
        }
        if (textFollow != null) {
            textFollow.setOnClickListener(new SettingClickListener(8, this));
        }
        if (textPrivacy != null) {
            textPrivacy.setOnClickListener(new SettingClickListener(9, this));
        }
        if (textRateUs != null) {
            textRateUs.setOnClickListener(new SettingClickListener(10, this));
        }
        if (textHelpFeedback != null) {
            textHelpFeedback.setOnClickListener(new SettingClickListener(0, this));
        }
        if (textSetSecurity != null) {
            textSetSecurity.setOnClickListener(new SettingClickListener(1, this));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a key saved while the user was elsewhere updates the label on
        // return. StringsKt.equals with ignoreCase false is case-sensitive and treats null as
        // unequal to the empty string, so only a stored empty string or a missing key, which
        // defaults to empty, gives the set wording.
        if (!StringsKt.equals(prefs != null ? prefs.getString("Security_key", "") : null, "", false)) {
            TextView securityView = textSetSecurity;
            if (securityView != null) {
                securityView.setText(R.string.reset_your_security_question);
            }
        } else {
            TextView securityView = textSetSecurity;
            if (securityView != null) {
                securityView.setText(R.string.set_your_security_question);
            }
        }

    }
}
