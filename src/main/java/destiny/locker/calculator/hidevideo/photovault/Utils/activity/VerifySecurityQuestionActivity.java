/*
 * Shows the stored security question for verification: onCreate reads Security_key and
 * Security_value from the uvs_vidpix preferences, which the settings screen also checks, and puts
 * the key text into the question view when it is not empty. A SecurityAnswerWatcher on the answer
 * field and VerifyClickListener instances on the toolbar navigation and the confirm button each
 * receive this activity, whose public fields hold the views and the stored pair.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import destiny.locker.calculator.hidevideo.photovault.R;

import unnamed.VerifyClickListener;
import unnamed.SecurityAnswerWatcher;
import unnamed.BaseActivity;
import unnamed.ViewUtils;

public final class VerifySecurityQuestionActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;
    public Toolbar toolbar;
    public AppCompatTextView textSecurityQuestion;
    public AppCompatTextView textConfirm;
    public AppCompatTextView textLengthLimit;
    public AppCompatEditText editSecurityAnswer;
    public ConstraintLayout layoutAnswerWrong;
    public SharedPreferences prefs;
    public String securityKey = "";
    public String securityValue = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_security_question);
        // Passes bit 8192 as both value and mask, changing only that window flag.
        getWindow().setFlags(
                8192,
                8192);
        toolbar = findViewById(R.id.toolbar);
        textSecurityQuestion = findViewById(R.id.text_security_q);
        textConfirm = findViewById(R.id.text_confirm);
        textLengthLimit = findViewById(R.id.text_length_limit);
        editSecurityAnswer = findViewById(R.id.edit_security_a);
        layoutAnswerWrong = findViewById(R.id.layout_answer_wrong);
        this.prefs = getSharedPreferences("uvs_vidpix", MODE_PRIVATE);
        // Missing keys default to the empty string, so securityKey stays empty when no question
        // has been saved and the question view keeps its layout text.
        this.securityKey = String.valueOf(this.prefs != null ? this.prefs.getString("Security_key", "") : null);
        this.securityValue = String.valueOf(this.prefs != null ? this.prefs.getString("Security_value", "") : null);
        if (!this.securityKey.equals("")) {
            TextView questionView = this.textSecurityQuestion;
            if (questionView != null) {
                questionView.setText(ViewUtils.newBuilderWith("").append(this.securityKey).toString());
            }
        }

        EditText answerEdit = this.editSecurityAnswer;
        if (answerEdit != null) {
            answerEdit.addTextChangedListener(new SecurityAnswerWatcher(this));
        }


        // Code 0 goes to toolbar navigation and code 1 to the confirm button; each is skipped if
        // the layout lacks that view.
        if (this.toolbar != null) {
            this.toolbar.setNavigationOnClickListener(new VerifyClickListener(0, this));
        }
        if (this.textConfirm != null) {
            this.textConfirm.setOnClickListener(new VerifyClickListener(1, this));
        }


    }

}
