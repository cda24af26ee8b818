/*
 * Shows one health article in a WebView and lets the user favourite and share it. initViews reads
 * the article id and the share flag from the Intent, requests the article and configures the
 * WebView. Every server reply, whether article data or a favourite change, arrives in
 * dataCallBack, which tells them apart by sub-module. The article reply sets isFavorite, title and
 * imageUrl, which doClick later uses to choose add or cancel and to fill the share fields. Failure
 * replies become a toast showing the server's error message.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.onekeyshare.OnekeyShare;
import com.peldetix.customer.onekeyshare.ShareContentCustomizeCallback;
import com.peldetix.customer.server.biz.FavoriteServer;
import com.peldetix.customer.server.impl.HealthArticalServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HealthArticalActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.img_right)
    ImageView mRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.wv)
    WebView webView;

    /**
     * Cover picture URL built from the cover's id and ext. It stays null when the reply has no
     * cover, and the share callback then uses a fixed picture.
     */
    private String imageUrl;
    private String title;
    private WebSettings webSettings;
    @BindView(R.id.artivle_share_button)
    Button btShare;

    private HealthArticalServerImpl healthArticalServer;
    private FavoriteServer favoriteServer;
    /**
     * Follows the server's favourite flag for this article. It is set by the article reply and
     * changes only after an add or cancel reply succeeds, never on the click itself.
     */
    private boolean isFavorite;
    /**
     * Base of the public article page; mId is appended to it to form every share link.
     */
    private static final String HURL = "http://www.healthapp.example/html/healthy.html?id=";
    /**
     * Read from the Intent extras that newIntent stores, so each screen keeps its own id.
     */
    private String mId;
    /**
     * Controls both the favourite icon and the share button.
     */
    private boolean mIsShare=true;
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_IS_SHARE = "isShare";
    /**
     * This overload opens the article with favourite and share shown.
     */
    public static Intent newIntent(Context context, String id) {
        NiceLog.d("notice info id:" + id);
        Intent intent = new Intent(context, HealthArticalActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_IS_SHARE, true);
        return intent;
    }
    /**
     * Passing false hides the favourite icon here and the share button once the article arrives.
     */
    public static Intent newIntent(Context context, String id,boolean isShare) {
        NiceLog.d("notice info id:" + id);
        Intent intent = new Intent(context, HealthArticalActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_IS_SHARE, isShare);
        return intent;
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        healthArticalServer = new HealthArticalServerImpl(this,bindToLifecycle());
        favoriteServer = new FavoriteServer(this,bindToLifecycle());
        mTitle.setText("文章详情");
        mId = getIntent().getStringExtra(EXTRA_ID);
        // A missing extra gives true, the same as the one-argument overload.
        mIsShare = getIntent().getBooleanExtra(EXTRA_IS_SHARE, true);
        if (mIsShare){
            mRight.setVisibility(View.VISIBLE);
        }else {
            mRight.setVisibility(View.GONE);
        }

        // The reply is handled in dataCallBack, which is where the content is put into the
        // WebView.
        healthArticalServer.healthArtical(mId);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //进行设置
        webSettings = webView.getSettings();

        // Allows JavaScript in the article HTML that dataCallBack loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);//是否显示缩放按钮

        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setLoadWithOverviewMode(true);
        // Together with overview mode, this fits wide content into one column of screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setLoadsImagesAutomatically(true);


        webSettings.setBlockNetworkImage(true); // 把图片加载放在最后来加载渲染

        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //优先使用缓存：
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Network images are allowed again before any content is loaded, so article pictures load
        // together with the page.
        webSettings.setBlockNetworkImage(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_artical;
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        NiceLog.e("artical--"+result);
        // Success is decided by the raw text containing "success", before any JSON parsing. The
        // sub-module then tells which request this reply answers.
        if (result.contains("success")){
            if (subModule == Constants.ModuleType.SUB_Module.health_artical) {
                try {
                    // Expects a "success" object with favorite, title and content, plus an
                    // optional cover. A missing required key throws, and the catch below stops
                    // before the content is loaded.
                    JSONObject obj = new JSONObject(result).getJSONObject("success");
                    isFavorite = obj.getBoolean("favorite");
                    if (isFavorite){
                        mRight.setImageResource(R.mipmap.home_41);
                    }else {
                        mRight.setImageResource(R.mipmap.home_15);
                    }
                    title = obj.getString("title");
                    JSONObject cover = obj.optJSONObject("cover");
                    if (cover!=null){
                        imageUrl = TextUtils.buildPicPath(cover.optString("id"), cover.optString("ext"));
                    }
                    String content = obj.getString("content").replace("<img src=\"https","<img src=\"http");
                    //设置WebView加载的页面
                    webView.loadDataWithBaseURL(null, getNewContent(content), "text/html", "utf-8", null);

                    if (mIsShare) {
                        btShare.setVisibility(View.VISIBLE);
                    }else {
                        btShare.setVisibility(View.GONE);
                    }
                } catch (Exception e) {//这里是处理异常
                    e.printStackTrace();
                }


            }else if (subModule == Constants.ModuleType.SUB_Module.add_topic_favorite){
                ToastUtil.showMessage("已收藏");
                mRight.setImageResource(R.mipmap.home_41);
                isFavorite = true;
            }else if (subModule == Constants.ModuleType.SUB_Module.cancel_topic_favorite){
                ToastUtil.showMessage("已取消收藏");
                mRight.setImageResource(R.mipmap.home_15);
                isFavorite = false;
            }
        }else {
            // The failure body should be an object whose "error" value maps to ErrorBean. A
            // missing key raises JSONException and a non-object body raises ClassCastException,
            // and both are caught without a toast.
            try {
                Class<ErrorBean> c = ErrorBean.class;
                JSONTokener jsonTokener = new JSONTokener(result);
                JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                String errorStr = jsonObject.getString("error");
                ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
                ToastUtil.showMessage(error.getMessage());
            }catch (JSONException | ClassCastException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String error) {
        this.checkALogin(error);

    }

    /**
     * Gives every img tag width 100% and height auto so pictures fit the column. The result is a
     * whole document, because Jsoup.parse wraps a fragment in html, head and body. On any error
     * the input is returned unchanged.
     */
    private String getNewContent(String htmltext) {

        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");

            for (Element element : elements) {

                element.attr("width", "100%").attr("height", "auto");

            }
            htmltext = doc.toString();

        } catch (Exception e) {
        }

        return htmltext;

    }
    @OnClick({R.id.img_right, R.id.artivle_share_button})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.img_right:
                // isFavorite is false until the article reply arrives, so an early tap always
                // sends an add request.
                if (isFavorite){
                    favoriteServer.cancelTopicFavorite(mId);
                }else {
                    favoriteServer.addTopicFavorite(mId);
                }

                break;
            case R.id.artivle_share_button:
                // The customize callback fills the fields when the user picks a platform, using
                // title, imageUrl and mId as they are at that moment.
                OnekeyShare oks = new OnekeyShare();
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        // Both null and empty imageUrl fall back to the fixed picture.
                        if (imageUrl!=null&&!"".equals(imageUrl)){
                            paramsToShare.setImageUrl(imageUrl);
                        }else {
                            paramsToShare.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
                        }

                        // Each platform reads different fields: QQ uses title and title link,
                        // QZone uses the site fields, both WeChat targets share a web page URL,
                        // and Weibo gets only text, e.g. title "Sleep" and id 42 give "Sleep"
                        // followed directly by the page URL ending in id=42.
                        if (QQ.NAME.equals(platform.getName())) {
                            paramsToShare.setTitle(title);
                            paramsToShare.setTitleUrl(HURL+mId); // 标题的超链接
                            paramsToShare.setText("深度好文 | 幸福来自心态，健康的生活方式来自健康小站。");
                        } else if (QZone.NAME.equals(platform.getName())) {
                            paramsToShare.setSite(title);
                            paramsToShare.setSiteUrl(HURL+mId);
                            paramsToShare.setText("深度好文 | 幸福来自心态，健康的生活方式来自健康小站。");
                        } else if(Wechat.NAME.equals(platform.getName())) {
                            paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                            paramsToShare.setUrl(HURL+mId);
                            paramsToShare.setTitle(title);
                            paramsToShare.setText("深度好文 | 幸福来自心态，健康的生活方式来自健康小站。");
                        }else if(WechatMoments.NAME.equals(platform.getName())) {
                            paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                            paramsToShare.setUrl(HURL+mId);
                            paramsToShare.setTitle(title);

                        }else if (SinaWeibo.NAME.equals(platform.getName())){
                            paramsToShare.setText(title+HURL+mId);
                        }
                    }

                });

                // Share results are only logged, so the user sees no message about them.
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.e("onComplete","onComplete");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.e("onError","onError");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.e("onCancel","onCancel");
                    }
                });
                oks.show(this);

                break;
        }
    }


}
