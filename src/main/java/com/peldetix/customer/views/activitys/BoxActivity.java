/*
 * Shows the shopping cart as a pull-to-refresh list. One ProductServer, with this activity as its
 * callback, requests the online and offline carts at setup and again on each refresh. Replies
 * return through dataCallBack: the online reply is parsed into ShopCarBean rows that replace the
 * adapter data, and the offline reply is only logged. Either reply, like an error in showError,
 * ends the refresh spinner. The plus and minus buttons on a row change only the count shown on
 * that row.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.BoxAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.model.bean.ShopCarBean;
import com.peldetix.customer.server.biz.ProductServer;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BoxActivity extends AbsBaseActivity implements IViewCallBack {

    /**
     * Created once in initRecyclerView and reused by the refresh listener, so the first load and
     * every refresh go through the same server instance.
     */
    private ProductServer mProductServer;
    private BoxAdapter mAdapter;
    private int page=1;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.rv_box)
    RecyclerView mRecyclerView;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easyRefreshLayout;
    private MainActivity main;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, BoxActivity.class);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("购物车");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_box;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initRecyclerView(){
        mProductServer = new ProductServer(this, bindToLifecycle());
        mAdapter = new BoxAdapter(R.layout.item_box_product);
        // Inflated with a null parent, so layout params declared on the header's root are not
        // applied; the header sits above all cart rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_header_box,null);
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child must carry its row's count TextView as a tag under
                // R.id.tv_num, and the count text must parse as an integer, or Integer.valueOf
                // throws NumberFormatException.
                TextView tvNum = (TextView)view.getTag(R.id.tv_num);
                int num = Integer.valueOf(tvNum.getText().toString());
                // Plus clamps at 999: 998 becomes 999 and 999 stays 999. Any other id is treated
                // as minus, where 1 or less becomes 0 and 5 becomes 4; only the shown text changes
                // here.
                if (view.getId() == R.id.img_add){
                    if (num>998){
                        tvNum.setText("999");
                    }else{
                        tvNum.setText(String.valueOf(num+1));
                    }
                }else{
                    if (num<2){
                        tvNum.setText("0");
                    }else{
                        tvNum.setText(String.valueOf(num-1));
                    }
                }
            }
        });
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                // Pull-to-refresh repeats both cart requests, and the first reply or error to come
                // back clears the spinner.
                mProductServer.getProductShoppingCar("online");
                mProductServer.getProductShoppingCar("offline");
            }
        });
        // Load-more is switched off, so the list only supports pull-to-refresh.
        easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mProductServer.getProductShoppingCar("online");
        mProductServer.getProductShoppingCar("offline");
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (module.equals("product")){
            if (subModule == Constants.ModuleType.SUB_Module.list_shopcar_online){
                NiceLog.d("[online shopcar]"+result);
                GeneralParser<RespListBean<ShopCarBean>> parser = new GeneralParser<>();
                // The anonymous TypeToken subclass captures the full generic type, so Gson builds
                // the list items as ShopCarBean rather than plain maps.
                RespListBean<ShopCarBean> beans = parser.parser(result, new TypeToken<RespListBean<ShopCarBean>>() {
                }.getType(),this);
                List<ShopCarBean> list = beans.getSuccess();
                // setNewData replaces the whole list rather than appending to it, so a refresh
                // shows only the latest online cart.
                mAdapter.setNewData(list);
            }else if (subModule == Constants.ModuleType.SUB_Module.list_shopcar_offline){
                NiceLog.d("[offline shopcar]"+result);
            }
            // Runs for both the online and the offline reply, so with both requests in flight the
            // spinner stops at whichever arrives first.
            easyRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void showError(String error) {
        // Errors go to checkALogin from the base activity first and are then logged. The spinner
        // is also stopped, so a failed refresh does not spin forever.
        checkALogin(error);
        NiceLog.e("[showError]"+error);
        easyRefreshLayout.refreshComplete();
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
        }
    };
}
