package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MainActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VerifySecurityQuestionActivity;

/**
 * Click handler for VerifySecurityQuestionActivity. Action 0 goes back and action 1 checks the
 * security answer; any other action throws a NullPointerException.
 */
public final class VerifyClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public VerifyClickListener(int action, Object target) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                ((VerifySecurityQuestionActivity)this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                // The match is exact: case-sensitive, with no trimming. With no answer field,
                // String.valueOf(null) gives the text "null", and that is what gets compared. On a
                // match, MainActivity starts and this activity finishes, so back does not return
                // here.
                // With no question set there is no answer to match: an empty stored answer
                // opens nothing.
                if(((VerifySecurityQuestionActivity)this.target).securityValue.length() == 0) {
                    ViewGroup noAnswerLayout = ((VerifySecurityQuestionActivity)this.target).layoutAnswerWrong;
                    if(noAnswerLayout != null) {
                        noAnswerLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if(((VerifySecurityQuestionActivity)this.target).securityValue.equals(String.valueOf((((VerifySecurityQuestionActivity)this.target).editSecurityAnswer == null ? null : ((VerifySecurityQuestionActivity)this.target).editSecurityAnswer.getText())))) {
                    ((VerifySecurityQuestionActivity)this.target).startActivity(new Intent(((VerifySecurityQuestionActivity)this.target), MainActivity.class));
                    ((VerifySecurityQuestionActivity)this.target).finish();
                }
                else {
                    ViewGroup wrongAnswerLayout = ((VerifySecurityQuestionActivity)this.target).layoutAnswerWrong;
                    if(wrongAnswerLayout != null) {
                        wrongAnswerLayout.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
