/*
 * Shows a confirm-receipt screen with a list of goods and a button that opens the review screen.
 * The list is the fixed sample from getMedicine, shown through SimpleGoodsAdapter with the
 * argument 1.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.SimpleGoodsAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.model.bean.GoodsBean;

import java.util.ArrayList;

public class ConfirmReceiveActivity extends AbsBaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.lv_comfirm_goods)
    RecyclerView lvComfirmGoods;
    @BindView(R.id.btn_to_comment)
    Button btnToComment;

    private SimpleGoodsAdapter adapter;
    private ArrayList<GoodsBean> list=new ArrayList();

    /**
     * Needs the bound views to be set before it runs, since it writes the title and sets the
     * adapter on the RecyclerView directly.
     */
    public void init(){

        mTitle.setText("确认收货");
        list=getMedicine();

        adapter=new SimpleGoodsAdapter(this,list,1);
        lvComfirmGoods.setAdapter(adapter);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        init();
    }

    /**
     * Builds three identical sample items on every call. The raw ArrayList is returned as
     * ArrayList<GoodsBean>, which compiles only with an unchecked warning.
     */
    private ArrayList<GoodsBean> getMedicine() {
        ArrayList beans=new ArrayList();
        beans.add(new GoodsBean("商品名称1","http://img.shop.example/upload/temp/1497583769773_535788.jpg","588.00","999"));
        beans.add(new GoodsBean("商品名称1","http://img.shop.example/upload/temp/1497583769773_535788.jpg","588.00","999"));
        beans.add(new GoodsBean("商品名称1","http://img.shop.example/upload/temp/1497583769773_535788.jpg","588.00","999"));
        return beans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_receive;
    }

    @OnClick({R.id.img_left, R.id.btn_to_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.btn_to_comment:
                Intent intent = new Intent(this,PinJiaDisplayActivity.class);
                startActivity(intent);
                break;
        }
    }
}
