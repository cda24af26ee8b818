/*
 * Posts a follow-up review for a product the user has already reviewed. On start it reads order,
 * merchant, SKU and product display data from the launching Intent, requests the first review by
 * id, and draws it when the my_commented reply reaches dataCallBack. Pictures the user takes or
 * picks are compressed, written to a file and uploaded, and each head reply adds the returned
 * ImageBean to the picture grid's adapter. Submitting sends the trimmed text plus the ids and exts
 * of the uploaded pictures. All three server objects answer through the one dataCallBack, told
 * apart by sub-module.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.CommentItemAdapter;
import com.peldetix.customer.adapter.CommentPicAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.ProductCommentBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.GetCommentedByProductServerImpl;
import com.peldetix.customer.server.impl.SubmintSecondCommentImpl;
import com.peldetix.customer.server.impl.UploadServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.NiceLog;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.widgets.WrapContentGridLayoutManager;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's listener so the picture grid can ask for a new picture through addPic.
 */
public class OrderPjAddActivity extends AbsBaseActivity implements IViewCallBack,CommentPicAdapter.GroupDelMemListener {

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
    @BindView(R.id.order_comment_finish)
    Button orderCommentFinish;
    @BindView(R.id.order_goods_comment_content)
    EditText orderGoodsCommentContent;
    @BindView(R.id.lv_comment)
    RecyclerView lvComment;
    @BindView(R.id.lv_add_comment)
    RecyclerView lvAddComment;
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.first_comment)
    TextView firstComment;

    /**
     * Id of the existing review, used only to load it through getCommentedByProduct.
     */
    private String id;
    /**
     * Filled from Intent extras in init; orderID, merchantID and skuID go into the follow-up
     * request, while spec, goodUrl and goodName are only displayed.
     */
    private String orderID,merchantID,skuID,spec,goodUrl,goodName;

    private GetCommentedByProductServerImpl getCommentedByProduct;
    private SubmintSecondCommentImpl submintSecondComment;
    private UploadServerImpl uploadServer;
    /**
     * Holds the uploaded pictures. A picture is sent with the follow-up only after its upload
     * reply has added it here, because generalImageParams reads this adapter's data list.
     */
    private CommentPicAdapter adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        init();
    }
    private void init(){
        mTitle.setText("追加评价");
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id = getIntent().getStringExtra("id");
        Intent intent = getIntent();
        orderID = intent.getStringExtra("orderID");
        merchantID = intent.getStringExtra("merchantID");
        skuID = intent.getStringExtra("skuID");
        spec = intent.getStringExtra("spec");
        goodUrl = intent.getStringExtra("good_url");
        goodName = intent.getStringExtra("good_name");
        // Each server object is tied to the activity lifecycle through bindToLifecycle and reports
        // to this activity's dataCallBack.
        submintSecondComment = new SubmintSecondCommentImpl(this,bindToLifecycle());
        getCommentedByProduct = new GetCommentedByProductServerImpl(this,bindToLifecycle());
        uploadServer = new UploadServerImpl(this,bindToLifecycle());
        // Starts loading the first review; the reply arrives under my_commented and is drawn by
        // initView.
        getCommentedByProduct.getCommentedByProduct(id);
        initAddRecyclerView();
    }

    private void initAddRecyclerView(){
        adapter = new CommentPicAdapter(this);
        adapter.setGroupDelListener(this);
        // Three columns for the user's new pictures; the first review's pictures use four.
        lvAddComment.setLayoutManager(new WrapContentGridLayoutManager(this,3));
        lvAddComment.setItemAnimator(new DefaultItemAnimator());
        lvAddComment.setAdapter(adapter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment_add;
    }

    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        NiceLog.e("[first-pj]"+result);
        if (subModule.equals(Constants.ModuleType.SUB_Module.second_comment)){
            // Plain substring test on the raw reply; a reply without "success" leaves the screen
            // open with no message.
            if (result.contains("success")){
                ToastUtil.showMessage("追评成功");
                finish();
            }
        }else if (subModule.equals(Constants.ModuleType.SUB_Module.my_commented)){
            GeneralParser<RespBean<ProductCommentBean>> parser = new GeneralParser<>();
            // The anonymous TypeToken keeps the full generic type RespBean<ProductCommentBean>
            // available to Gson at runtime.
            RespBean<ProductCommentBean> respBean = parser.parser(result, new TypeToken<RespBean<ProductCommentBean>>(){}.getType(),this);
            ProductCommentBean bean = respBean.getSuccess();
            initView(bean);
        }else if (subModule.equals(Constants.ModuleType.SUB_Module.head)){
            GeneralParser<RespBean<ImageBean>> parser = new GeneralParser<>();
            RespBean<ImageBean> bean = parser.parser(result,new TypeToken<RespBean<ImageBean>>() {}.getType(),this);
            // Only a parsed body with a success part adds a picture; otherwise the grid stays as
            // it was.
            if (bean!=null&&bean.getSuccess()!=null){
                ImageBean img = bean.getSuccess();
                adapter.addData(img);
            }
        }
    }

    /**
     * Fills the product header from the Intent extras and the rating, text and pictures from the
     * first review in bean.
     */
    private void initView(ProductCommentBean bean){
        Glide.with(this)
                .load(goodUrl)
                .error(R.mipmap.icon_default)
                .into(itemGoodsImg);
        itemGoodsName.setText(goodName);
        itemGoodsDesc.setText(spec);
        // The score comes as a string and is parsed to whole stars, e.g. "4" shows four stars.
        rb.setRating(Integer.valueOf(bean.getScore()));
        // Concatenating with "" turns a null post into the text "null" instead of throwing.
        firstComment.setText(""+bean.getPost().getPost());
        // With no first-review pictures the grid is hidden rather than left empty.
        if (bean.getPost().getPostImages()!=null&&bean.getPost().getPostImages().size()>0){
            CommentItemAdapter imgAdapter = new CommentItemAdapter(this,bean.getPost().getPostImages());
            lvComment.setLayoutManager(new WrapContentGridLayoutManager(this,4));
            lvComment.setItemAnimator(new DefaultItemAnimator());
            lvComment.setAdapter(imgAdapter);
        }else {
            lvComment.setVisibility(View.GONE);
        }
    }
    @Override
    public void showError(String error) {
        // Errors from all three requests end up in checkALogin.
        checkALogin(error);
    }

    @OnClick({2131755314, 2131755457})
    public void onViewClicked(View view) {
        // Only the finish button is handled; any other id falls through without action.
        switch (view.getId()) {
            case R.id.order_comment_finish:
                submitComment();
                break;
        }
    }

    private void submitComment(){
        // Trimmed first, so text made only of spaces counts as empty and shows the dialog instead
        // of submitting.
        String comment = orderGoodsCommentContent.getText().toString().trim();
        if (android.text.TextUtils.isEmpty(comment)){
            FastDialogUtils.getInstance().createSingleButtonDialog(this,"请填写评价");
            return;
        }
        // null when no picture has been uploaded.
        Map<String,String> map = generalImageParams();
        submintSecondComment.submitComment(orderID,merchantID,skuID,comment,map);
    }

    @Override
    public void addPic(View view) {
        // The first listener opens the camera with request code 0, the second opens the gallery
        // with request code 1; both results come back through onActivityResult.
        FastDialogUtils.getInstance().initHeadPopupWindow(this, view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 0);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 1);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // null for any other request code, a cancelled result or a failed load, and then nothing
        // is saved or uploaded.
        Bitmap bt = getBitmapFromActivityResult(requestCode, resultCode, data);
        // Name is the current time in whole seconds, e.g. 12345678 ms gives "12345".
        String name = String.valueOf(System.currentTimeMillis() / 1000);
        if (bt != null) {
            try {
                File fItm = Tools.bitmapTofile(bt, name);
                // The bitmap is recycled once written to the file, so it must not be used after
                // this line.
                bt.recycle();
                // The upload reply comes back to dataCallBack under head.
                uploadServer.upload(fItm, "public", name,"application/jpg");
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showMessage("图片保存失败");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Both request codes do the same work: load from the returned Uri, or, when there is none,
     * take the bitmap in the "data" extra, then compress with the limit 720. Exceptions while
     * loading are swallowed and give null.
     */
    public Bitmap getBitmapFromActivityResult(int requestCode,
                                              int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri == null) { // 某些机型没返回uri
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap photo = (Bitmap) bundle.get("data"); // get bitmap
                    return Tools.compressBitmap(photo, 720);
                }
            } else {
                try {
                    Bitmap image = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), uri);
                    if (image != null) {
                        return Tools.compressBitmap(image, 720);
                    }
                } catch (Exception e) {
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri == null) { // 某些机型没返回uri
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap photo = (Bitmap) bundle.get("data"); // get bitmap
                    return Tools.compressBitmap(photo, 720);
                }
            } else {
                try {
                    Bitmap image = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), uri);
                    if (image != null) {
                        return Tools.compressBitmap(image, 720);
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * Builds indexed form fields, e.g. two pictures give images[0].id, images[0].ext, images[1].id
     * and images[1].ext. Returns null, not an empty map, when there are no pictures.
     */
    private Map<String,String> generalImageParams(){
        List<ImageBean> postImages = adapter.getDatas();
        Map<String,String> params = new HashMap<>();
        if (postImages==null||postImages.size()==0){
            params =null;
        }else {
            for (int i = 0;i<postImages.size();i++){
                params.put("images["+i+"].id",postImages.get(i).getId());
                params.put("images["+i+"].ext",postImages.get(i).getExt());
            }
        }
        return params;
    }


}
