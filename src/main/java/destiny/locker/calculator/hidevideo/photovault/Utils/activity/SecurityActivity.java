/*
 * Only prepares the screen: it reads the "reset" and "backmanage" extras and fills the spinner
 * from the security_questions array. The spinner's chosen position is kept in questionIndex. The
 * answer field goes to CharCountWatcher, and the three buttons go to SecurityClickListener with
 * codes 0 for toolbar navigation, 1 for skip and 2 for confirm. Nothing is saved in this class;
 * those listeners get the whole activity and work from its public fields.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import destiny.locker.calculator.hidevideo.photovault.R;

import unnamed.BaseActivity;
import unnamed.CharCountWatcher;
import unnamed.SecurityClickListener;

/**
 * Sets or resets the security question that opens the vault when the password is forgotten
 * (777777=): a question from a list and a typed answer, confirmed in a dialog. Opened on the first
 * unlock (skip goes on to the vault) and from the settings (extras "reset" and "backmanage").
 */
public final class SecurityActivity extends BaseActivity {
    public Toolbar toolbar;
    public Spinner questionSpinner;
    public ArrayAdapter<String> questionAdapter;
    /**
     * The position in the security_questions array; it stays 0, the first question, until a
     * selection changes it.
     */
    public int questionIndex;
    public EditText answerInput;
    public TextView confirmButton;
    public TextView countText;
    public TextView skipButton;
    public TextView titleView;
    public String resetKey = "777777=";
    public boolean reset;
    public boolean backmanage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        // FLAG_SECURE keeps the question and the typed answer out of screenshots and the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Both extras default to false when absent, which is the first-unlock case; reset also
        // picks the title shown.
        this.reset = getIntent().getBooleanExtra("reset", false);
        this.backmanage = getIntent().getBooleanExtra("backmanage", false);

        this.toolbar = findViewById(R.id.toolbar);
        this.titleView = findViewById(R.id.text_security_title);
        this.questionSpinner = findViewById(R.id.spinner_question);
        this.answerInput = findViewById(R.id.edit_answer);
        this.countText = findViewById(R.id.text_count);
        this.confirmButton = findViewById(R.id.text_confirm);
        this.skipButton = findViewById(R.id.text_skip);

        this.titleView.setText(this.reset ? R.string.reset_your_security_question : R.string.set_your_security_question);
        // simple_spinner_item draws the closed spinner, and the drop-down resource set next draws
        // the open list.
        this.questionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.security_questions));
        this.questionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.questionSpinner.setAdapter(this.questionAdapter);
        this.questionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SecurityActivity.this.questionIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The confirm button starts disabled; the watcher registered next receives this activity
        // and so has access to confirmButton and countText.
        this.confirmButton.setEnabled(false);
        this.answerInput.addTextChangedListener(new CharCountWatcher(this));
        this.toolbar.setNavigationOnClickListener(new SecurityClickListener(0, this));
        this.skipButton.setOnClickListener(new SecurityClickListener(1, this));
        this.confirmButton.setOnClickListener(new SecurityClickListener(2, this));
    }
}
