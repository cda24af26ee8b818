/*
 * Base screen for the app's activities. onCreate gets the layout from the subclass, inflates it,
 * binds ButterKnife views, adds the activity to the application's activity list and listens for a
 * "com.customer.backlogin" broadcast, then calls the subclass's initViews. That broadcast, or an
 * error text passed to checkALogin that contains 401 or 410, logs the user out, brings
 * LoginActivity forward and finishes this screen. onDestroy undoes the binding, the receiver
 * registration and the activity-list entry that onCreate set up.
 */
package com.peldetix.customer.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldetix.customer.CustApplication;
import com.peldetix.customer.R;
import com.peldetix.customer.uitls.LogoutUtil;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.views.activitys.LoginActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public abstract class AbsBaseActivity extends RxAppCompatActivity {
    /**
     * Held from bind until onDestroy so that the bound view references can be released.
     */
    private Unbinder mUnbinder;
    protected AlertDialog mLoadingDialog;

    /**
     * 设置布局
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViewsBefore runs before setContentView, so no views are inflated or bound yet when
        // it is called.
        initViewsBefore(savedInstanceState);
        setContentView(getLayoutId());
        CustApplication.getInstance().addActivity(this);
        // Binding has to follow setContentView, because ButterKnife looks views up in the inflated
        // layout.
        mUnbinder = ButterKnife.bind(this);
        // Created once per activity but not shown here; subclasses show and dismiss it.
        mLoadingDialog = new AlertDialog.Builder(AbsBaseActivity.this)
                .setView(R.layout.loading_layout).create();
        loginBroadCast = new LoginBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.customer.backlogin");
        // Registered for the whole life of the activity and unregistered in onDestroy; the two
        // calls must stay paired, or unregisterReceiver throws IllegalArgumentException.
        registerReceiver(loginBroadCast, filter);
        initViews(savedInstanceState);
    }

    class LoginBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.customer.backlogin")){
                LogoutUtil.logout();
                Intent backIntent = new Intent(AbsBaseActivity.this, LoginActivity.class);
                // REORDER_TO_FRONT moves an existing LoginActivity in the task to the front
                // instead of stacking a new one.
                backIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(backIntent);
                finish();
            }
        }
    }
    private LoginBroadCast loginBroadCast;
    /**
     * 初始化控件之前需要提前处理的一些事情
     */
    protected void initViewsBefore(Bundle savedInstanceState) {
    }

    /**
     * 初始化控件
     */
    protected abstract void initViews(Bundle savedInstanceState);


    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        unregisterReceiver(loginBroadCast);
        NiceLog.d("Activity Destroy");
        CustApplication.getInstance().removeActivity(this);
    }

    /**
     * Routes by substring match. An error text such as "HTTP 401 Unauthorized" leads to logout and
     * the login screen, while any other text only shows a busy-network toast. A null ex throws
     * NullPointerException.
     */
    protected void checkALogin(String ex) {
        Log.e("catchex", "ex=================================" + ex.toString());
        if (ex.toString().contains("401") || ex.toString().contains("410")) {
            ToastUtil.showMessage("账户未登录");
            LogoutUtil.logout();
            Intent intent = new Intent(AbsBaseActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            AbsBaseActivity.this.finish();
        } else {
            ToastUtil.showMessage("网络繁忙");
        }
    }
}
