/*
 * Input dialog for a discount value. The views are set up in onCreate on the first show(), cancel
 * dismisses the dialog, and the caller handles confirm and reads the EditText.
 */
package com.peldetix.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peldetix.customer.R;

public class DiscountInputDialog extends Dialog {

    private Context context;
    public String msg;
    private TextView mTextViewCancel;
    private TextView mTextviewConfirm;
    private EditText mEditText;

    /**
     * Nothing is inflated here, so call confirm() or getmEditText() only after show().
     */
    public DiscountInputDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_discount_input);
        findById();
        addliner();

    }

    private void findById() {
        mTextViewCancel = findViewById(R.id.tv_dialog_cancel);
        mTextviewConfirm = findViewById(R.id.tv_dialog_confirm);
        mEditText = findViewById(R.id.et_dialog_nickname);
        // Focus goes to the input field so the user can type right away.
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
     * Installs the caller's listener in place of any earlier one. The confirm button never closes
     * the dialog by itself.
     */
    public void confirm(View.OnClickListener v){
        mTextviewConfirm.setOnClickListener(v);
    }


    public EditText getmEditText() {
        return mEditText;
    }


}
