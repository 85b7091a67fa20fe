/*
 * An EditText that shows a row of seven dots in place of its text: one filled dot per typed
 * character and outlined dots for the rest. onSizeChanged splits the width into seven equal slots
 * and stores the dot size and row height that onDraw reads. setDotColor recolours both paints
 * together.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import destiny.locker.calculator.hidevideo.photovault.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class AppLockPasswordEditText extends AppCompatEditText {

    public final float dotSpacing;
    public final Paint filledPaint;
    public final Paint emptyPaint;

    public float dotSize;
    public float circleCenterY;

    public AppLockPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // A 1 dp margin sits on each side of a dot. dpToPx rounds half up, e.g. density 2.625
        // gives 2.625 + 0.5 = 3.125, so 3 px.
        this.dotSpacing = dpToPx(context, 1f);
        Paint filledPaint = new Paint();
        filledPaint.setColor(ContextCompat.getColor(context, R.color.app_lock_pattern_normal));
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setStrokeWidth(dpToPx(context, 1f));
        filledPaint.setFlags(filledPaint.getFlags() | Paint.ANTI_ALIAS_FLAG);
        this.filledPaint = filledPaint;
        Paint emptyPaint = new Paint();
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.app_lock_pattern_normal));
        emptyPaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setStrokeWidth(dpToPx(context, 1f));
        emptyPaint.setFlags(emptyPaint.getFlags() | Paint.ANTI_ALIAS_FLAG);
        this.emptyPaint = emptyPaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // super.onDraw is not called, so the characters themselves never render; only dots show.
        Editable text = getText();
        int length = (text != null) ? text.length() : 0;
        // The first centre is half a dot plus one margin from the left, and each later dot is one
        // dot plus two margins further on. For example, dotSize 94 and margin 3 give centres at
        // 50, 150, 250 and so on.
        float f = dotSize / 2.0f + dotSpacing;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(f, circleCenterY, dotSize / 2.0f, filledPaint);
            f += dotSize + (2 * dotSpacing);
        }
        // Outlines fill the slots left up to seven. With seven or more characters no outlines are
        // drawn, and characters past the seventh draw filled dots beyond the width.
        while (length < 7) {
            canvas.drawCircle(f, circleCenterY, dotSize / 2.0f, emptyPaint);
            f += dotSize + (2 * dotSpacing);
            length++;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Worked example: a width of 700 and a margin of 3 give (700 - 42) / 7 = 94 for dotSize
        // and 6 + 47 = 53 for circleCenterY.
        this.dotSize = (w - (7 * (dotSpacing * 2))) / 7.0f;
        this.circleCenterY = (dotSpacing * 2) + (dotSize / 2.0f);
    }

    public int getDotColor() {
        return filledPaint.getColor();
    }

    /** Colours the filled and the outlined dots, e.g. red after a wrong PIN. */
    public void setDotColor(int color) {
        filledPaint.setColor(color);
        emptyPaint.setColor(color);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
