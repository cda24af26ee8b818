/*
 * Shows the profile of the user whose ID arrives in the "doctorID" extra and lets the user send a
 * friend request. initViews starts the profile fetch, and both the profile reply and the
 * add-friend reply reach dataCallBack, sorted by sub-module. A successful request finishes the
 * screen, while a failed one toasts the server's error message.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.Hero;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.AddFriendServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.server.rong.GetDoctInfoServerImpl;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ScanDoctorActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.btn_add)
    Button btnAdd;

    /**
     * Read once from the intent. The add click parses it as a long, so a missing or non-numeric
     * value throws NumberFormatException there.
     */
    private String doctorId;
    private AddFriendServerImpl addFriendServer;
    private GetDoctInfoServerImpl getDoctorServer;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        doctorId = getIntent().getStringExtra("doctorID");
        addFriendServer = new AddFriendServerImpl(this, this.bindToLifecycle());
        getDoctorServer = new GetDoctInfoServerImpl(this, this.bindToLifecycle());
        getDoctorServer.getDoctInfo(doctorId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_doctor;
    }

    @OnClick({R.id.img_left, R.id.btn_add})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.btn_add:
                addFriendServer.addFriend(Long.parseLong(doctorId));
                break;
        }
    }

    /**
     * Sorts replies by sub-module only; the module string is not checked.
     */
    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (subModule.equals(Constants.ModuleType.SUB_Module.doctor_info)) {
            GeneralParser<RespBean<Hero>> parser = new GeneralParser<>();
            RespBean<Hero> respBean = parser.parser(result,
                    new TypeToken<RespBean<Hero>>() {
                    }.getType(), this);
            // Any exception, including a null bean or a missing meta key, ends in the failure
            // toast, and fields already filled stay filled.
            try {
                if (result.contains("success")) {
                    Hero hero = respBean.getSuccess();
                    // If the whole reply text contains both "doctor" and "false", the department
                    // and name come from meta.doctor. Otherwise the user's own name is shown and
                    // the department line says the user is not a certified doctor.
                    if(result.contains("doctor") && result.contains("false")){
                        JSONObject obj = new JSONObject(respBean.getMeta().toString());
                        JSONObject doctor = obj.getJSONObject("doctor");
                        String department = doctor.getString("department");
                        tvDept.setText(department);
                        mTitle.setText(doctor.getString("name"));
                        tvName.setText(doctor.getString("name"));
                    } else {
                        tvDept.setText("用户暂未认证医生");
                        mTitle.setText(hero.getName());
                        tvName.setText(hero.getName());
                    }
                    ImageBean img = hero.getPortraitImage();
                    if (img != null) {
                        String url = TextUtils.buildPicPath(img.getId(), img.getExt());
                        // Glide loads the portrait, using the default icon both while loading and
                        // on error.
                        Glide.with(this).load(url).error(R.mipmap.icon_default).placeholder(R.mipmap.icon_default).into(ivHead);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showMessage("获取医生信息失败");
            }

        } else if (subModule.equals(Constants.ModuleType.SUB_Module.add_friend)) {
            GeneralParser<RespBean<String>> parser = new GeneralParser<>();
            RespBean<String> bean = parser.parser(result,
                    new TypeToken<RespBean<String>>() {
                    }.getType(), this);
            // The decision comes from a substring test on the raw text; the parsed bean is not
            // consulted.
            if (result.contains("success")) {
                ToastUtil.showMessage("等待对方确认通过");
                finish();
            } else {
                // Expects an "error" member mapped to an ErrorBean. Parse or cast failures are
                // only logged, so no toast appears.
                try {
                    Class c = ErrorBean.class;

                    JSONTokener jsonParser = new JSONTokener(result);
                    JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                    String errorStr = jsonObject.get("error").toString();
                    ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
                    ToastUtil.showMessage(error.getMessage());
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }

}
