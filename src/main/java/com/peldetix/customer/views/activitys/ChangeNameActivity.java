/*
 * Lets the user change their name. The save button on the right checks the trimmed text and sends
 * it through UserNameChangeServerImpl, and the reply comes back in dataCallBack. The name checked
 * at save time is kept in a field. Only after the reply parses as a success is that name written
 * to SharedUtils and the screen closed. An input filter limits what can be typed, and errors only
 * go to checkALogin.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.UserNameChangeServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.SharedUtils;
import com.google.gson.reflect.TypeToken;

public class ChangeNameActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tvRight)
    TextView mRight;
    /**
     * Shared between the save click and dataCallBack. It holds the text from the most recent save
     * press, which is the value stored when a reply succeeds.
     */
    private String name;
    @BindView(R.id.et_name)
    EditText etName;
    private UserNameChangeServerImpl changeNameServer;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ChangeNameActivity.class);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("修改名称");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("保存");
        changeNameServer = new UserNameChangeServerImpl(this,bindToLifecycle());
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order on the trimmed text. An empty name shows a dialog asking for
                // one. Otherwise the length must be 2 to 10 characters, so "ab" is sent, while "a"
                // or an 11-character name gets the length dialog.
                name = etName.getText().toString().trim();
                if ("".equals(name)&&name.length()<=0){
                    FastDialogUtils.getInstance().createSingleButtonDialog(ChangeNameActivity.this,"请输入姓名");
                }else{
                    if (name.length()>=2&&name.length()<=10){
                        changeNameServer.changeName(name);
                    }else{
                        FastDialogUtils.getInstance().createSingleButtonDialog(ChangeNameActivity.this,"姓名长度应为2-10个字符");
                    }
                }
            }
        });
        //只允许字母、数字、-和_
        etName.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The inserted range of each edit is scanned, and one disallowed character rejects
                // the whole insertion by returning an empty string, so pasting "ab c" inserts
                // nothing. isLetterOrDigit is Unicode-aware, so non-Latin letters also pass.
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))&&!Character.toString(source.charAt(i)).equals("-")&&!Character.toString(source.charAt(i)).equals("_")) {
                        return "";
                    }
                }
                return source.toString();
            }
        }});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Only the user_info name_change reply is handled here; a failed request goes to showError
        // instead.
        if (module.equals("user_info")&&subModule.equals(Constants.ModuleType.SUB_Module.name_change)){
            GeneralParser<RespBean<Boolean>> parser = new GeneralParser<>();
            RespBean<Boolean> bean = parser.parser(result, new TypeToken<RespBean<Boolean>>() {
            }.getType(),this);
            // Success is judged by the parsed flag, so a reply of false changes nothing.
            if (bean != null && Boolean.TRUE.equals(bean.getSuccess())){
                showToast("修改成功");
                SharedUtils.getInstance().setUserName(name);
                finish();
            }
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }
}
