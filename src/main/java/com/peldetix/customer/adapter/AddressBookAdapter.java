/*
 * ListView adapter for a contact list of Hero entries. Each row shows a first letter, a name and a
 * circular portrait loaded by Glide, and the letter is shown only on the first row of each run of
 * equal letters. update() swaps in a new list, sorts it in place by the entries' natural order,
 * and refreshes the view. The per-letter headers depend on that sort placing equal letters next to
 * each other.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldetix.customer.R;
import com.peldetix.customer.model.bean.Hero;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.views.widgets.glide.CircleImageTransform;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

public class AddressBookAdapter extends BaseAdapter {
    private Context context;

    private List<Hero> heros;


    public AddressBookAdapter(Context _context, List<Hero> _list) {
        context = _context;
        this.heros = _list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return heros == null ? 0 : heros.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void update(List<Hero> list) {
        this.heros = list;
        // Sorts the caller's own list in place, so the caller sees the new order too, and a null
        // list fails here.
        Collections.sort(heros);
        notifyDataSetChanged();
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is built and stored in the tag only for a new row; recycled rows reuse the
        // holder already kept in their tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_book, null);
            ViewHolder viewHolder = new ViewHolder();

            viewHolder.letterTV = (TextView) convertView.findViewById(R.id.item_letter);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);

            convertView.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        Hero mContent = heros.get(position);
        // Concatenating with an empty string turns the first letter into text for setText.
        viewHolder.letterTV.setText(mContent.getFirstLetter() + "");
        viewHolder.nameTv.setText(mContent.getName());
        ImageBean img = mContent.getPortraitImage();
        if(img!=null) {
            String url = TextUtils.buildPicPath(img.getId(), img.getExt());
            Glide.with(context).load(url).placeholder(R.mipmap.icon_default).error(R.mipmap
                    .icon_default)
                    .transform(new CircleImageTransform(context)).into(viewHolder.iv_head);
        }else {
            // With no portrait, an empty URL is loaded, so the error drawable shows through the
            // circle transform and replaces any portrait left on a recycled row.
            Glide.with(context).load("").error(R.mipmap
                    .icon_default)
                    .transform(new CircleImageTransform(context)).into(viewHolder.iv_head);
        }

        // 同一首字母的分组只在第一项显示字母
        if (position != 0) {
            // Rows A, A, B show the letter on rows 0 and 2 only, because row 1 matches the row
            // above it.
            if (mContent.getFirstLetter() == heros.get(position - 1).getFirstLetter()) {
                viewHolder.letterTV.setVisibility(View.GONE);
            } else {
                viewHolder.letterTV.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.letterTV.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Cached row views, so findViewById runs only once for each inflated row.
     */
    public class ViewHolder {
        ImageView iv_head;
        TextView letterTV;
        TextView nameTv;
    }

}
