/*
 * Shows a health topic list split into sections: a horizontal strip of section icons, a banner
 * image above the topics of the chosen section, and a vertical list with pull-to-refresh and
 * load-more paging. At start the sections are requested. When they arrive, the first section is
 * selected and its first page is requested. Later pages come from refresh, load-more or a tap on
 * another section. All replies return through dataCallBack or showError, which read the shared
 * paging fields drop, take and list_option to decide whether to replace the list or append to it.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.HealthAdapter;
import com.peldetix.customer.adapter.IconListAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.IconBean;
import com.peldetix.customer.model.bean.BannerBean;
import com.peldetix.customer.model.bean.HealthTopicBean;
import com.peldetix.customer.model.bean.HealthTopicListBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.HealthSectionsServerImpl;
import com.peldetix.customer.server.impl.HealthTopicListServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity passes itself to both server objects as their IViewCallBack, so parsed replies and
 * errors for both requests arrive in this class.
 */
public class HealthListActivity extends AbsBaseActivity implements IViewCallBack {


    @BindView(R.id.tv_topbar_title)
    TextView mTitle;

    @BindView(R.id.img_left)
    ImageView mBack;


    @BindView(R.id.rv_health)
    RecyclerView mRecyclerView;
    @BindView(R.id.icon_rv)
    RecyclerView iconRecyler;

    ImageView mBanner;

    @BindView(R.id.easylayout)
    EasyRefreshLayout easyRefreshLayout;


    private HealthSectionsServerImpl healthSectionsServer;
    private HealthTopicListServerImpl healthTopicListServer;

    private HealthAdapter mAdapter;

    private IconListAdapter iconAdapter;

    /**
     * Holds the id of the section whose topics are shown, and is sent with every topic request; it
     * stays null until the sections reply sets it.
     */
    private String sectionID;


    private List<BannerBean> bannerDatas= new ArrayList<>();

