/*
 * Shows the user's friend list in a ListView with a side letter index, and opens a private chat
 * when a row is tapped. finishCreateView creates the three server objects bound to the fragment
 * lifecycle and then calls lazyLoad, which attaches the index bar, the adapter and the row click
 * handler to the shared heros list. Server replies arrive in dataCallBack, which replaces heros,
 * updates the adapter and pushes each friend's name and portrait into the chat library's user
 * cache. The list is fetched again whenever the fragment becomes visible or resumes, except on the
 * first resume after creation.
 */
package com.peldetix.customer.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.AddressBookAdapter;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.Hero;
import com.peldetix.customer.model.bean.RespListBean;
import com.peldetix.customer.server.impl.GetFriendListServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.server.rong.DeleteFriendServerImpl;
import com.peldetix.customer.server.rong.GetFriendServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.views.activitys.GroupingActivity;
import com.peldetix.customer.views.activitys.NewContactActivity;
import com.peldetix.customer.views.widgets.FastIndexBar;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录列表
 */

public class CustContactListFragment extends AbsBaseFragment implements IViewCallBack {
    @BindView(R.id.unread_find_number)
    TextView unreadFindNumber;
    @BindView(R.id.li_new_contact)
    RelativeLayout liNewContact;
    @BindView(R.id.li_grouping)
    LinearLayout liGrouping;
    @BindView(R.id.list_view)
    ListView listview;
    @BindView(R.id.fib)
    FastIndexBar fib;
    @BindView(R.id.big_tv)
    TextView bt;
    private GetFriendListServerImpl getFriendListServer;
    private AddressBookAdapter adapter;
    /**
     * Static, so every instance of this fragment shares it; anything posted here outlives the view
     * unless removed, which onDestroyView does for dismissBtRunnable.
     */
    static Handler handler = new Handler();

    /**
     * Rows shown by the adapter and searched by the index bar; indexes in this list are used
     * directly as ListView positions by the click handler and by onCharSelected.
     */
    private List<Hero> heros = new ArrayList<Hero>();
    /**
     * True until the first onResume, so the resume that follows creation does not fetch; later
     * resumes reload the list only while the fragment is not hidden.
     */
    private boolean isCreate = true;

    //取消显示“A”的 Runnable
    Runnable dismissBtRunnable = new Runnable() {
        @Override
        public void run() {
            bt.setVisibility(View.GONE);
        }
    };

