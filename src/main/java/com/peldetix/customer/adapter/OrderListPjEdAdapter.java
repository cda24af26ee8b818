/*
 * Fills each row of a list of already-reviewed goods with name, price, cover image, quantity and
 * spec summary, then shows one of two links depending on whether the review already has a
 * follow-up post. Without one, the add-comment link opens OrderPjAddActivity with the post, order,
 * merchant and sku ids. With one, the comment link is relabelled as review details and opens
 * PJDetailActivity with the post id. The look link is hidden on every row.
 */
package com.peldetix.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.holder.OrderPjHolder;
import com.peldetix.customer.model.BigCommentedOrderBean;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.views.activitys.OrderPjAddActivity;
import com.peldetix.customer.views.activitys.PJDetailActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OrderListPjEdAdapter extends BaseQuickAdapter<BigCommentedOrderBean.CommentedOrderBean, OrderPjHolder> {
    /**
     * Once set, by the constructor or by the first bound row, this context is kept and reused for
     * every later row.
     */
    private Context mContext;

    /**
     * convert() needs mContext for Glide and for starting activities; when this constructor is not
     * used, it takes the context of the bound row view.
     */
    public OrderListPjEdAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    public OrderListPjEdAdapter(@LayoutRes int layoutResId, @Nullable List<BigCommentedOrderBean.CommentedOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(OrderPjHolder viewHolder, final BigCommentedOrderBean.CommentedOrderBean item) {
        if (mContext == null) {
            mContext = viewHolder.itemView.getContext();
        }

        // item carries the order-level ids such as post, order and merchant, while bean holds the
        // goods shown in the row.
        final BigCommentedOrderBean.CommentedOrderBean.Item bean = item.getItem();

        viewHolder.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_price, String.valueOf(bean.getSalesPrice()));

        BigCommentedOrderBean.CommentedOrderBean.Item.Image img = bean.getImage();
        // Stays empty when the goods have no image, and the same value goes to either link as
        // good_url.
        String url = "";
        if (img != null) {
            url = TextUtils.buildPicPath(img.getId(), img.getExt());
        }

        // Unlike OrderListPjAdapter, no rounded-corner transform is applied here; the default icon
        // covers both loading and failure.
        Glide.with(mContext).load(url)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into(((ImageView) viewHolder.getView(R.id.img_cover)));
        viewHolder.setText(R.id.tv_num, "X" + bean.getInventory());
        // Declared final so both click listeners can capture it; the summary text and the spec
        // extra are the same string.
        final String spec = generalSpec(bean);
        viewHolder.setText(R.id.tv_summary, spec);


        // Both views are set in each branch because rows are reused; otherwise a row could show a
        // link left over from another item. For example, an item with no follow-up post shows only
        // tv_add_comment.
        if (!item.isAdditionalPost()) {
            viewHolder.getView(R.id.tv_add_comment).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.tv_comment).setVisibility(View.GONE);
            final String finalUrl = url;
            viewHolder.getView(R.id.tv_add_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, OrderPjAddActivity.class)
                            .putExtra("id", item.getPostID())
                            .putExtra("orderID", item.getOrderID())
                            .putExtra("merchantID", item.getMerchantID())
                            .putExtra("skuID", bean.getId())
                            .putExtra("spec", spec)
                            .putExtra("good_url", finalUrl)
                            .putExtra("good_name", bean.getName())
                    );
                }
            });
        } else {
            viewHolder.getView(R.id.tv_add_comment).setVisibility(View.GONE);
            viewHolder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
            // The link text is overwritten only on this path; on the other path tv_comment is
            // hidden, so its text there does not matter.
            viewHolder.setText(R.id.tv_comment, "评价详情");
            // Each branch needs its own final copy of url, because the listener can capture only
            // effectively final locals.
            final String finalUrl = url;
            viewHolder.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, PJDetailActivity.class)
                            .putExtra("id", item.getPostID())
                            .putExtra("spec", spec)
                            .putExtra("good_url", finalUrl)
                            .putExtra("good_name", bean.getName())
                    );
                }
            });
        }
        // The look link is hidden on every row, whichever branch ran above.
        viewHolder.getView(R.id.tv_look).setVisibility(View.GONE);

    }

    /**
     * Uses the same joining rule as OrderListPjAdapter: spec values separated by semicolons, so
     * Red and XL give Red;XL, and no specs give an empty string.
     */
    private String generalSpec(BigCommentedOrderBean.CommentedOrderBean.Item bean) {
        StringBuilder spec = new StringBuilder();
        List<BigCommentedOrderBean.CommentedOrderBean.Item.Specs> specsArray = bean.getSpecs();
        for (int j = 0; j < specsArray.size(); j++) {
            spec.append(specsArray.get(j).getValue());
            if (j < specsArray.size() - 1) {
                spec.append(";");
            }
        }
        return spec.toString();
    }
}
