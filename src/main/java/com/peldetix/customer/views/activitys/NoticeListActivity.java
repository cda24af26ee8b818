/*
 * Lists notices in a RecyclerView with pull-to-refresh and opens the matching screen when one is
 * tapped. initViews asks NoticesServerImpl for notices with the argument "2", sets up the list,
 * and registers refresh and load-more handlers. Each notice reply is parsed, and every BannerBean
 * is turned into a NoticeVO and appended to mDatas, the list handed to the adapter. Refreshing
 * clears mDatas and requests again, and the spinner stops when a reply or error arrives. A tap
 * routes by the notice's module to NoticeInfoActivity, ProductInfoActivity or
 * HealthArticalActivity.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.NoticeListAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.NoticeVO;
import com.peldetix.customer.model.bean.BannerBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.NoticesServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ViewUtils;
import com.peldetix.customer.views.widgets.WrapContentLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.rv_notice)
    RecyclerView mRecyclerView;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;


    private NoticeListAdapter mAdapter;
    /**
     * Rows built in dataCallBack; the adapter is given this list, and the click handler reads
     * tapped positions from it.
     */
    private List<NoticeVO> mDatas = new ArrayList<>();

    private NoticesServerImpl mNoticeServerImpl;


    /**
     * The Intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("公告");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mNoticeServerImpl = new NoticesServerImpl(this, bindToLifecycle());
        // The reply comes back to dataCallBack with module "info" and sub-module notice.
        mNoticeServerImpl.getNotices("2");

        initRecyclerView();

        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Waits 2000 ms, then ends loading; complete() runs after a further 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easylayout.loadMoreComplete(new EasyRefreshLayout.Event() {
                            @Override
                            public void complete() {
                                // Appends mDatas to the adapter's data and redraws.
                                mAdapter.getData().addAll(mDatas);
                                mAdapter.notifyDataSetChanged();
                            }
                        }, 500);
                    }
                }, 2000);
            }

            @Override
            public void onRefreshing() {
                // Clears the rows and redraws before the new request, so the list is empty until
                // the reply arrives.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                mNoticeServerImpl.getNotices("2");
                // The toast appears as soon as the request is sent, before any reply.
                Toast.makeText(NoticeListActivity.this, "刷新成功", Toast.LENGTH_SHORT).show();
            }
        });

        // LoadModel.NONE turns off load-more, so pull-to-refresh is the only gesture that fetches
        // data.
        easylayout.setLoadMoreModel(LoadModel.NONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    private void initRecyclerView() {
        mAdapter = new NoticeListAdapter(mDatas);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used on mDatas directly, which matches while the adapter
                // shows mDatas.
                NoticeVO bean = mDatas.get(position);
                String module = bean.getModule();
                String moduleId = bean.getModuleID();
                mDatas.get(position).getId();
                mDatas.get(position).getTime();
                // An "event" notice opens its detail with its link. Notices with other modules, or
                // an "info" notice with a null moduleId, do nothing.
                if ("event".equals(module)) {
                    // The notice's id and time go through newIntent, and its link is added as the
                    // "link" extra that NoticeInfoActivity loads first.
                    startActivity(NoticeInfoActivity.newIntent(NoticeListActivity.this, bean.getId(), bean.getTime()).putExtra("link", bean.getLink()));
                } else if ("product".equals(module)) {
                    // The product id is stored in SharedUtils rather than the Intent;
                    // ProductInfoActivity is opened without it.
                    SharedUtils.getInstance().setProductID(bean.getModuleID());
                    startActivity(ProductInfoActivity.newIntent(NoticeListActivity.this, false));
                } else if ("info".equals(module) && null != moduleId) {
                    // The article screen gets moduleId directly.
                    startActivity(HealthArticalActivity.newIntent(NoticeListActivity.this, moduleId, false));
                }

            }
        });
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (module.equals("info")) {
            if (subModule == Constants.ModuleType.SUB_Module.notice) {
                NiceLog.d("notice bean :" + result);
                GeneralParser<RespListBean<BannerBean>> parser = new GeneralParser<>();
                RespListBean<BannerBean> bannersBean = parser.parser(result, new TypeToken<RespListBean<BannerBean>>() {
                }.getType(), this);
                if (bannersBean != null) {
                    // Rows are appended and never cleared here, so only onRefreshing empties the
                    // list before a new reply.
                    for (BannerBean item : bannersBean.getSuccess()) {
                        // The start-date parts are joined with "-" to form the time shown in the
                        // row and passed on to the detail screen.
                        String time = ViewUtils.arrayToString(item.getStartAt(), "-");

                        NoticeVO notice = new NoticeVO();
                        notice.setTitle(item.getTitle());
                        notice.setContent(item.getSummary());
                        notice.setTime(time);
                        notice.setLink(item.getLink());
                        notice.setModule(item.getModule());
                        notice.setModuleID(item.getModuleID());
                        ImageBean img = item.getImage();
                        String url = "";
                        // The image address is built from the image id and extension; with no
                        // image it stays empty.
                        if (null != img) url = TextUtils.buildPicPath(img.getId(), img.getExt());
                        notice.setUrl(url);
                        notice.setId(item.getId());
                        mDatas.add(notice);
                    }
                    // Hands the same mDatas list back to the adapter and redraws.
                    mAdapter.setNewData(mDatas);
                    mAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(this, "数据获取失败!", Toast.LENGTH_SHORT).show();
                }
                // The refresh spinner ends with any reply, and in showError on failure.
                if (easylayout.isRefreshing()) easylayout.refreshComplete();
            }
        }
    }

    @Override
    public void showError(String error) {
        // Stops the spinner before the login check, so a failed refresh does not leave it running.
        if (easylayout.isRefreshing()) easylayout.refreshComplete();
        checkALogin(error);
        NiceLog.e("[showError]" + error);
    }


}
