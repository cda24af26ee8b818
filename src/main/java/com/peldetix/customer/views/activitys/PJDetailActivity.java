/*
 * Read-only screen showing a product review together with its follow-up and an optional reply. It
 * takes the review id and product display data from the Intent, requests the review, and
 * dataCallBack hands the my_commented result to initView, which fills every view. Picture grids
 * and the reply block are hidden when their data is absent.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.CommentItemAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ProductCommentBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.GetCommentedByProductServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.DateUtil;
import com.peldetix.customer.views.widgets.WrapContentGridLayoutManager;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

public class PJDetailActivity extends AbsBaseActivity implements IViewCallBack{

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.iv_head)
    ImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rb_stars)
    RatingBar rbStar;
    @BindView(R.id.tv_content)
    TextView tvFirstComment;
    @BindView(R.id.add_comment)
    TextView tvAddComment;
    @BindView(R.id.reply_comment)
    TextView tvReplyComment;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.rv_add_img)
    RecyclerView rvAddImg;
    @BindView(R.id.tv_date)
    TextView firstDate;
    @BindView(R.id.add_date)
    TextView addDate;
    @BindView(R.id.reply_date)
    TextView replyDate;
    @BindView(R.id.rl_reply)
    RelativeLayout rlReply;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * id selects the review to load; goodUrl, goodName and spec are only used for display.
     */
    private String id,goodUrl,goodName,spec;


    private GetCommentedByProductServerImpl getCommentedByProduct;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("评价详情");
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        spec = intent.getStringExtra("spec");
        goodUrl = intent.getStringExtra("good_url");
        goodName = intent.getStringExtra("good_name");
        getCommentedByProduct = new GetCommentedByProductServerImpl(this,bindToLifecycle());
        // The result arrives in dataCallBack under my_commented.
        getCommentedByProduct.getCommentedByProduct(id);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pjdetail;
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Only my_commented replies are handled; all others are ignored.
        if (subModule.equals(Constants.ModuleType.SUB_Module.my_commented)){
            GeneralParser<RespBean<ProductCommentBean>> parser = new GeneralParser<>();
            RespBean<ProductCommentBean> respBean = parser.parser(result, new TypeToken<RespBean<ProductCommentBean>>(){}.getType(),this);
            ProductCommentBean bean = respBean.getSuccess();
            initView(bean);
        }
    }

    @Override
    public void showError(String error) {
        checkALogin(error);
    }


    /**
     * The reply block is optional and hidden when getReply is null, while the first review and the
     * follow-up are read unconditionally, so this screen expects a review that already has a
     * follow-up.
     */
    private void initView(ProductCommentBean bean){
        Glide.with(this)
                .load(goodUrl)
                .error(R.mipmap.icon_default)
                .into(imgAvatar);
        tvName.setText(goodName);
        // The score string is parsed to whole stars, e.g. "5" shows five stars.
        rbStar.setRating(Integer.valueOf(bean.getScore()));
        tvFirstComment.setText(""+bean.getPost().getPost());
        tvAddComment.setText(""+bean.getAdditionalPost().getPost());
        // Both dates pass the value from getPostCreateAt through getHtoMinute1 for display.
        firstDate.setText(DateUtil.getHtoMinute1(bean.getPost().getPostCreateAt()));
        addDate.setText(DateUtil.getHtoMinute1(bean.getAdditionalPost().getPostCreateAt()));
        // The follow-up's creation time minus the first post's, both converted by
        // getLongFromArray. The difference is given to formatDay for the buy_date string.
        long time = DateUtil.getLongFromArray(bean.getAdditionalPost().getPostCreateAt())-DateUtil.getLongFromArray(bean.getPost().getPostCreateAt());
        // The formatted difference fills the format argument of the buy_date string resource.
        tvAdd.setText(getString(R.string.buy_date,DateUtil.formatDay(time)));
        // Each picture grid has four columns and is hidden when its list is null or empty.
        if (bean.getPost().getPostImages()!=null&&bean.getPost().getPostImages().size()>0){
            CommentItemAdapter imgAdapter = new CommentItemAdapter(this,bean.getPost().getPostImages());
            rvImg.setLayoutManager(new WrapContentGridLayoutManager(this,4));
            rvImg.setItemAnimator(new DefaultItemAnimator());
            rvImg.setAdapter(imgAdapter);
        }else {
            rvImg.setVisibility(View.GONE);
        }
        if (bean.getAdditionalPost().getPostImages()!=null&&bean.getAdditionalPost().getPostImages().size()>0){
            CommentItemAdapter imgAdapter = new CommentItemAdapter(this,bean.getAdditionalPost().getPostImages());
            rvAddImg.setLayoutManager(new WrapContentGridLayoutManager(this,4));
            rvAddImg.setItemAnimator(new DefaultItemAnimator());
            rvAddImg.setAdapter(imgAdapter);
        }else {
            rvAddImg.setVisibility(View.GONE);
        }
        // Without a reply the whole reply layout, text and date included, is hidden.
        if (bean.getReply()!=null){
            tvReplyComment.setText(bean.getReply().getPost());
            replyDate.setText(DateUtil.getHtoMinute1(bean.getReply().getPostCreateAt()));
        }else {
            rlReply.setVisibility(View.GONE);
        }

    }
}