    /**
     * The paging offset sent with each topic request; it always holds the offset of the most
     * recently requested page.
     */
    private int drop = 0;
    private int take = 10;
    private int list_option = 1;//1：刷新；2：加载更多


    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, HealthListActivity.class);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("健康汇");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The argument "JKH" is passed unchanged to every request this screen makes.
        healthSectionsServer = new HealthSectionsServerImpl(this, bindToLifecycle());
        healthSectionsServer.getHealthSections("JKH");

        healthTopicListServer = new HealthTopicListServerImpl(this, bindToLifecycle());


        initRecyclerView();

        easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                list_option = 2;
                // The offset moves forward before the request goes out, so it names the page being
                // fetched: from 0 with take 10 it becomes 10 and asks for items 10 to 19;
                // showError moves it back if that request fails.
                drop = drop + take;
                healthTopicListServer.getHealthTopicList("JKH",String.valueOf(drop),String.valueOf(take),sectionID);
            }

            @Override
            public void onRefreshing() {
                list_option = 1;
                // Refresh always starts again at offset 0 and page size 10 for the current
                // section.
                drop = 0;
                take = 10;
                healthTopicListServer.getHealthTopicList("JKH",String.valueOf(drop),String.valueOf(take),sectionID);
            }
        });
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_list;
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    private void initRecyclerView(){

        iconAdapter = new IconListAdapter(R.layout.item_health_icon,this);
        iconRecyler.setHasFixedSize(true);
        iconRecyler.setLayoutManager(new WrapContentLinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        iconRecyler.setItemAnimator(new DefaultItemAnimator());
        iconRecyler.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter hands back the data item, not the view, so the cast matches the
                // IconBean list set in dataCallBack.
                IconBean bean = (IconBean) adapter.getItem(position);

                String id = bean.getId();
                // Tapping the section already shown sends no new request and keeps its paging.
                if(!id.equals(sectionID)){
                    // Switching section starts paging over, and list_option 1 makes the reply
                    // replace the list instead of adding to it.
                    drop = 0;
                    list_option = 1;
                    String url = "";
                    if(bean.getCover()!=null) {
                        // With no cover the URL stays empty, and the banner gets icon_default as
                        // its placeholder and error image.
                        url = TextUtils.buildPicPath(bean.getCover().getId(),bean.getCover().getExt());
                    }
                    Glide.with(HealthListActivity.this)
                            .load(url)
                            .error(R.mipmap.icon_default)
                            .placeholder(R.mipmap.icon_default)
                            .into(mBanner);
                    sectionID = id;
                    healthTopicListServer.getHealthTopicList("JKH",String.valueOf(drop),String.valueOf(take),id);
                    iconAdapter.setCheckItem(position);
                }
            }
        });

        mAdapter = new HealthAdapter(R.layout.item_health);
        // The banner header is inflated with no parent and handed to the adapter, which shows it
        // above the topic rows.
        View view = LayoutInflater.from(this).inflate(R.layout.item_header_banner, null);

        mBanner = (ImageView) view.findViewById(R.id.banner_health);
        mAdapter.setHeaderView(view);


        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HealthTopicBean bean = (HealthTopicBean) adapter.getItem(position);
                // Opens HealthArticalActivity for the tapped topic, passing only its id.
                startActivity(HealthArticalActivity.newIntent(HealthListActivity.this,bean.getId()));
            }
        });



    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        NiceLog.d("health_banner :"+result);

        // Only replies whose module is "info" are handled here, and banner replies are left out;
        // topic pages and section lists each have their own branch.
        if(module.equals("info") && subModule != Constants.ModuleType.SUB_Module.health_banner){
            if(subModule == Constants.ModuleType.SUB_Module.health_topic){
                    RespBean<HealthTopicListBean> beans_topic = new GeneralParser<RespBean<HealthTopicListBean>>().
                            parser(result, new TypeToken<RespBean<HealthTopicListBean>>() {
                            }.getType(),this);
                    if(beans_topic!=null){

                        HealthTopicListBean listBean = beans_topic.getSuccess();
                        List<HealthTopicBean> list = listBean.getList();
                        // list_option tells whether this reply answers a refresh or section tap
                        // (1) or a load-more (2); the field is read when the reply arrives, not
                        // when the request was sent.
                        if(list_option == 1){
                            if(list.size()!=0) {
                                mAdapter.setNewData(list);
                            }else{
                                // An empty first page clears the old rows, so the previous
                                // section's topics are not left on screen.
                                mAdapter.setNewData(null);
                                ToastUtil.showMessage("没有数据");
                            }
                            // Load-more is turned back on for every new first page (refresh or
                            // section tap), because an earlier short page may have switched it off.
                            if(easyRefreshLayout.isRefreshing()){
                                easyRefreshLayout.refreshComplete();
                            }
                            easyRefreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                        }else if(list_option == 2){
                            // The load-more spinner stops before any other branch runs, so it also
                            // stops when the page is empty.
                            easyRefreshLayout.loadMoreComplete();
                            if(list.size() !=0 ){
                                mAdapter.addData(list);

                                // The fixed 10 here marks the last page: with take at 10, a 7-item
                                // page means nothing follows, so load-more is turned off until the
                                // next first page turns it back on.
                                if(list.size()<10){
                                    easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                                }
                            }else{
                                easyRefreshLayout.setLoadMoreModel(LoadModel.NONE);
                            }
                        }

                    }else{
                        // Only a null parse result reaches this toast; an empty list is handled
                        // above as "no data".
                        Toast.makeText(this,"数据获取失败!",Toast.LENGTH_SHORT).show();
                    }
            }else if(subModule == Constants.ModuleType.SUB_Module.health_sections){
                    RespListBean<IconBean> beans_icon = new GeneralParser<RespListBean<IconBean>>().
                            parser(result, new TypeToken<RespListBean<IconBean>>() {
                            }.getType(),this);
                    if(beans_icon!=null){
                        List<IconBean> list = beans_icon.getSuccess();
                        if(list.size()>0){
                            iconAdapter.setNewData(list);
                            // The first section becomes the current one, so a later tap on that
                            // same icon sends no request.
                            sectionID = list.get(0).getId();
                            String url = "";
                            if(list.get(0).getCover()!=null) {
                                url = TextUtils.buildPicPath(list.get(0).getCover().getId(),list.get(0).getCover().getExt());
                            }
                            Glide.with(this)
                                    .load(url)
                                    .error(R.mipmap.icon_default)
                                    .placeholder(R.mipmap.icon_default)
                                    .into(mBanner);

                            // The first page uses the current drop, which is 0 unless a load-more
                            // has already moved it.
                            healthTopicListServer.getHealthTopicList("JKH",String.valueOf(drop),String.valueOf(take),sectionID);
                        }
                    }
            }
        }

    }

    @Override
    public void showError(String errorMsg) {
        // A failed page stops its spinner, and a failed load-more gives its offset back.
        if(list_option == 2){
            // Undoes the step taken in onLoadMore: offset 10 falls back to 0, so the next
            // load-more asks for the same page again.
            drop = drop - take;
            easyRefreshLayout.loadMoreComplete();
        }else if(easyRefreshLayout.isRefreshing()){
            easyRefreshLayout.refreshComplete();
        }
        // The error message is passed on to the base activity whatever branch ran above.
        checkALogin(errorMsg);
    }
}
