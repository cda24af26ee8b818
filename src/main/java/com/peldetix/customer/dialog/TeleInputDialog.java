/*
 * Shows a single-field input dialog with cancel and confirm buttons, built from its own layout.
 * The views are inflated and found in onCreate, the first time the dialog is shown, so confirm and
 * cancel throw and getmEditText returns null if called before show.
 */
package com.peldetix.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peldetix.customer.R;

public class TeleInputDialog extends Dialog {
    private Context context;
    public String msg;
    private TextView mTextViewCancel, mTextviewConfirm;
    private EditText mEditText;

    public TeleInputDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tele_input);
        findById();
        addliner();

    }


    private void findById() {
        mTextViewCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        mTextviewConfirm = (TextView) findViewById(R.id.tv_dialog_confirm);
        mEditText = (EditText) findViewById(R.id.et_dialog_nickname);
        mEditText.requestFocus();
    }


    private void addliner() {
        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void confirm(View.OnClickListener v) {
        mTextviewConfirm.setOnClickListener(v);
    }

    /**
     * Replaces the dismissing listener set in onCreate, so the new listener must call dismiss
     * itself if the dialog should close.
     */
    public void cancel(View.OnClickListener v) {
        mTextViewCancel.setOnClickListener(v);
    }

    /**
     * Gives callers the input view, from which they read the typed text.
     */
    public EditText getmEditText() {
        return mEditText;
    }
}
