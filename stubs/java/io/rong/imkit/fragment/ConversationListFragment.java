/*
 * Stand-in for RongCloud IMKit 2.x's recent-conversation list, io.rong.imkit.fragment.
 * ConversationListFragment (a support Fragment). It lists the conversations of the stand-in
 * session (those opened with RongIM's start...Chat calls, newest first), by title, and follows
 * changes to that list. setUri limits it to the conversation types named in the URI's query, as
 * in IMKit. A tap goes to RongIM's ConversationListBehaviorListener and, unless that consumes it,
 * opens the conversation; a long press goes to the listener only. No message text is shown: no
 * message is ever received here.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {

    private final List<UIConversation> shown = new ArrayList<>();
    private Uri uri;
    private ArrayAdapter<String> adapter;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
        if (adapter != null) {
            refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation item = shown.get(position);
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationClick(view.getContext(), view, item)) {
                    RongIM.getInstance().startConversation(view.getContext(), item.getConversationType(),
                            item.getConversationTargetId(), item.getUIConversationTitle());
                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                return listener != null && listener.onConversationLongClick(view.getContext(), view, shown.get(position));
            }
        });
        RongIMClient.getInstance().addConversationObserver(refresher);
        refresh();
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Names given to RongIM's user cache since the last refresh show up here.
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeConversationObserver(refresher);
        adapter = null;
        super.onDestroyView();
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        shown.clear();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            if (uri == null || uri.getQueryParameter(conversation.getConversationType().getName()) != null) {
                shown.add(UIConversation.obtain(conversation));
            }
        }
        adapter.clear();
        for (UIConversation item : shown) {
            adapter.add(item.getUIConversationTitle());
        }
    }
}
