/*
 * Shows one purchased goods item for an after-sale request. The item arrives as the Serializable
 * extra "goods". ButterKnife binds the layout's views to the annotated fields, and onViewClicked
 * receives the listed clicks. initViews reads the bean first and then calls init, which sets the
 * title and shows the free-gift section only when the bean reports one.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.R;
import com.peldetix.customer.adapter.SimpleGoodsAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.model.bean.GoodsBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ServiceApplyActivity extends AbsBaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.item_goods_img)
    ImageView itemGoodsImg;
    @BindView(R.id.item_goods_name)
    TextView itemGoodsName;
    @BindView(R.id.item_goods_desc)
    TextView itemGoodsDesc;
    @BindView(R.id.item_goods_number)
    TextView itemGoodsNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_red_cancel)
    Button btnRedCancel;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.goods_comment_img_a)
    ImageView goodsCommentImgA;
    @BindView(R.id.goods_comment_img_b)
    ImageView goodsCommentImgB;
    @BindView(R.id.goods_comment_img_c)
    ImageView goodsCommentImgC;
    @BindView(R.id.goods_comment_img_d)
    ImageView goodsCommentImgD;
    @BindView(R.id.goods_comment_img_e)
    ImageView goodsCommentImgE;
    @BindView(R.id.order_goods_pro_content)
    EditText orderGoodsProContent;
    @BindView(R.id.ll_free)
    LinearLayout llFree;
    private SimpleGoodsAdapter adapter;
    @BindView(R.id.goods_free)
    RecyclerView goodsFree;
    @BindView(R.id.btn_operate)
    Button btnOperate;
    @BindView(R.id.tv_change_num)
    TextView tvChangeNum;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_reduce)
    Button tvReduce;
    @BindView(R.id.tv_add)
    Button tvAdd;
    /**
     * Backing list for the free-gift RecyclerView, created in init.
     */
    private ArrayList<GoodsBean> list;
    private GoodsBean bean;


    public void init() {
        mTitle.setText("申请售后");
        list = new ArrayList<>();
        // Only goods with a free gift show the gift section, and its adapter starts on an empty
        // list.
        if (bean.isHasFree()) {
            llFree.setVisibility(View.VISIBLE);
            goodsFree.setAdapter(new SimpleGoodsAdapter(this, list, 0));
        }
    }

    /**
     * Shows the goods row whose operate button opened this screen (extra "goods").
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must be read before init(), because init dereferences bean to check for a free gift.
        bean = (GoodsBean) getIntent().getSerializableExtra("goods");
        init();
        itemGoodsDesc.setText(bean.getAbstrac());
        itemGoodsName.setText(bean.getName());
        itemGoodsNumber.setText(bean.getCount());
        // Price is shown with a leading yuan sign by string concatenation, so a price of 12.5
        // displays as "￥12.5".
        tvPrice.setText("￥" + bean.getPrice());
        // Glide loads the image from the bean's path into the row image, and the request is tied
        // to this activity's lifecycle.
        Glide.with(this).load(bean.getPath()).into(itemGoodsImg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_apply;
    }

    @OnClick({R.id.img_left, R.id.btn_operate, R.id.tv_reduce, R.id.tv_add, R.id.submit, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                break;
            case R.id.tv_add:
                break;
            case R.id.btn_back:
                break;
            case R.id.btn_operate:
                break;
            case R.id.img_left:
                // The back arrow closes the screen.
                finish();
                break;
            case R.id.submit:
                break;
        }
    }
}
