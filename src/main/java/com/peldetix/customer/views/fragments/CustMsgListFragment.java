package com.peldetix.customer.views.fragments;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * 最近联系: the IM conversation list of private chats. Taps and long presses go to the
 * ConversationListBehaviorListener that CustomerFragment sets once connected.
 */
public class CustMsgListFragment extends ConversationListFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setUri(Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build());
    }
}
