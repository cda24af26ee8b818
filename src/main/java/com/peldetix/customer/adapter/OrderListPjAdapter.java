/*
 * Fills each row of a list of ordered goods with name, price, a rounded cover image, quantity and
 * a spec summary, plus two links. The comment link opens OrderPjActivity and the look link opens
 * OrderDetailActivity, and both receive the same extras taken from the row's order and goods.
 * BaseQuickAdapter calls convert for each row it binds, and generalSpec builds the summary text.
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
import com.peldetix.customer.model.BigCommonOrderBean;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.views.activitys.OrderDetailActivity;
import com.peldetix.customer.views.activitys.OrderPjActivity;
import com.peldetix.customer.views.widgets.glide.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OrderListPjAdapter extends BaseQuickAdapter<BigCommonOrderBean.CommonOrderBean, OrderPjHolder> {
    /**
     * Once filled, by the constructor or by the first bound row, this context is kept and used for
     * every later row.
     */
    private Context mContext;

    /**
     * convert() needs mContext for Glide and for starting activities. This constructor sets it;
     * otherwise convert() takes it from the row view.
     */
    public OrderListPjAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    /**
     * Takes an initial data list, which may be null according to its annotation.
     */
    public OrderListPjAdapter(@LayoutRes int layoutResId, @Nullable List<BigCommonOrderBean.CommonOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(OrderPjHolder viewHolder, final BigCommonOrderBean.CommonOrderBean item) {
        if (mContext == null) {
            mContext = viewHolder.itemView.getContext();
        }

        final BigCommonOrderBean.CommonOrderBean.Item bean = item.getItem();

        // The price is shown as String.valueOf of the sales price, with no currency sign or
        // rounding applied here.
        viewHolder.setText(R.id.tv_name, bean.getName())
                .setText(R.id.tv_price, String.valueOf(bean.getSalesPrice()));

        BigCommonOrderBean.CommonOrderBean.Item.Image img = bean.getImage();
        // url stays empty when the goods have no image, and the click extras carry this same value
        // as img_url.
        String url = "";
        if (img != null) {
            url = TextUtils.buildPicPath(img.getId(), img.getExt());
        }
        // The default icon shows while the image loads and when the load fails.
        Glide.with(mContext).load(url)
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(mContext,10, 0)})
                .into(((ImageView) viewHolder.getView(R.id.img_cover)));
        // Shows the quantity as X followed by the inventory value, for example X2.
        viewHolder.setText(R.id.tv_num, "X" + bean.getInventory());
        String spec = generalSpec(bean);
        viewHolder.setText(R.id.tv_summary, spec);

        // A final copy is needed because url is reassigned above, and anonymous listeners can
        // capture only effectively final locals.
        final String finalUrl = url;
        // Listeners are set again on each convert, so a reused row opens the goods it now shows.
        viewHolder.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, OrderPjActivity.class)
                        .putExtra("orderID", item.getOrderID())
                        .putExtra("img_url", finalUrl)
                        .putExtra("order_name", bean.getName())
                        .putExtra("order_num", bean.getInventory())
                        .putExtra("sku_id", bean.getId())
                        .putExtra("merchantID", item.getMerchantID())
                );
            }
        });
        viewHolder.getView(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same extras as the comment link, so the detail screen gets this row's
                // order id, image url, name, inventory, sku id and merchant id.
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class)
                        .putExtra("orderID", item.getOrderID())
                        .putExtra("img_url", finalUrl)
                        .putExtra("order_name", bean.getName())
                        .putExtra("order_num", bean.getInventory())
                        .putExtra("sku_id", bean.getId())
                        .putExtra("merchantID", item.getMerchantID())
                );
            }
        });
    }

    /**
     * Joins the spec values with semicolons and no trailing separator: Red and XL give Red;XL, a
     * single value gives just that value, and an empty list gives an empty string.
     */
    private String generalSpec(BigCommonOrderBean.CommonOrderBean.Item bean) {
        StringBuilder spec = new StringBuilder();
        List<BigCommonOrderBean.CommonOrderBean.Item.Specs> specsArray = bean.getSpecs();
        for (int j = 0; j < specsArray.size(); j++) {
            spec.append(specsArray.get(j).getValue());
            if (j < specsArray.size() - 1) {
                spec.append(";");
            }
        }
        return spec.toString();
    }
}
