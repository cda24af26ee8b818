/*
 * Input dialog for a points value. The views are set up in onCreate on the first show(), and the
 * cancel button dismisses the dialog until cancel() swaps in the caller's listener. The confirm
 * action and reading the input are up to the caller.
 */
package com.peldetix.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peldetix.customer.R;

public class IntegralInputDialog extends Dialog {

    private Context context;
    public String msg;
    private TextView mTextViewCancel;
    private TextView mTextviewConfirm;
    private EditText mEditText;

    /**
     * The constructor inflates nothing; confirm(), cancel() and getmEditText() need show() to have
     * run onCreate first.
     */
    public IntegralInputDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_integral_input);
        findById();
        addliner();

    }

    private void findById() {
        mTextViewCancel = findViewById(R.id.tv_dialog_cancel);
        mTextviewConfirm = findViewById(R.id.tv_dialog_confirm);
        mEditText = findViewById(R.id.et_dialog_nickname);
        // Focus goes to the input field so typing can begin immediately.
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
    /**
     * Replaces any earlier listener; confirming does not dismiss the dialog.
     */
    public void confirm(View.OnClickListener v){
        mTextviewConfirm.setOnClickListener(v);
    }
    /**
     * Replaces the default dismiss listener that addliner set; the caller's listener must call
     * dismiss if the dialog should close.
     */
    public void cancel(View.OnClickListener v){
        mTextViewCancel.setOnClickListener(v);
    }

    public EditText getmEditText() {
        return mEditText;
    }


}
