/*
 * Invoice dialog with a name field, a number field and a radio group for the title type. Views are
 * set up in onCreate on the first show(). Selecting the radio button whose text is "单位" shows the
 * number field, and any other choice hides it. Neither button has a default action, so cancel and
 * confirm both act only through the caller's listeners.
 */
package com.peldetix.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peldetix.customer.R;

public class InvoiceInputDialog extends Dialog {

    private Context context;
    public String msg;
    private TextView mTextViewCancel;
    private TextView mTextviewConfirm;
    private EditText mName;
    private EditText mNo;
    private RadioGroup rg_title;
    private RadioButton rb;

    /**
     * No layout is inflated here, so the getters and the listener setters only work after show().
     */
    public InvoiceInputDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invoice_input);
        // No cancel handler is installed here, so the cancel button does nothing until cancel() is
        // called.
        findById();
    }

    private void findById() {
        mTextViewCancel = findViewById(R.id.tv_dialog_cancel);
        mTextviewConfirm = findViewById(R.id.tv_dialog_confirm);
        mName = findViewById(R.id.et_name);
        mNo = findViewById(R.id.et_no);
        rg_title = findViewById(R.id.rg_title);
        // The preselection happens before the listener is attached, so it does not trigger the
        // listener. The number field keeps the visibility given in the layout until the user
        // changes the choice.
        rg_title.check(R.id.rb_per);
        rg_title.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                rb = rg_title.findViewById(checkedId);
                // The choice is matched on the button's text, not on its id. GONE also removes the
                // hidden field from the layout space.
                if ("单位".equals(rb.getText())){
                    mNo.setVisibility(View.VISIBLE);
                }else {
                    mNo.setVisibility(View.GONE);
                }
            }
        });
        mName.requestFocus();
        // The later request wins only if mNo can take focus. If mNo is hidden, its request fails
        // and mName keeps focus.
        mNo.requestFocus();
    }

    public void confirm(View.OnClickListener v){
        mTextviewConfirm.setOnClickListener(v);
    }
    public void cancel(View.OnClickListener v){
        mTextViewCancel.setOnClickListener(v);
    }

    public EditText getEtName() {
        return mName;
    }
    public EditText getEtNo() {
        return mNo;
    }
    /**
     * Exposed so the caller can read the checked id when confirming.
     */
    public RadioGroup getRadioGroup(){
        return rg_title;
    }


}
