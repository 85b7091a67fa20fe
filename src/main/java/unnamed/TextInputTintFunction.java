/*
 * Kotlin function object that recolors a MyTextInputLayout's hint on each text change by writing a
 * new ColorStateList into a reflected field. Empty text gets the color passed through
 * IntKt.adjustAlpha with 0.75. Any other text gets the color unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.res.ColorStateList;

import com.simplemobiletools.commons.extensions.IntKt;
import com.simplemobiletools.commons.views.MyTextInputLayout;

import java.lang.reflect.Field;

public final class TextInputTintFunction
    extends Lambda
    implements Function1 {

  public final MyTextInputLayout layout;
  public final int color;
  public final Field hintColorField;

  public TextInputTintFunction(MyTextInputLayout layout, int color, Field hintColorField) {
    super(1);
    this.layout = layout;
    this.color = color;
    this.hintColorField = hintColorField;
  }

  @Override
  public Object invoke(Object text) {
    try {
      String str = (String) text;
      // A null argument fails here with Kotlin's parameter check before any color work.
      Intrinsics.checkNotNullParameter(str, "text");
      int tintColor = str.length() == 0 ? IntKt.adjustAlpha(this.color, 0.75f) : this.color;
      // The list has a single state spec and a single color, so that color is its only entry.
      this.hintColorField.set(layout, new ColorStateList(new int[][]{{0}}, new int[]{tintColor}));
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      // Checked reflection exceptions such as IllegalAccessException pass through unwrapped,
      // because invoke cannot declare them.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
