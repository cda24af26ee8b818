/*
 * Last step of a password reset. The phone number and the "yzm" value come from the launching
 * screen's extras. resetPwd checks the two password fields and sends them through
 * ChangePswServerImpl. The reply comes back through dataCallBack: a success body opens
 * LoginActivity, and an error body shows the message from its "error" object.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.server.impl.ChangePswServerImpl;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.Tools;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SettingPasswordActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.setting_password_new_password)
    EditText NewPassword;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.setting_password_new_aragn)
    EditText AragnPassword;
    @BindView(R.id.setting_password_ok)
    Button SettingPasswordOk;


    private String phone;
    private String yzm;


    private ChangePswServerImpl changePswServer;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // phone and yzm are passed unchanged to change() with the new password.
        phone = bundle.getString("phone");
        yzm = bundle.getString("yzm");

        // This activity is the callback, so replies from change() come back to dataCallBack.
        changePswServer = new ChangePswServerImpl(this, bindToLifecycle());
        mTitle.setText("设置密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pass_word;
    }

    @OnClick({R.id.img_left, R.id.setting_password_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            //修改密码
            case R.id.setting_password_ok:
                resetPwd();
                break;
        }
    }

    private void resetPwd() {
        // Both fields are trimmed, so outer spaces count toward neither the length nor the
        // comparison. For example, " abc123 " becomes "abc123", six characters, and passes.
        String pwd = NewPassword.getText().toString().trim();
        String yesPwd = AragnPassword.getText().toString().trim();
        //校验密码
        if ("".equals(pwd) && pwd.length() <= 0) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请输入密码");
        } else if (pwd.length() <= 5) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "密码长度不能少于6位");
        } else if ("".equals(yesPwd) && yesPwd.length() <= 0) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请再次输入密码");
        } else if (!pwd.equals(yesPwd)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "两次密码输入不一致");
        } else {
            //对比两次密码，提交
            changePswServer.change(phone, pwd, yzm);
        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // The reply is handled only when both the module "user_info" and the psw_change sub-module
        // match.
        if (module.equals("user_info") && subModule.equals(Constants.ModuleType.SUB_Module.psw_change)) {
            // Substring test on the raw body, checked before "error", so a body containing both
            // words counts as success.
            if (result.contains("success")) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else if (result.contains("error")) {
                // The error body is expected to be a JSON object whose "error" member parses into
                // ErrorBean. A body of any other shape is only printed.
                try {
                    Class<ErrorBean> c = ErrorBean.class;
                    JSONTokener jsonParser = new JSONTokener(result);
                    JSONObject person = (JSONObject) jsonParser.nextValue();
                    String errorStr = person.get("error").toString();
                    // Builds ErrorBean from the inner "error" JSON text and shows its message.
                    ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
                    showToast(error.getMessage());
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        // Request errors go to the base class's checkALogin.
        checkALogin(error);
    }
}
