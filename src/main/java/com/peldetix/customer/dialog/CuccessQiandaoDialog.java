/*
 * Check-in success dialog that shows how many points were earned, using the score string given at
 * construction. Tapping the lower layout area closes it.
 */
package com.peldetix.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetix.customer.R;

public class CuccessQiandaoDialog extends Dialog {

    private Context context;
    private LinearLayout  elseLinearLayout;
    private String score;



    public CuccessQiandaoDialog(Context context, int theme, String score) {
        super(context, theme);
        this.context=context;
        // Stored until onCreate, which builds the message from it.
        this.score=score;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_success_ok);
        elseLinearLayout=findViewById(R.id.dialog_success_ok_qiandao_else);
        TextView tv=findViewById(R.id.dialog_jf);
        // The score is inserted as given, for example score "10" gives "签到成功！获得10积分"; a null score
        // is shown as the text "null".
        tv.setText("签到成功！获得"+score+"积分");

        elseLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }




}
