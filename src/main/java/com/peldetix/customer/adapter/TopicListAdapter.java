/*
 * Reads the string array R.array.title once in the constructor and binds title i to row i. Rows
 * use the platform's single-line layout, whose root is a TextView.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldetix.customer.R;

/**
 * The topic page's list: one row per topic title (R.array.title, the titles of the page's banner
 * images).
 */
public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.TitleHolder> {
    private final String[] mTitles;

    public TopicListAdapter(Context context, RecyclerView recyclerView) {
        mTitles = context.getResources().getStringArray(R.array.title);
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1's root is a TextView, which the bind step casts itemView to.
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        ((TextView) holder.itemView).setText(mTitles[position]);
    }

    @Override
    public int getItemCount() {
        // The row count is the array's length, fixed once the constructor has read it.
        return mTitles.length;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TitleHolder(View itemView) {
            super(itemView);
        }
    }
}
