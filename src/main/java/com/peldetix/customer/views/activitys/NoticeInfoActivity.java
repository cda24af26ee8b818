/*
 * Shows one notice: title, summary, publish time, image, and a linked web page. Callers build the
 * Intent with newIntent, and the notice list also adds a "link" extra. initViews reads id and time
 * back from the Intent, loads that link in the WebView at once, and requests the notice by id. A
 * notice_info reply under the "info" module fills the text and image and loads the notice's own
 * link in place of the first page. mTime is read again when the reply arrives, so the time shown
 * comes from the Intent, not from the reply.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.BannerBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.NoticesInfoServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.TextUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

public class NoticeInfoActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.web_link)
    WebView linkWeb;

    private WebSettings webSettings;

    /**
     * Static, so these are shared by every instance. Each screen reloads them from its Intent.
     */
    private static String mId;
    private static String mTime;

    private NoticesInfoServerImpl noticesInfoServer;

    /**
     * The id and time are stored in the static fields above and carried as "id" and "time"
     * extras in the returned Intent.
     */
    public static Intent newIntent(Context context, String id, String time) {
        NiceLog.d("notice info id:" + id);
        mId = id;
        mTime = time;
        Intent intent = new Intent(context, NoticeInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("time", time);
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Missing extras leave these null, and a null mId is then passed to getNoticeInfo.
        mId = getIntent().getStringExtra("id");
        mTime = getIntent().getStringExtra("time");


        mTitle.setText("公告");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // newIntent does not set "link"; callers add it themselves, as the notice list does.
        String url = getIntent().getStringExtra("link");
        webSettings = linkWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images are blocked here and unblocked again below before any load, so images do
        // load.
        webSettings.setBlockNetworkImage(true);
        webSettings.setUseWideViewPort(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it is stale and fetches from the
        // network only when none exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setBlockNetworkImage(false);
        // Shows the caller's link straight away; dataCallBack later loads the notice's own link in
        // its place.
        linkWeb.loadUrl(url);
        noticesInfoServer = new NoticesInfoServerImpl(this, bindToLifecycle());
        // The reply returns to dataCallBack with module "info" and sub-module notice_info.
        noticesInfoServer.getNoticeInfo(mId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_info;
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen, even when the WebView has pages it could go back to.
        finish();
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (module.equals("info")) {
            if (subModule == Constants.ModuleType.SUB_Module.notice_info) {
                NiceLog.d("notice info bean :" + result);
                GeneralParser<RespBean<BannerBean>> parser = new GeneralParser<>();
                RespBean<BannerBean> bannersBean = parser.parser(result, new TypeToken<RespBean<BannerBean>>() {
                }.getType(), this);
                // A null parse result shows a toast; a parsed reply with a null success field
                // changes nothing.
                if (bannersBean != null) {
                    if (bannersBean.getSuccess() != null) {
                        BannerBean bean = bannersBean.getSuccess();
                        tvTitle.setText(bean.getTitle());
                        tvDetails.setText(bean.getSummary());
                        // The time is the one taken from the Intent, not a field of the reply.
                        tvTime.setText("发布时间:" + mTime);
                        ImageBean img = bean.getImage();
                        String url = "";
                        if (null != img) url = TextUtils.buildPicPath(img.getId(), img.getExt());
                        // Glide shows default_icon while loading and icon_default if the image
                        // cannot be loaded.
                        Glide.with(this)
                                .load(url)
                                .placeholder(R.mipmap.default_icon)
                                .error(R.mipmap.icon_default)
                                .into(ivNotice);
                        // Replaces the page loaded from the Intent's link.
                        linkWeb.loadUrl(bean.getLink());
                    }

                } else {
                    Toast.makeText(this, "数据获取失败!", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    public void showError(String error) {
        // Errors go to checkALogin and are also logged.
        checkALogin(error);
        NiceLog.e("[showError]" + error);
    }
}
