/*
 * Keeps the clear icon in the right compound-drawable slot in step with focus and text. The text
 * watcher and onFocusChanged both call updateDel. onTouchEvent empties the text when a finger
 * lifts over the icon, and that emptying fires the watcher again, which hides the icon.
 */
package com.peldetix.customer.views.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A search box with a clear button at its end: the button shows while the box has focus and
 * text, and a tap on it empties the box.
 */
public class EditTextWithDel extends EditText {

    private final Drawable mDel;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses a drawable built into the platform, so no app resource is needed.
        mDel = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is sized from the text size, so 40 px text gives a 48 px square. setBounds is
        // required because setCompoundDrawables draws each drawable with its own bounds.
        int size = (int) (getTextSize() * 1.2f);
        mDel.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDel();
            }
        });
        // Sets the starting state. A box that has no focus at construction starts without the
        // icon, even if it already holds text.
        updateDel();
    }

    private void updateDel() {
        if (mDel == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // Only the right slot changes; the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(d[0], d[1], show ? mDel : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mDel.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
