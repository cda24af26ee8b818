/*
 * Shows an activity's detail page. A WebView loads the URL passed in the "link" extra. When an id
 * was handed to newIntent, a notice request also fills the title, summary, time and image views.
 * newIntent keeps the id and time parts in static fields instead of Intent extras, so it has to be
 * called just before this activity starts, and initViews reads those fields back. The reply
 * arrives through dataCallBack, which parses it as a RespBean of BannerBean, while server errors
 * go through showError to checkALogin.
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
import com.peldetix.customer.uitls.ViewUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

public class ActiveActivity extends AbsBaseActivity implements IViewCallBack {


    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.web_link)
    WebView linkWeb;

    private NoticesInfoServerImpl noticesInfoServer;
    /**
     * Static so that newIntent can pass it without Intent extras; it holds the id from the last
     * newIntent call until initViews uses it.
     */
    private static String mId;
    /**
     * The publish-time parts from the last newIntent call; dataCallBack joins them with "-" and
     * never clears them.
     */
    private static String[]mTime;
    /**
     * Returns an Intent with no extras, because the id and time travel through the static fields;
     * a second call before the first start has run overwrites both.
     */
    public static Intent newIntent(Context content, String id,String[]time) {
        NiceLog.d("notice info id:" + id);
        mId=id;
        mTime=time;
        return new Intent(content, ActiveActivity.class);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("活动详情");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Null when the starter put no "link" extra, as with the Intent from newIntent.
        String url = getIntent().getStringExtra("link");
        WebSettings webSettings= linkWeb.getSettings();
        //网页缩放相关设置
        //网页中是否允许使用javascript脚本{触发事件}
        webSettings.setJavaScriptEnabled(true);
        //是否支持使用屏幕控制缩放
        webSettings.setSupportZoom(true);
        //是否显示缩放按钮:否
        webSettings.setDisplayZoomControls(false);
        //网页的显示文字大小
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);

        // Together with setUseWideViewPort below, lays the page out zoomed out to the screen
        // width.
        webSettings.setLoadWithOverviewMode(true);
        //图片的显示
        webSettings.setLoadsImagesAutomatically(true);
        //加速网页加载的渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(true);
        //将图片调整到适合WebView的大小
        webSettings.setUseWideViewPort(true);
        //缓存模式：优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setBlockNetworkImage(false);// 解决图片不显示

        linkWeb.loadUrl(url);
        // Only a start prepared by newIntent fetches the notice; the reply comes back through
        // dataCallBack.
        if (mId != null) {
            noticesInfoServer = new NoticesInfoServerImpl(this, bindToLifecycle());
            noticesInfoServer.getNoticeInfo(mId);
            // Used once: a later start that skips newIntent (an event banner) must not reuse it.
            mId = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_info;
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Only the "info" module's notice_info reply is handled; any other reply is ignored.
        if (module.equals("info")) {
            if (subModule == Constants.ModuleType.SUB_Module.notice_info) {
                NiceLog.d("notice info bean :" + result);
                RespBean<BannerBean> bannersBean = new GeneralParser<RespBean<BannerBean>>()
                        .parser(result, new TypeToken<RespBean<BannerBean>>() {
                        }.getType(), this);
                // A null bean means parsing failed and shows a toast; a bean whose success payload
                // is null leaves the views untouched.
                if (bannersBean != null) {
                    if (bannersBean.getSuccess() != null) {
                       BannerBean bean = bannersBean.getSuccess();
                        tvTitle.setText(bean.getTitle());
                        tvDetails.setText(bean.getSummary());
                        // The time shown comes from the static mTime set by newIntent, not from
                        // the reply.
                        String time= ViewUtils.arrayToString(mTime,"-");
                        tvTime.setText("发布时间:"+time);
                        ImageBean img = bean.getImage();
                        // Stays empty when the bean has no image, and the Glide load below still
                        // runs with it.
                        String url = "";
                        if (img != null) {
                             url = TextUtils.buildPicPath(img.getId(), img.getExt());
                        }
                        Glide.with(this).load(url).placeholder(R.mipmap.default_icon).error(R.mipmap.icon_default).into(ivNotice);
                    }
                } else {
                    Toast.makeText(this, "数据获取失败!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    public void showError(String error) {
        NiceLog.e("[showError]" + error);
        // Hands the error text to the base class's login check.
        checkALogin(error);
    }
}
