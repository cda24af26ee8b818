/*
 * Dialog with a title, a content text and a feedback input field. It inflates and wires its views
 * in the constructor, so setDialogText, confirm, cancel and getmEditText can all be used before
 * show(). The cancel button dismisses the dialog by default, and cancel() replaces that default
 * with the caller's listener.
 */
package com.peldetix.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peldetix.customer.R;

public class FeedBackDialog extends Dialog {

    private Context context;
    public String msg;
    private TextView mTextViewCancel;
    private TextView mTextviewConfirm;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_slogan;

    private EditText feed_back_content;

    public FeedBackDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // The layout is set in the constructor, which is why onCreate only calls super.
        setContentView(R.layout.dialog_return_request);
        findById();
        addliner();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void findById() {
        mTextViewCancel = findViewById(R.id.tv_dialog_cancel);
        mTextviewConfirm = findViewById(R.id.tv_dialog_confirm);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        feed_back_content = findViewById(R.id.feed_back_content);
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
     * Sets the title and content text views; these exist as soon as construction is finished.
     */
    public void setDialogText(String title,String content,String slogan){
        tv_title.setText(title);
        tv_content.setText(content);
    }

    public void confirm(View.OnClickListener v){
        mTextviewConfirm.setOnClickListener(v);
    }
    /**
     * Overrides the default dismiss-on-cancel listener. If the caller's listener does not dismiss,
     * the cancel button leaves the dialog open.
     */
    public void cancel(View.OnClickListener v){
        mTextViewCancel.setOnClickListener(v);
    }

    /**
     * Returns the feedback input field so the caller can read what the user typed.
     */
    public EditText getmEditText() {
        return feed_back_content;
    }


}
