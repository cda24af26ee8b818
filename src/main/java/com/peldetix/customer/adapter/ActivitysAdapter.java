/*
 * Fires the request for collection "4" from the constructor and acts as its own IViewCallBack.
 * dataCallBack parses the reply into banner beans and replaces the rows. showError only logs. The
 * rows start as an empty list, so the list stays blank until a good reply arrives, and stays blank
 * if the request fails. A tap reads the bean at the tapped position and passes its ID, start time
 * and link to the activity page.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.BannerBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.HomeWealthServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.views.activitys.ActiveActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;

/**
 * The activities list (活动): loads the activity materials itself (collection 4) and shows them as
 * ActiveListAdapter rows; a tap opens the activity's page.
 */
public class ActivitysAdapter extends ActiveListAdapter implements IViewCallBack {

    public ActivitysAdapter(final Context context, RecyclerView recyclerView) {
        super(new ArrayList<BannerBean>(), context);
        // The context must be an RxAppCompatActivity, or this cast throws ClassCastException; its
        // lifecycle binding is handed to the server impl with the request.
        new HomeWealthServerImpl(this, ((RxAppCompatActivity) context).bindToLifecycle()).getHomeWealth("4");
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerBean bean = getItem(position);
                context.startActivity(ActiveActivity.newIntent(context, bean.getId(), bean.getStartAt()).putExtra("link", bean.getLink()));
            }
        });
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        RespListBean<BannerBean> beans = new GeneralParser<RespListBean<BannerBean>>().parser(result,
                new TypeToken<RespListBean<BannerBean>>() {
                }.getType(), this);
        // A null parse result, or one with no success list, leaves the current rows as they are.
        if (beans != null && beans.getSuccess() != null) {
            setNewData(beans.getSuccess());
        }
    }

    @Override
    public void showError(String error) {
        NiceLog.e("[showError]" + error);
    }
}
