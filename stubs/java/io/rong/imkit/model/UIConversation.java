/*
 * Stand-in for RongCloud IMKit 2.x's list row model, io.rong.imkit.model.UIConversation.
 * Wraps one Conversation; the title is the cached user's name for a private chat when RongIM was
 * given one, else the title the chat was started with, else the target id.
 */
package io.rong.imkit.model;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class UIConversation {

    private final Conversation conversation;

    private UIConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public static UIConversation obtain(Conversation conversation) {
        return new UIConversation(conversation);
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null && user.getName() != null) {
                return user.getName();
            }
        }
        String title = conversation.getConversationTitle();
        return title != null && title.length() > 0 ? title : conversation.getTargetId();
    }
}
