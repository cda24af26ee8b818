/*
 * Lists pending contact requests and lets the user accept one. initViews creates two servers that
 * both report back to dataCallBack, binds the adapter, and asks for the waiting list. dataCallBack
 * tells replies apart by sub-module only; the module string is ignored. A wait_accept reply is
 * parsed and handed to the adapter's addDatas. An accept reply shows a toast and, on success, asks
 * for the waiting list again, whose reply takes the wait_accept path. Errors go to checkALogin.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.NewContactAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.PatientBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.ComfirmFriendServerImpl;
import com.peldetix.customer.server.impl.WaitAcceptServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.views.widgets.LoadListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NewContactActivity extends AbsBaseActivity implements View.OnClickListener, IViewCallBack {

    private WaitAcceptServerImpl waitAcceptServer;
    private List<PatientBean> listHero = new ArrayList<>();
    private ImageView back;
    private NewContactAdapter newContactAdapter;
    private int pageNum = 1;
    private TextView mTitle;
    private LoadListView lv;
    private ComfirmFriendServerImpl comfirmFriendServer;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both servers get this activity as their callback and bindToLifecycle() so their requests
        // are bound to the activity's lifecycle.
        waitAcceptServer = new WaitAcceptServerImpl(this, bindToLifecycle());
        comfirmFriendServer = new ComfirmFriendServerImpl(this, bindToLifecycle());
        lv = (LoadListView) findViewById(R.id.listview);
        back = (ImageView) findViewById(R.id.img_left);
        mTitle = (TextView) findViewById(R.id.tv_topbar_title);
        mTitle.setText("新联系人");

        // listHero is not changed anywhere else here; rows reach the adapter only through addDatas
        // in dataCallBack.
        newContactAdapter = new NewContactAdapter(this, listHero);
        lv.setAdapter(newContactAdapter);
        // Sent after the adapter is attached, so a reply always has an adapter to fill.
        getContacts();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        newContactAdapter.setOnButtonClickListener(new NewContactAdapter.IOnButtonClickListener() {
            @Override
            public void onButtonClick(String uid, View v) {
                // The adapter supplies the id as a string; Long.valueOf throws
                // NumberFormatException if it is not a decimal number. The reply comes back to
                // dataCallBack under the accept sub-module.
                comfirmFriendServer.confirmFriend(Long.valueOf(uid));
            }
        });
    }

    private void getContacts() {
        waitAcceptServer.waitAccept();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_contact;
    }

    @Override
    public void onClick(View v) {
        // Closes the screen only for img_left; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (Constants.ModuleType.SUB_Module.wait_accept == subModule) {
            // Success is a substring test, so any reply text containing "success" anywhere passes
            // and anything else is silently dropped.
            if (result.contains("success")) {
                GeneralParser<RespListBean<PatientBean>> parser = new GeneralParser<>();
                RespListBean<PatientBean> respBean = parser.parser(result, new TypeToken<RespListBean<PatientBean>>() {
                }.getType(), this);
                // The success field of the parsed reply holds the list of waiting contacts.
                List<PatientBean> bean = respBean.getSuccess();

                newContactAdapter.addDatas(bean);
            }
        } else if (Constants.ModuleType.SUB_Module.accept == subModule) {
            if (result.contains("success")) {
                showToast("添加成功");
                // Reloads the waiting list after an acceptance; that reply is handed to addDatas
                // just like the first load.
                waitAcceptServer.waitAccept();
            } else {
                showToast("添加失败");
            }
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }
}
