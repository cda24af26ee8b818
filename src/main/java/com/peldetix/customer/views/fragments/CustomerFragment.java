/*
 * Hosts a two-tab screen holding the recent-messages list and the contact list, and manages the
 * chat library connection and friend lookups. finishCreateView creates the three servers through
 * lazyLoad and then builds the tabs. Each time the fragment becomes visible it requests a chat
 * token; tokenCallBack then connects in the app's main process and, on success, installs the
 * conversation listener and requests a user-info sync. Replies to the sync, add-friend and
 * friend-detail requests come back through dataCallBack, where friend details open a card dialog
 * whose button sends a friend request.
 */
package com.peldetix.customer.views.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.CustApplication;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.ITokenCallBack;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.dialog.CustomDialog;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.Hero;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.AddFriendServerImpl;
import com.peldetix.customer.server.impl.RongTokenServerImpl;
import com.peldetix.customer.server.impl.SynUserInfoServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.activitys.MainActivity;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 医患交流
 */

public class CustomerFragment extends AbsBaseFragment implements IViewCallBack, ITokenCallBack {
    private static final String TAG = CustomerFragment.class.getSimpleName();
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.tl_nav)
    SegmentTabLayout mTab;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.img_right)
    ImageView imgRight;


    /**
     * Tab labels; their order must match mFragments, the messages list first and the contact list
     * second.
     */
    private String[] mTitles = {"最近联系", "通讯录"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private RongTokenServerImpl rongTokenServer;
    private SynUserInfoServerImpl synUserInfoServer;
    /**
     * Set in finishCreateView; used to post message 1 to the activity's handler for the drawer.
     */
    private MainActivity main;
    private AddFriendServerImpl addFriendServer;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cusomter;
    }

    @Override
    protected void lazyLoad() {
        rongTokenServer = new RongTokenServerImpl(this, bindToLifecycle());
        synUserInfoServer = new SynUserInfoServerImpl(this, bindToLifecycle());
        addFriendServer = new AddFriendServerImpl(this, bindToLifecycle());
    }

    @Override
    protected void finishCreateView(Bundle state) {
        lazyLoad();
        // The cast fails if the host activity is not MainActivity.
        main = (MainActivity) getActivity();
        mFragments.add(new CustMsgListFragment());
        mFragments.add(new CustContactListFragment());
        mTitle.setText("医患交流");
        // Places the two child fragments in the fl_content container, one per title, switched by
        // the segment tabs.
        mTab.setTabData(mTitles, getActivity(), R.id.fl_content, mFragments);
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        if (module.equals("rong")) {
            if (subModule.equals(Constants.ModuleType.SUB_Module.refresh)) {
                if (result.contains("success")) {
                    Log.d("TAG", "同步成功");
                } else {
                    // On a failed sync the "error" object is read from the JSON and its message
                    // shown as a toast; any parse failure is only printed.
                    try {
                        Class<ErrorBean> c = ErrorBean.class;
                        JSONObject object = new JSONObject(result);
                        ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, object.get("error").toString());
                        showToast(error.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.add_friend)) {
                GeneralParser<RespBean<Integer>> parser = new GeneralParser<>();
                RespBean<Integer> respBean = parser.parser(result, new TypeToken<RespBean<Integer>>() {
                }.getType(), this);
                NiceLog.e("[add_friend]" + result);
                // A successful add only means the request was sent; the toast tells the user to
                // wait for the other side to accept.
                if (result.contains("success")) {
                    showToast("等待对方确认通过");
                }
            } else if (subModule.equals(Constants.ModuleType.SUB_Module.friend_single)) {
                NiceLog.e("[friend_details]" + result);
                // A successful detail reply is parsed into a Hero and shown in the card dialog.
                if (result.contains("success")) {
                    GeneralParser<RespBean<Hero>> parser = new GeneralParser<>();
                    RespBean<Hero> respBean = parser.parser(result, new TypeToken<RespBean<Hero>>() {
                    }.getType(), this);
                    Hero hero = respBean.getSuccess();
                    initDialog(hero);
                }
            }
        }
    }

    /**
     * Fills the card dialog with the friend's name, group, id and mobile and loads the portrait;
     * tapping the add view sends a friend request for this hero's id, whose reply returns as
     * add_friend in dataCallBack.
     */
    private void initDialog(final Hero hero) {
        CustomDialog dialog = new CustomDialog(getActivity(), R.style.custom_dialog_style, R.layout.card_dialog);
        dialog.setCanceledOnTouchOutside(true);//设置点击对话框外关闭。true点击对话框外关闭；false点击对话框外无用。
        dialog.setCancelable(true);//设置点击返回键是否可以取消。true点击返回键时对话框关闭；false点击返回键无用
        TextView name = dialog.findViewById(R.id.name);
        name.setText("姓名：" + hero.getName());
        TextView groupName = dialog.findViewById(R.id.group);
        groupName.setText("分组：" + hero.getGroupName());
        TextView id = dialog.findViewById(R.id.gender);
        id.setText("编号：" + hero.getId());
        TextView phone = dialog.findViewById(R.id.grade);
        phone.setText("电话：" + hero.getMobile());
        ImageView icon = dialog.findViewById(R.id.avatar);
        ImageBean img = hero.getPortraitImage();
        // Without a portrait the empty URL is handed to Glide, with icon_default set as the error
        // image.
        String url = "";
        if (img != null) {
            url = TextUtils.buildPicPath(img.getId(), img.getExt());
        }
        Glide.with(this)
                .load(url)
                .error(R.mipmap.icon_default)
                .into(icon);
        View add = dialog.findViewById(R.id.tv_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFriendServer.addFriend(hero.getId());
            }
        });
        dialog.show();
    }

    @Override
    public void showError(String error) {
        checkLogin(error);
    }

    @OnClick({R.id.img_right1, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_right:
                //抽屉
                main.getHandler().sendEmptyMessage(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void tokenCallBack(String bean) {
        rongConnect(bean);
    }

    /**
     * Connects with the token stored in SharedUtils. Comparing the current process name with the
     * package name limits the connection to the app's main process; in any other process nothing
     * happens.
     */
    private void rongConnect(String bean) {
        //获得融云保存的本地token
        String RongToken = SharedUtils.getInstance().getRongToken();
        //获得手机进程名
        String packageName = getActivity().getApplicationInfo().packageName;
        String listPackageName = CustApplication.getCurProcessName(getActivity().getApplicationContext());
        if (packageName.equals(listPackageName)) {
            RongIM.connect(RongToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String s) {
                    Log.d("LoginActivity", "--onSuccess" + s);
                    //最新通讯信息监听
                    RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());
                    RongIM.getInstance().enableUnreadMessageIcon(true);
                    RongIM.getInstance().enableNewComingMessageIcon(true);
                    synUserInfoServer.synUserInfo();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    /**
     * The portrait callbacks return false, while the click and long-click callbacks return true
     * after handling the event here.
     */
    private class MyConversationListBehaviorListener implements RongIM.ConversationListBehaviorListener {

        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationLongClick(Context context, View view, final UIConversation uiConversation) {
            //自定义对话框布局
            final CustomDialog dialog = new CustomDialog(context, R.style.custom_dialog_style, R.layout.custom_single_choice_dialog_layout);
            dialog.setCanceledOnTouchOutside(true);//设置点击对话框外关闭。true点击对话框外关闭；false点击对话框外无用。
            dialog.setCancelable(true);//设置点击返回键是否可以取消。true点击返回键时对话框关闭；false点击返回键无用
            dialog.show();//再执行
            TextView tv_dialog = dialog.findViewById(R.id.tv_choice1);
            tv_dialog.setText("会话删除");
            TextView tv_dialog2 = dialog.findViewById(R.id.tv_choice2);
            tv_dialog2.setText("取消");
            View rv_dialog = dialog.findViewById(R.id.rv_choice1);
            rv_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.getInstance().getRongIMClient()
                            .removeConversation(uiConversation.getConversationType(),
                                    uiConversation.getConversationTargetId());
                    dialog.dismiss();
                }
            });
            View rv_dialog2 = dialog.findViewById(R.id.rv_choice2);
            rv_dialog2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            return true;
        }

        @Override
        public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
            String user_id = uiConversation.getConversationTargetId();
            //启动会话聊天(用户id  标题)
            RongIM.getInstance().startPrivateChat(CustomerFragment.this.getContext()
                    , user_id, uiConversation.getUIConversationTitle());
            //更新用户信息
            RongIM.getInstance().refreshUserInfoCache(
                    new UserInfo(SharedUtils.getInstance().getUserID(),
                            SharedUtils.getInstance().getUserName(),
                            Uri.parse(SharedUtils.getInstance().getUserHeader())));
            //设置信息
            RongIM.getInstance().setCurrentUserInfo(
                    new UserInfo(SharedUtils.getInstance().getUserID(),
                            SharedUtils.getInstance().getUserName(),
                            Uri.parse(SharedUtils.getInstance().getUserHeader()))
            );
            return true;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            rongTokenServer.rongToken();
        }
    }
}
