/*
 * Shows a two-button reminder dialog with a title and content text. The constructor inflates the
 * layout and finds the views at once, so setDialogText, confirm and cancel can be called right
 * after construction, before show. The cancel button dismisses the dialog until a caller replaces
 * its listener.
 */
package com.peldetix.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldetix.customer.R;

public class PayRemindDialog extends Dialog {
    private Context context;
    public String msg;
    private TextView mTextViewCancel, mTextviewConfirm, tv_title, tv_content, tv_slogan;

    public PayRemindDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Inflating here instead of in onCreate is what lets the setters reach the views before
        // the dialog is shown.
        setContentView(R.layout.dialog_pay_remind);
        findById();
        addliner();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void findById() {
        mTextViewCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        mTextviewConfirm = (TextView) findViewById(R.id.tv_dialog_confirm);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
    }


    private void addliner() {
        mTextViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setDialogText(String title, String content, String slogan) {
        tv_title.setText(title);
        tv_content.setText(content);
    }


    public void confirm(View.OnClickListener v) {
        mTextviewConfirm.setOnClickListener(v);
    }

    /**
     * Replaces the default dismissing listener, so the supplied listener must call dismiss itself
     * if the dialog should close.
     */
    public void cancel(View.OnClickListener v) {
        mTextViewCancel.setOnClickListener(v);
    }

}
