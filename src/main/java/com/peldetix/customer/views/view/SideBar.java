/*
 * Draws 27 labels in equal-height rows that fill the whole view height, with the chosen row in
 * blue. dispatchTouchEvent maps each touch's Y to a row, and mChoose remembers the last row
 * reported, so the listener and overlay update only when the row changes. Lift or cancel resets
 * mChoose to -1, hides the overlay and redraws. dispatchTouchEvent never calls super, so this
 * view's onTouchEvent and any touch or click listener set on it are never reached.
 */
package com.peldetix.customer.views.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter column (A to Z, then #) beside the city list. While a finger is on it the touched
 * letter is shown in the overlay TextView given to setTextView and reported to the
 * OnTouchingLetterChangedListener each time it changes; the overlay hides when the finger lifts.
 */
public class SideBar extends View {

    /**
     * Array order is the row order from top to bottom, with "#" in the last row.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 sp converted to pixels, used as the upper limit for the label size.
     */
    private final float mMaxTextSize;
    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * Index of the highlighted row, or -1 when no finger is down.
     */
    private int mChoose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mMaxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Padding is ignored, so the rows span the full height. A height of 540 gives 20 px rows,
        // and the text size then becomes min(12 sp, 16 px).
        float cell = (float) getHeight() / LETTERS.length;
        if (cell <= 0) {
            return;
        }
        mPaint.setTextSize(Math.min(mMaxTextSize, cell * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#2A9BF5") : Color.parseColor("#666666"));
            // ascent is negative, so this puts the baseline where the glyph's ascent-descent box
            // is centred in the row. With a 20 px row, ascent -11 and descent 3, y = 20i + 14.
            float y = cell * i + (cell - mPaint.ascent() - mPaint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Before layout the height is 0, and the division below would yield a meaningless row.
        if (getHeight() <= 0) {
            return true;
        }
        // With height 540, Y = 100 gives 100 / 540 * 27 = 5.0, which is row 5, "F". The int cast
        // truncates toward zero, so Y from just under one row above the top (-19 here) still gives
        // row 0. Anything further above gives a negative index, and anything below the bottom
        // gives 27 or more. The range check drops both.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index != mChoose && index >= 0 && index < LETTERS.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }
}
