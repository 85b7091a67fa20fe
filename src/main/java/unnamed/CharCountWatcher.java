/*
 * Mirrors the length of edited text into the given SecurityActivity. Only onTextChanged acts. It
 * enables confirmButton when the text is non-empty, disables it when empty, and writes the running
 * count into countText.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SecurityActivity;

public final class CharCountWatcher implements TextWatcher {
  public final SecurityActivity activity;

  public CharCountWatcher(SecurityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    // Throws if the changed text is null, so the length checks below always see real text.
    Intrinsics.checkNotNull(charSequence != null ? Integer.valueOf(charSequence.length()) : null);
    if (charSequence.length() > 0) {
      TextView textView = this.activity.confirmButton;
      if (textView != null) textView.setEnabled(true);
    } else {
      TextView textView2 = this.activity.confirmButton;
      if (textView2 != null) {
          textView2.setEnabled(false);
      }
    }
    TextView textView3 = this.activity.countText;
    if (textView3 != null) {
        // The count gets a fixed "/10" suffix, so three characters show "3/10". No limit is
        // enforced here.
        textView3.setText(ViewUtils.newBuilderWith("").append(charSequence != null ? Integer.valueOf(charSequence.length()) : null).append("/10").toString());
    }
  }

  @Override
  public void afterTextChanged(Editable editable) {}
}
