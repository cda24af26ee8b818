package com.peldetix.customer.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView sized to the ink of its text, with no font padding above or below (the
 * big coupon amount): it is as wide and tall as the glyphs' bounds and draws them flush with its
 * edges.
 */
public class TextViewWithoutPaddings extends TextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();

    public TextViewWithoutPaddings(Context context) {
        super(context);
    }

    public TextViewWithoutPaddings(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String measureText() {
        String text = getText().toString();
        mPaint.setTextSize(getTextSize());
        mPaint.setTypeface(getTypeface());
        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureText();
        // Text without ink (empty or blank) keeps the TextView's own size.
        if (!mBounds.isEmpty()) {
            setMeasuredDimension(mBounds.width(), mBounds.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = measureText();
        if (mBounds.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        mPaint.setColor(getCurrentTextColor());
        canvas.drawText(text, -mBounds.left, -mBounds.top, mPaint);
    }
}
