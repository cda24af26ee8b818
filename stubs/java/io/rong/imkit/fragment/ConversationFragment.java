/*
 * Stand-in for RongCloud IMKit 2.x's chat view, io.rong.imkit.fragment.ConversationFragment (a
 * support Fragment placed in the conversation activity's layout). As in IMKit it reads the
 * conversation from the hosting activity's rong://<package>/conversation/<type>?targetId=&title=
 * URI. There is no IM server here, so it shows the conversation's title and that messaging is
 * unavailable; no message can be sent or received.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        String title = uri == null ? null : uri.getQueryParameter("title");
        if (title == null || title.length() == 0) {
            title = uri == null ? "" : uri.getQueryParameter("targetId");
        }
        view.setText((title == null ? "" : title + "\n") + "消息服务不可用");
        return view;
    }
}
