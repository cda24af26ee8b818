/*
 * Looks up a doctor by a typed ID, opening ScanDoctorActivity on success or showing the server's
 * error message in a toast. onViewClicked sends the request through getDoctorServer. The reply
 * arrives in dataCallBack, which passes on the ID saved in searchedId.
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
import com.peldetix.customer.server.rong.GetDoctInfoServerImpl;
import com.peldetix.customer.uitls.Tools;

import org.json.JSONObject;
import org.json.JSONTokener;

/*
* 输入id搜索医生
 */
public class SearchByIdActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_change)
    Button btn_change;
    @BindView(R.id.btn_search)
    Button btn_search;
    private GetDoctInfoServerImpl getDoctorServer;
    /**
     * ID from the last search click, kept so that the success callback can pass it on.
     */
    private String searchedId;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_by_id;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("输入ID");
        getDoctorServer = new GetDoctInfoServerImpl(this, bindToLifecycle());
    }
    @OnClick({R.id.img_left, R.id.btn_change, R.id.btn_search})
    void onViewClicked(View view) {
        // The back icon and the change button both just close the screen.
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
                case R.id.btn_change:
                    finish();
                    break;
            case R.id.btn_search:
                // An empty ID stops here with a prompt and no request is sent.
                if(Tools.isNull(et_code.getText().toString())){
                        showToast("请输入ID");
                    return ;
                    }
                searchedId = et_code.getText().toString();
                getDoctorServer.getDoctInfo(searchedId);
                break;
        }
    }
    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
            // Only the sub-module is checked; module is not looked at.
            if (subModule.equals(Constants.ModuleType.SUB_Module.doctor_info)) {
                try{
                    if(result.contains("success")) {
                        // The doctor ID passed on is the one that was sent with the search request.
                        startActivity(new Intent().setClass(SearchByIdActivity.this,ScanDoctorActivity.class)
                                .putExtra("doctorID" , searchedId));
                    } else {
                        // A failed reply is read as a JSON object whose top-level error value is
                        // mapped to ErrorBean, and that bean's message is shown.
                        Class<ErrorBean> c = ErrorBean.class;
                        JSONTokener jsonParser = new JSONTokener(result);
                        JSONObject jsonError = (JSONObject) jsonParser.nextValue();
                        String errorStr = jsonError.get("error").toString();
                        ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
                        showToast(error.getMessage());
                    }
                }catch (Exception e){
                    // A reply that is not a JSON object, or that lacks the error key, ends up here
                    // and is only printed, so no toast appears.
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void showError(String error) {
        // Errors are passed to checkALogin only; this screen shows nothing else for them.
        checkALogin(error);
    }

}
