/*
 * Splits the height between the top and bottom padding into 27 equal rows, draws one letter per
 * row, and maps the finger's Y to a row in onTouchEvent. mTouchIndex holds the current row, so the
 * listener fires once per row change rather than once per move event. Lift or cancel resets
 * mTouchIndex to -1 and redraws with no highlight. No overlay text is shown.
 */
package com.peldetix.customer.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter column beside a contact list: '#' then A to Z, top to bottom. Touching or sliding
 * over it reports each letter the finger enters to the OnCharSelectedListener; the touched
 * letter is drawn highlighted until the finger lifts.
 */
public class FastIndexBar extends View {

    /**
     * '#' comes first, so index 0 is '#', index 1 is 'A' and index 26 is 'Z'.
     */
    private static final char[] LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    public interface OnCharSelectedListener {
        void onCharSelected(char c);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxTextSize;
    private OnCharSelectedListener mListener;
    private int mTouchIndex = -1;

    public FastIndexBar(Context context) {
        this(context, null);
    }

    public FastIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
    }

    public void setOnCharSelectedListener(OnCharSelectedListener listener) {
        mListener = listener;
    }

    private float cellHeight() {
        // With height 570 and 15 px padding at top and bottom, each row is 540 / 27 = 20 px. The
        // result is zero or negative when padding takes up the whole height, and both callers
        // check for that.
        return (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        if (cell <= 0) {
            return;
        }
        mPaint.setTextSize(Math.min(mMaxTextSize, cell * 0.8f));
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mTouchIndex ? Color.parseColor("#2A9BF5") : Color.parseColor("#666666"));
            // Row i starts at paddingTop + cell * i. The rest of the expression centres the
            // glyph's ascent-descent box in that row.
            float y = getPaddingTop() + cell * i + (cell - mPaint.ascent() - mPaint.descent()) / 2;
            canvas.drawText(String.valueOf(LETTERS[i]), x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellHeight();
                if (cell <= 0) {
                    return true;
                }
                // With the numbers above, Y = 115 gives (115 - 15) / 20 = 5, which is 'E'.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                // Out-of-range positions are clamped, not ignored. A finger in the padding, or
                // dragged past either end, selects '#' or 'Z': Y = -30 gives -2, which becomes 0.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mTouchIndex) {
                    mTouchIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onCharSelected(LETTERS[index]);
                    }
                }
                // ACTION_DOWN has to return true, or the later move and up events are not
                // delivered to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchIndex = -1;
                invalidate();
                return true;
            // Other actions, such as extra pointers going down or up, fall back to View's own
            // handling.
            default:
                return super.onTouchEvent(event);
        }
    }
}
