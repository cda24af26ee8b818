/*
 * An AbsBaseActivity, despite its name, that lists items awaiting a comment. initViews starts the
 * uncommented-list request through GetUncommentListServerImpl and attaches a WaitCommentAdapter
 * over the datas list. The server's replies return through dataCallBack and showError. getLayoutId
 * supplies the wait_comment layout that the base class is expected to inflate and bind.
 */
package com.peldetix.customer.views.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.WaitCommentAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.WaitCommentVO;
import com.peldetix.customer.server.impl.GetUncommentListServerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IViewCallBack so the list server can return its replies to this screen.
 */
public class WaitCommentFragment extends AbsBaseActivity implements IViewCallBack {
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.ll_root_empty)
    LinearLayout llRootEmpty;

    /**
     * Tied to this screen's lifecycle in initViews and created before the request is sent.
     */
    private GetUncommentListServerImpl getUncommentListServer;

    /**
     * The same list object is given to the adapter, so entries added here appear in the
     * RecyclerView only after the adapter is notified.
     */
    private List<WaitCommentVO> datas = new ArrayList<>();
    private WaitCommentAdapter adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getUncommentListServer = new GetUncommentListServerImpl(this,bindToLifecycle());
        // Sends the request with 0L and 10 before the adapter is attached. The reply arrives later
        // through dataCallBack, so the order of these two steps does not change what is shown.
        getUncommentListServer.getUncommentList(0L,10);
        adapter = new WaitCommentAdapter(datas,this);
        rcy.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wait_comment;
    }


    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if(result.contains("success")){
            
        }
    }

    @Override
    public void showError(String error) {
        
    }
}
