/*
 * Lists the user's groups and opens screens to edit a group or create a new one. initViews sets up
 * the top bar and the row clicks, and creates the groups service bound to the activity lifecycle.
 * onResume asks that service for the groups each time the screen comes back. Replies arrive in
 * dataCallBack, which parses them and rebuilds the list adapter, and errors go to showError for a
 * login check. A row click sends that group's id and name to CompileGroupActivity.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.GroupAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.model.bean.RongGroupBean;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.server.rong.GetGroupsServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GroupingActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.tvRight)
    TextView mRight;
    @BindView(R.id.pull_group)
    ListView pullGroup;
    /**
     * Rows the adapter shows; row clicks read from it by position, so it must stay the same list
     * that the current adapter holds.
     */
    private List<RongGroupBean> groupDatas = new ArrayList<>();
    private GroupAdapter groupAdapter;
    private GetGroupsServerImpl getGroupsServer;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("分组");
        mRight.setText("新建");
        mRight.setVisibility(View.VISIBLE);
        pullGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(GroupingActivity.this,CompileGroupActivity.class);
                // The numeric id is sent as a String, e.g. 7 becomes "7".
                bundle.putString("id",String.valueOf(groupDatas.get(position).getId()));
                bundle.putString("name",groupDatas.get(position).getName());
                intent.putExtras(bundle);
                // Both launches use request code 0. When the user returns from either screen,
                // onResume runs and reloads the list.
                startActivityForResult(intent,0);
            }
        });
        // onResume calls this service, so this field must be set before the first onResume.
        getGroupsServer = new GetGroupsServerImpl(this,bindToLifecycle());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grouping;
    }

    @OnClick({R.id.img_left, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tvRight:
                startActivityForResult(new Intent(this,NewGroupActivity.class),0);
                break;
        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Parsing happens before the success check, but respListBean is used only when the raw
        // text contains "success".
        GeneralParser<RespListBean<RongGroupBean>> parser = new GeneralParser<>();
        RespListBean<RongGroupBean> respListBean = parser.parser(result, new TypeToken<RespListBean<RongGroupBean>>() {
        }.getType(),this);
        if (result.contains("success")){
            NiceLog.e("[Groups-list]"+result);
            groupDatas.clear();
            // The field now points to the parsed list, and a new adapter is built over it instead
            // of refreshing the old one, which keeps row clicks and the displayed rows in step.
            groupDatas = respListBean.getSuccess();
            groupAdapter = new GroupAdapter(this,groupDatas);
            pullGroup.setAdapter(groupAdapter);
        }
    }

    @Override
    public void showError(String error) {
        this.checkALogin(error);

    }

    @Override
    protected void onResume() {
        super.onResume();
        getGroupsServer.getGroups();
    }
}
