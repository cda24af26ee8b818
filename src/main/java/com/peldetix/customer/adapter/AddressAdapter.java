/*
 * RecyclerView adapter that creates one item_my_address_list row for each AddressBean in the list
 * it is given. The row count follows that list's size.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<AddressBean> data;

    public AddressAdapter(List<AddressBean> children, Context context) {
        data = children;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params of the XML root are not resolved
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.item_my_address_list, null);
        AddressViewHolder holder = new AddressViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Reads the list passed in at construction each time it is called, so a null list throws
        // here, and changes the caller makes to that same list show up after a notify call.
        return data.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {


        public AddressViewHolder(View view) {
            super(view);
            // ButterKnife binds the holder's annotated fields against the row view.
            ButterKnife.bind(this, view);
        }
    }
}
