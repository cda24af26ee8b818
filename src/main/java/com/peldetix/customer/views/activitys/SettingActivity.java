/*
 * Settings screen. It shows the cache size and a version line worded by the shared "isUpdate"
 * flag. It opens the feedback, about and help screens, and opens an update page in the browser
 * only when that flag is set. Clearing the cache and logging out each run only after the user
 * confirms in a dialog. Logging out ends the RongIM session, runs LogoutUtil and returns to
 * LoginActivity.
 */
package com.peldetix.customer.views.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.uitls.DataCleanManager;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.LogoutUtil;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.StatusBarUtils;
import com.peldetix.customer.uitls.ToastUtil;

import io.rong.imkit.RongIM;

public class SettingActivity extends AbsBaseActivity {

    @BindView(R.id.img_left)
    ImageView mBack;
    @BindView(R.id.tv_size)
    TextView mCacheSize;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.gogo)
    ImageView gogo;
    @BindView(R.id.to)
    ImageView to;
    @BindView(R.id.setting_feed_back)
    RelativeLayout settingFeedBack;
    @BindView(R.id.setting_about_us)
    RelativeLayout settingAboutUs;
    @BindView(R.id.setting_help)
    RelativeLayout settingHelp;
    @BindView(R.id.version_indicate)
    TextView versionIndicate;
    @BindView(R.id.setting_edition)
    RelativeLayout settingEdition;
    @BindView(R.id.setting_cache)
    RelativeLayout settingCache;


    /**
     * Explicit intent for this screen; callers pass it to startActivity.
     */
    public static Intent newIntent(Context context) {
        Intent mIntent = new Intent(context, SettingActivity.class);
        return mIntent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //设置状态栏颜色
        StatusBarUtils.setWindowStatusBarColor(this, R.color.colorPrimary);
        mTitle.setText("设置");
        //显示缓存大小
        String cache = "";
        try {
            // If reading the size throws, the error is printed, the size text keeps its layout
            // value and the screen still opens.
            cache = DataCleanManager.getTotalCacheSize(getApplicationContext());
            mCacheSize.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //如果当前已经更新过
        if (!SharedUtils.getInstance().getBoolean("isUpdate")) {
            // The flag is false here, so the line reads as already up to date; both wordings
            // append the stored APK version.
            versionIndicate.setText("已更新到最新版本v" + SharedUtils.getInstance().getApkVersion());
        } else {
            versionIndicate.setText("可更新到最新版本v" + SharedUtils.getInstance().getApkVersion());
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish().
        finish();
    }

    @OnClick({R.id.img_left, R.id.setting_feed_back, R.id.setting_about_us, R.id.setting_help, R.id.setting_edition, R.id.setting_cache, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.setting_feed_back:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.setting_about_us:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.setting_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.setting_edition:
                // Reads the same flag as the version line, so the row opens the update page only
                // when that line offers an update.
                if (SharedUtils.getInstance().getBoolean("isUpdate")) {
                    // An ACTION_VIEW intent with an http Uri lets the system choose a browser to
                    // show the page.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.shop-vendor.example/html/share.html"));
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage("已是最新版本");
                }
                break;
            case R.id.setting_cache:
                FastDialogUtils.getInstance().createCustomDialog(this, "提示", "确定清除缓存吗？", "取消", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only when the dialog's confirm button is pressed; the label is then
                        // set to zero directly rather than measured again.
                        DataCleanManager.clearAllCache(getApplicationContext());
                        mCacheSize.setText("0.0Byte");
                    }
                });
                break;
            case R.id.btn_finish:
                FastDialogUtils.getInstance().createCustomDialog(this, "是否退出登录？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RongIM is logged out only when its instance is non-null, then the app's
                        // own LogoutUtil runs.
                        if (RongIM.getInstance() != null)
                            RongIM.getInstance().logout();

                        LogoutUtil.logout();
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        // CLEAR_TOP closes any activities above an existing LoginActivity in the
                        // task, so back does not return into the logged-in screens; finish() also
                        // removes this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
        }
    }
}
