// Stand-in for com.andrognito.patternlockview.PatternLockView (the PatternLockView library, not served
// here): a working 3x3 pattern view, written from what the app's code calls.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Draws a 3x3 grid of dots. A finger dragged over the dots joins them into a pattern; the listeners
 * hear when a pattern starts, each dot that is added, the finished pattern when the finger lifts, and
 * when the pattern is cleared. A dot passed over on a straight line between two joined dots is added
 * too. In WRONG mode the pattern is drawn in red until it is cleared.
 */
public class PatternLockView extends View {
    /** The view modes that setViewMode takes. */
    public interface PatternViewMode {
        int CORRECT = 0;
        int AUTO_DRAW = 1;
        int WRONG = 2;
    }

    /** One dot of the grid: its row and column, and its id, row * 3 + column. */
    public static final class Dot {
        private final int row;
        private final int column;

        /**
         * Unlike the library, where dots come from the static Dot.of(row, column) and also offer
         * getId() and Parcelable, this stub has only this public constructor and the row and
         * column getters.
         */
        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(Row = " + row + ", Col = " + column + ")";
        }
    }

    private static final int DOT_COUNT = 3;
    private static final int NORMAL_COLOR = Color.GRAY;
    private static final int CORRECT_COLOR = 0xFF2196F3;
    private static final int WRONG_COLOR = 0xFFF44336;

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final ArrayList<Dot> pattern = new ArrayList<>();
    private final boolean[][] selected = new boolean[DOT_COUNT][DOT_COUNT];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int viewMode = PatternViewMode.CORRECT;
    private boolean drawing;
    private float fingerX;
    private float fingerY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs argument is never read here, so XML attributes such as the dot count, the state
     * colors and the path width have no effect. The library reads them from its styled attributes.
     */
    public PatternLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotPaint.setStyle(Paint.Style.FILL);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    /** The number of dots in a row (and in a column). */
    public int getDotCount() {
        // This always returns 3 in this stub. The library returns the count set by its dotCount
        // attribute, which defaults to 3.
        return DOT_COUNT;
    }

    /** A copy of the pattern drawn so far. */
    private List<Dot> copyPattern() {
        return new ArrayList<>(pattern);
    }

    /** One of PatternViewMode: WRONG draws the pattern in red. */
    public void setViewMode(int viewMode) {
        // AUTO_DRAW only stores the mode here. The library also animates the pattern, and throws
        // IllegalStateException when AUTO_DRAW is set while the pattern is empty.
        this.viewMode = viewMode;
        invalidate();
    }

    /** Removes the pattern, goes back to CORRECT mode and tells the listeners. */
    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : selected) {
            Arrays.fill(row, false);
        }
        drawing = false;
        viewMode = PatternViewMode.CORRECT;
        invalidate();
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onCleared();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (240 * getResources().getDisplayMetrics().density);
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(fallback, heightMeasureSpec);
        int side = Math.min(width, height);
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width : side,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? height : side);
    }

    private float cellSize() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(width, height) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        float cell = cellSize();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - cell * DOT_COUNT) / 2f;
        return left + cell * column + cell / 2f;
    }

    private float centerY(int row) {
        float cell = cellSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell * DOT_COUNT) / 2f;
        return top + cell * row + cell / 2f;
    }

    /** The dot whose touch circle holds (x, y), or null. */
    private Dot hitDot(float x, float y) {
        float radius = cellSize() * 0.35f;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) {
                    return new Dot(row, column);
                }
            }
        }
        return null;
    }

    private void addDot(Dot dot) {
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int rowStep = dot.getRow() - last.getRow();
            int columnStep = dot.getColumn() - last.getColumn();
            // A dot that lies halfway on the straight line between the two is joined as well.
            if (rowStep % 2 == 0 && columnStep % 2 == 0) {
                int middleRow = last.getRow() + rowStep / 2;
                int middleColumn = last.getColumn() + columnStep / 2;
                if (!selected[middleRow][middleColumn]) {
                    appendDot(new Dot(middleRow, middleColumn));
                }
            }
        }
        appendDot(dot);
    }

    private void appendDot(Dot dot) {
        selected[dot.getRow()][dot.getColumn()] = true;
        pattern.add(dot);
        List<Dot> progress = copyPattern();
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onProgress(progress);
        }
    }

    private void touchAt(float x, float y) {
        Dot dot = hitDot(x, y);
        if (dot == null || selected[dot.getRow()][dot.getColumn()]) {
            return;
        }
        if (pattern.isEmpty()) {
            for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                listener.onStarted();
            }
        }
        addDot(dot);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!pattern.isEmpty()) {
                    clearPattern();
                }
                viewMode = PatternViewMode.CORRECT;
                drawing = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                touchAt(fingerX, fingerY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        touchAt(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    touchAt(fingerX, fingerY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    invalidate();
                    if (!pattern.isEmpty()) {
                        List<Dot> complete = copyPattern();
                        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                            listener.onComplete(complete);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    clearPattern();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        int patternColor = viewMode == PatternViewMode.WRONG ? WRONG_COLOR : CORRECT_COLOR;

        if (!pattern.isEmpty()) {
            path.rewind();
            Dot first = pattern.get(0);
            path.moveTo(centerX(first.getColumn()), centerY(first.getRow()));
            for (int i = 1; i < pattern.size(); i++) {
                Dot dot = pattern.get(i);
                path.lineTo(centerX(dot.getColumn()), centerY(dot.getRow()));
            }
            if (drawing) {
                path.lineTo(fingerX, fingerY);
            }
            pathPaint.setColor(patternColor);
            pathPaint.setStrokeWidth(cell * 0.06f);
            canvas.drawPath(path, pathPaint);
        }

        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                boolean on = selected[row][column];
                dotPaint.setColor(on ? patternColor : NORMAL_COLOR);
                canvas.drawCircle(centerX(column), centerY(row), cell * (on ? 0.16f : 0.1f), dotPaint);
            }
        }
    }
}