    /**
     * Called by the index bar with the touched letter: shows it in the big overlay and scrolls to
     * the first friend with that first letter; with no match the list stays where it is.
     */
    private FastIndexBar.OnCharSelectedListener ocsl = new FastIndexBar.OnCharSelectedListener() {
        @Override
        public void onCharSelected(char c) {
            bt.setText("" + c);
            bt.setVisibility(View.VISIBLE);
            //修改显示“A”的规则：已显示的情况下往后延迟2秒
            handler.removeCallbacks(dismissBtRunnable);
            handler.postDelayed(dismissBtRunnable, 2000);

            //遍历数据，找到符合条件的位置，并定位到listview指定的条目上
            for (int i = 0; i < heros.size(); i++) {
                // Exact char comparison, so the index bar's letters and getFirstLetter must use
                // the same case; only the first matching row is selected.
                if (heros.get(i).getFirstLetter() == c) {
                    listview.setSelection(i);
                    break;
                }
            }
        }
    };
    private GetFriendServerImpl getFriendServer;
    private DeleteFriendServerImpl deleteFriendServer;
    /**
     * Last value passed to onHiddenChanged, read by onResume to skip reloading while hidden.
     */
    private boolean isHiden;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cusomter_contact_list;
    }

    @Override
    protected void lazyLoad() {
        //fastIndexBar索引悬浮按钮
        fib.setOnCharSelectedListener(ocsl);
        //listview adapter绑定
        adapter = new AddressBookAdapter(getActivity(), heros);
        listview.setAdapter(adapter);
        //点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's friend id becomes the chat target id and its name the chat title.
                String doctorID = String.valueOf(heros.get(position).getId());
                String doctorName = heros.get(position).getName();

                // With no chat library instance the tap does nothing.
                if (io.rong.imkit.RongIM.getInstance() != null) {

                    //更新或者恢复本地信息
                    RongIM.getInstance().setCurrentUserInfo(
                            new UserInfo(SharedUtils.getInstance().getUserID(),
                                    SharedUtils.getInstance().getUserName(),
                                    Uri.parse(SharedUtils.getInstance().getUserHeader())));
                    //发起会话聊天
                    io.rong.imkit.RongIM.getInstance().startPrivateChat(getActivity(), doctorID, doctorName);
                    //更新用户信息缓存 --最新通知
                    io.rong.imkit.RongIM.getInstance().refreshUserInfoCache(
                            new UserInfo(SharedUtils.getInstance().getUserID(),
                                    SharedUtils.getInstance().getUserName(),
                                    Uri.parse(SharedUtils.getInstance().getUserHeader())));

                }
            }
        });
    }

    @Override
    protected void finishCreateView(Bundle state) {
        // Each server reports back through this fragment's dataCallBack and showError; they must
        // exist before onResume or onHiddenChanged call getFriendList.
        getFriendListServer = new GetFriendListServerImpl(this, bindToLifecycle());
        getFriendServer = new GetFriendServerImpl(this, bindToLifecycle());
        deleteFriendServer = new DeleteFriendServerImpl(this, bindToLifecycle());
        lazyLoad();
    }

    /**
     * Opens the new-contact screen or the grouping screen depending on which bound row was
     * clicked.
     */
    @OnClick({R.id.li_new_contact, R.id.li_grouping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.li_new_contact:
                getActivity().startActivity(new Intent(getActivity(), NewContactActivity.class));
                break;
            case R.id.li_grouping:
                getActivity().startActivity(new Intent(getActivity(), GroupingActivity.class));
                break;
        }
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        NiceLog.d("FRIEND_LIST" + result);
        if (module.equals("rong")) {
            if (subModule.equals(Constants.ModuleType.SUB_Module.friend_list)) {
                if (result.contains("success")) {
                    GeneralParser<RespListBean<Hero>> parser = new GeneralParser<>();
                    RespListBean<Hero> listBean = parser.parser(result, new TypeToken<RespListBean<Hero>>() {
                    }.getType(), this);
                    // heros is cleared and then pointed at the parsed list, so after
                    // adapter.update the index bar and click handler read the new list.
                    heros.clear();
                    heros = listBean.getSuccess();
                    adapter.update(heros);
                    //更新数据缓存信息
                    for (Hero bean : heros) {
                        if (bean.getPortraitImage() != null) {
                            String url = TextUtils.buildPicPath(bean.getPortraitImage().getId(), bean.getPortraitImage().getExt());
                            UserInfo userInfo = new UserInfo(String.valueOf(bean.getId()), bean.getName(), Uri.parse(url));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                    }
                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.friend_single)) {
                NiceLog.d("FRIEND_SINGLE" + result);
                if (result.contains("success")) {
                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.friend_delete)) {
                NiceLog.d("FRIEND_DELETE" + result);
                // After a successful delete the friend list is fetched again and local private
                // messages with selectId are deleted; both result callbacks ignore the outcome.
                if (result.contains("success")) {
                    //刷新列表
                    getFriendListServer.getFriendList();
                    //清除聊天记录--清除本地消息
                    RongIM.getInstance().deleteMessages(
                            Conversation.ConversationType.PRIVATE, selectId,
                            new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                }
            }
        }
    }

    @Override
    public void showError(String error) {
        checkLogin(error);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCreate) {
            isCreate = false;
        } else {
            if (!isHiden) {
                getFriendListServer.getFriendList();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHiden = hidden;
        if (!hidden) {
            getFriendListServer.getFriendList();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the pending hide so the static handler does not run dismissBtRunnable after the
        // view is destroyed.
        handler.removeCallbacks(dismissBtRunnable);
        super.onDestroyView();
    }

    String selectId;
}
