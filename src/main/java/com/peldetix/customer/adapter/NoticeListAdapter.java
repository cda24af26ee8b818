/*
 * Binds NoticeVO items into notice_item rows in a BaseItemDraggableAdapter list. The title,
 * content and time go to text views, and the notice id is attached to the details view for later
 * lookup. Only the list given to the constructor feeds the rows.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.peldetix.customer.R;
import com.peldetix.customer.model.NoticeVO;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends BaseItemDraggableAdapter<NoticeVO, BaseViewHolder> {

    private Context mContext;
    private Handler uiHandler;
    private LayoutInflater mInflater;
    private boolean isLoading;
    private View mRootView;
    private RecyclerView mRecyclerView;

    public void setUiHandler(Handler handler) {
        this.uiHandler = handler;
    }

    private ArrayList<NoticeVO> mLists = new ArrayList<NoticeVO>();


    public NoticeListAdapter(List<NoticeVO> datas) {
        super(R.layout.notice_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeVO item) {
        holder.setText(R.id.tv_title,item.getTitle());
        holder.setText(R.id.tv_content,item.getContent());
        holder.setText(R.id.tv_time,item.getTime());
        // The id is stored as a tag keyed by R.id.tv_details, so a click handler can read which
        // notice the details view belongs to.
        holder.getView(R.id.tv_details).setTag(R.id.tv_details,item.getId());
    }
}
