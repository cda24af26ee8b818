/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (2.x API). There is no IM server here.
 * connect() accepts any non-empty token as a local session (the token stands for the user id, as
 * nothing can resolve it) and rejects an empty one as incorrect; logout() ends the session. The
 * client keeps the session's conversation list in memory; no message is ever sent or received,
 * so the local history is always empty and clearing it succeeds while connected. Callbacks are
 * posted to the main thread, as the SDK's are.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongIMClient {

    public enum ErrorCode {
        /** No session: connect() has not succeeded, or logout() ended it. */
        IPC_DISCONNECT
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {

        public abstract void onTokenIncorrect();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final List<Conversation> conversations = new ArrayList<>();
    private final List<Runnable> conversationObservers = new ArrayList<>();
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final boolean valid = token != null && token.trim().length() > 0;
        INSTANCE.currentUserId = valid ? token : null;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (valid) {
                        callback.onSuccess(token);
                    } else {
                        callback.onTokenIncorrect();
                    }
                }
            });
        }
        return INSTANCE;
    }

    /** Ends the session; the conversation list belonged to it and is dropped. */
    public void logout() {
        currentUserId = null;
        conversations.clear();
        notifyConversationsChanged();
    }

    public List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    /** Adds the conversation to the list (or moves it to the top, with the new title). */
    public void addConversation(Conversation.ConversationType type, String targetId, String title) {
        find(type, targetId, true);
        conversations.add(0, Conversation.obtain(type, targetId, title));
        notifyConversationsChanged();
    }

    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        boolean removed = find(type, targetId, true) != null;
        if (removed) {
            notifyConversationsChanged();
        }
        return removed;
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId,
                               ResultCallback<Boolean> callback) {
        answerHistoryCall(callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              ResultCallback<Boolean> callback) {
        answerHistoryCall(callback);
    }

    /** Stand-in only: lets the conversation list view follow changes to the list. */
    public void addConversationObserver(Runnable observer) {
        conversationObservers.add(observer);
    }

    public void removeConversationObserver(Runnable observer) {
        conversationObservers.remove(observer);
    }

    private Conversation find(Conversation.ConversationType type, String targetId, boolean remove) {
        Iterator<Conversation> it = conversations.iterator();
        while (it.hasNext()) {
            Conversation c = it.next();
            if (c.getConversationType() == type && TextUtils.equals(c.getTargetId(), targetId)) {
                if (remove) {
                    it.remove();
                }
                return c;
            }
        }
        return null;
    }

    private void notifyConversationsChanged() {
        for (Runnable observer : new ArrayList<>(conversationObservers)) {
            observer.run();
        }
    }

    /** The local history is always empty: clearing it succeeds while a session is open. */
    private void answerHistoryCall(final ResultCallback<Boolean> callback) {
        if (callback == null) {
            return;
        }
        final boolean connected = currentUserId != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    callback.onSuccess(true);
                } else {
                    callback.onError(ErrorCode.IPC_DISCONNECT);
                }
            }
        });
    }
}
