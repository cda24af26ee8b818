/*
 * Shows a shipment-tracking screen. It sets the title, binds an initially empty StatusBean list to
 * a LogisticAdapter, and handles two taps: going back, and calling the number shown in tvPhone.
 */
package com.peldetix.customer.views.activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.LogisticAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.model.StatusBean;
import com.peldetix.customer.uitls.ToastUtil;

import java.util.ArrayList;

/**
 * 物流信息
 */

public class LogisticsMessageActivity extends AbsBaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;

    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    //物流状态
    @BindView(R.id.tv_state)
    TextView tvState;
    //物流公司
    @BindView(R.id.tv_gs)
    TextView tvGs;
    //物流号
    @BindView(R.id.tv_code)
    TextView tvCode;

    //列表数据
    @BindView(R.id.logistics_message_list)
    ListView logisticsMessageList;
    //底部提示的物流公司名字
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    //联系电话
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhone;

    @BindView(R.id.im_path)
    ImageView imPath;

    //物流跟踪数据集合
    private ArrayList<StatusBean> list;

    private LogisticAdapter adapter;

    public void init() {
        mTitle.setText("物流信息");

        // The list starts empty and the adapter is given this list object when it is created.
        list = new ArrayList<StatusBean>();
        adapter = new LogisticAdapter(this, list);
        logisticsMessageList.setAdapter(adapter);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_message;
    }


    @OnClick({R.id.img_left, R.id.tv_num})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;

            case R.id.tv_num:
                // The number comes from the trimmed text of tvPhone, not from the tapped tvNum
                // view. ACTION_CALL places the call directly, so the CALL_PHONE permission is
                // checked first.
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+tvPhone.getText().toString().trim()));
                // Without the permission granted, only a toast is shown and the method returns; no
                // permission request is made here.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showMessage("没有权限");
                    return;
                }
                startActivity(intent);
                break;
        }
    }

}
