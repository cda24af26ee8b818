/*
 * The id string is kept in a field because the friend lookup, the friend delete and both
 * message-history calls all target it. Lookups and deletes go through two lifecycle-bound server
 * objects. Their replies come back through dataCallBack keyed by sub-module: friend_single opens
 * the profile card, and friend_delete wipes the local conversation and closes the screen.
 */
package com.peldetix.customer.views.activitys;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.DoctorCBean;
import com.peldetix.customer.model.bean.Hero;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.server.rong.DeleteFriendServerImpl;
import com.peldetix.customer.server.rong.GetFriendServerImpl;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.Tools;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Chat screen. The target id and title come from the query string of the launching intent's data
 * URI. In a private chat the top-right icon fetches the friend's profile and shows it in a dialog
 * with delete actions.
 */
public class ChatActivity extends AbsBaseActivity implements IViewCallBack {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    private GetFriendServerImpl getFriendServer;
    private String id;
    private DeleteFriendServerImpl delFriendServer;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        getFriendServer = new GetFriendServerImpl(this, bindToLifecycle());
        delFriendServer = new DeleteFriendServerImpl(this, bindToLifecycle());

        // The intent must carry a data URI, or this line throws before any view is set up.
        id = getIntent().getData()
                .getQueryParameter("targetId");
        String name = getIntent().getData().getQueryParameter("title");
        // When the title parameter is absent, the layout's own title text stays in place.
        if (!Tools.isNull(name)) {
            mTitle.setText(name);
        }
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The friend card belongs to private chats (the URI's last path segment is the
        // conversation type); a customer-service chat's target id is text, so it has none.
        if (Conversation.ConversationType.PRIVATE.getName().equals(getIntent().getData().getLastPathSegment())) {
            imgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target id is parsed as a long on each tap. This is safe only because
                    // this listener is attached for private chats.
                    getFriendServer.getFriend(Long.parseLong(id));
                }
            });
        } else {
            imgRight.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }


    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module modlue) {
        // Success is a substring test on the raw reply. Doctor details are looked for whenever
        // "doctor" appears anywhere in the text, and are read from meta.doctor when present.
        if (modlue.equals(Constants.ModuleType.SUB_Module.friend_single)) {
            // The raw reply is logged in full before it is parsed.
            NiceLog.d("FRIEND_INFO" + result);
            if (result.contains("success")) {
                // The whole reply is parsed into a response wrapper whose success part is the
                // friend's Hero profile.
                GeneralParser<RespBean<Hero>> parser = new GeneralParser<>();
                RespBean<Hero> respBean = parser.parser(result, new TypeToken<RespBean<Hero>>() {
                }.getType(), this);
                Hero hero = respBean.getSuccess();
                if (result.contains("doctor")) {
                    try {
                        Class<DoctorCBean> c = DoctorCBean.class;
                        JSONTokener jsonParser = new JSONTokener(result);
                        // If the reply's top level is not a JSON object, the cast throws and is
                        // caught, and in that case no dialog is shown at all.
                        JSONObject meta = ((JSONObject) jsonParser.nextValue()).optJSONObject("meta");
                        JSONObject doctorJson = meta == null ? null : meta.optJSONObject("doctor");
                        // A missing meta or meta.doctor gives a null doctor, and the card then
                        // opens without the doctor section.
                        DoctorCBean doctor = doctorJson == null ? null : (DoctorCBean) Tools.getInstanceByJson(c, doctorJson.toString());
                        showDialog(hero, doctor);
                    } catch (JSONException | ClassCastException e) {
                        e.printStackTrace();
                    }
                } else {
                    showDialog(hero, null);
                }
            } else {
                // Any reply without "success" is reported as the user not being a friend.
                showToast("用户不是好友");
            }
        } else if (modlue.equals(Constants.ModuleType.SUB_Module.friend_delete)) {
            GeneralParser<RespBean<Boolean>> parser = new GeneralParser<>();
            RespBean<Boolean> bean = parser.parser(result, new TypeToken<RespBean<Boolean>>() {
            }.getType(), this);
            if (result.contains("success")) {
                showToast("删除成功");
                // The local message history is removed without waiting for the result, since the
                // activity finishes right after. Both callbacks are empty.
                RongIM.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                finish();
            }
        }
    }


    /**
     * Builds and shows the profile card. The doctor section is shown only when doctorBean is
     * non-null, the group falls back to a default label when it is null, and the avatar is loaded
     * with Glide only when a portrait image exists, using a URL built from its id and extension.
     */
    private void showDialog(Hero hero, DoctorCBean doctorBean) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.doctor_card_dialog, null);
        dialog.setTitle("");
        dialog.setView(dialogView);
        LinearLayout llDoctor = (LinearLayout) dialogView.findViewById(R.id.ll_doctor);
        TextView gender = (TextView) dialogView.findViewById(R.id.gender);
        TextView grade = (TextView) dialogView.findViewById(R.id.grade);
        TextView department = (TextView) dialogView.findViewById(R.id.department);
        TextView hospital = (TextView) dialogView.findViewById(R.id.hospital);
        if (doctorBean == null) {
            llDoctor.setVisibility(View.GONE);
        } else {
            llDoctor.setVisibility(View.VISIBLE);
            gender.setText(doctorBean.getGender());
            department.setText(doctorBean.getDepartment());
            grade.setText(doctorBean.getGrade());
            hospital.setText(doctorBean.getHospital());
        }
        TextView name = (TextView) dialogView.findViewById(R.id.name);
        TextView group = (TextView) dialogView.findViewById(R.id.group);
        Button tvDelFriend = (Button) dialogView.findViewById(R.id.tv_del_friend);
        Button tvDelMsg = (Button) dialogView.findViewById(R.id.tv_del_msg);
        ImageView avatar = (ImageView) dialogView.findViewById(R.id.avatar);
        name.setText("姓名： " + hero.getName());
        if (hero.getGroupName() == null) {
            group.setText("分组： " + "默认分组");
        } else {
            group.setText("分组： " + hero.getGroupName());
        }

        ImageBean img = hero.getPortraitImage();
        if (img != null) {
            String url = TextUtils.buildPicPath(img.getId(), img.getExt());
            Glide.with(this).load(url).into(avatar);
        }


        // The dialog is created before the buttons are wired so both listeners can capture it to
        // dismiss it.
        final AlertDialog myDialog = dialog.create();
        tvDelFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request's reply is handled in dataCallBack under friend_delete. The
                // card closes at once, without waiting for that reply.
                delFriendServer.deleteFriend(Long.parseLong(id));
                myDialog.dismiss();
            }
        });
        tvDelMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the messages of this private conversation. The card closes only on
                // success; on error a toast is shown and the card stays open.
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        myDialog.dismiss();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(ChatActivity.this, "删除聊天信息失败", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        myDialog.show();
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }
}
