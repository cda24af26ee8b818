package com.peldetix.customer.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldetix.customer.uitls.LogoutUtil;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.views.activitys.LoginActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base fragment: inflates the layout, binds its views and hands over to finishCreateView;
 * lazyLoad runs when the fragment becomes visible to the user after its view exists.
 */
public abstract class AbsBaseFragment extends RxFragment {
    private Unbinder mUnbinder;
    private boolean isViewCreated;

    /**
     * 设置布局
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化控件
     */
    protected abstract void finishCreateView(Bundle state);

    /**
     * 可见时加载数据
     */
    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
        finishCreateView(savedInstanceState);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void showToast(String text) {
        // Posted to the main thread: OkHttp callbacks (MyOrderFragment) call this too.
        ToastUtil.showMessage(text);
    }

    /**
     * The fragment twin of AbsBaseActivity.checkALogin: "401" or "410" in the text counts as
     * logged out and opens LoginActivity; any other text only shows the busy toast.
     */
    protected void checkLogin(String ex) {
        if (ex.contains("401") || ex.contains("410")) {
            ToastUtil.showMessage("账户未登录");
            LogoutUtil.logout();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else {
            ToastUtil.showMessage("网络繁忙");
        }
    }
}
