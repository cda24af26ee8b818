/*
 * Stand-in for RongCloud IMKit 2.x's io.rong.imkit.RongIM. There is no IM server here: connect and
 * logout go to the stand-in RongIMClient (a local session), the user-info calls fill an in-memory
 * cache, and the start...Chat calls record the conversation in the session's list and open the
 * app's own conversation screen the way IMKit does, with an ACTION_VIEW intent on
 * rong://<package>/conversation/<type>?targetId=...&title=... (the app's manifest declares the
 * activity for that URI). No message is ever sent or received.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Locale;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface ConversationListBehaviorListener {

        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation uiConversation);

        boolean onConversationClick(Context context, View view, UIConversation uiConversation);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static ConversationListBehaviorListener sConversationListBehaviorListener;

    /** Called once by the application; there is no IM server to register the app key with. */
    public static void init(Context context, String appKey) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        sConversationListBehaviorListener = listener;
    }

    /** Stand-in only: the conversation list view asks for the app's listener here. */
    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return sConversationListBehaviorListener;
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /** The unread / new-message buttons belong to a message view; no message arrives here. */
    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId,
                               RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title,
                                         CSCustomServiceInfo customServiceInfo) {
        startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, customerServiceId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType conversationType,
                                  String targetId, String title) {
        if (context == null || conversationType == null || targetId == null || targetId.length() == 0) {
            throw new IllegalArgumentException("context, conversation type and target id are required");
        }
        RongIMClient.getInstance().addConversation(conversationType, targetId, title);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationType.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
