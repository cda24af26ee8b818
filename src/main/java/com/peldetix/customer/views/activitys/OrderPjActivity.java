/*
 * Shows one ordered item and lets the customer rate it, write a review and attach pictures, then
 * submits the review and shows the points it earned. initViews reads the order data from the
 * launching intent, fills the header views and builds two server helpers that report back through
 * dataCallBack. Adding a picture goes through addPic and then onActivityResult, which turns the
 * result into a bitmap, writes it to a file and uploads it; a reply on the head submodule adds an
 * ImageBean to the adapter. submitComment sends the text, the score and the adapter's images as
 * indexed parameters, and its reply either opens the points dialog or toasts an error.
 */
package com.peldetix.customer.views.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.adapter.CommentPicAdapter;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.impl.SubmitFirstCommentImpl;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Serves as the callback for both server helpers and as the picture adapter's listener, so server
 * replies and add-picture requests all arrive in this activity.
 */
public class OrderPjActivity extends AbsBaseActivity implements IViewCallBack, CommentPicAdapter.GroupDelMemListener {
    @BindView(R.id.img_left)
    ImageView back;
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.item_goods_img)
    ImageView itemGoodsImg;
    @BindView(R.id.item_goods_name)
    TextView itemGoodsName;
    @BindView(R.id.item_goods_number)
    TextView itemGoodsNumber;
    @BindView(R.id.item_goods_desc)
    TextView itemGoodsDesc;
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.order_goods_comment_content)
    EditText orderGoodsCommentContent;
    @BindView(R.id.order_comment_finish)
    Button orderCommentFinish;
    @BindView(R.id.lv_comment)
    RecyclerView lvComment;
    private SubmitFirstCommentImpl submitFirstComment;

    private String skuID;
    /**
     * Score sent when the rating bar truncates to 0.
     */
    private int defaultStar = 5;
    private UploadServerImpl uploadServer;
    private CommentPicAdapter adapter;
    private String orderImg;
    private String orderName;
    private String orderNum;
    private String merchantID;
    private String orderID;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("评价");
        // All six extras are read as strings; the two ids and the SKU are sent with the review,
        // while image, name and count only fill the header.
        orderID=getIntent().getStringExtra("orderID");
        merchantID=getIntent().getStringExtra("merchantID");

        skuID=getIntent().getStringExtra("sku_id");
        orderImg=getIntent().getStringExtra("img_url");
        orderName=getIntent().getStringExtra("order_name");
        orderNum=getIntent().getStringExtra("order_num");

        // The default icon shows while the image loads and also when the URL fails to load.
        Glide.with(this).load(orderImg).error(R.mipmap.icon_default).placeholder(R.mipmap.icon_default).into(itemGoodsImg);
        itemGoodsName.setText(orderName);
        itemGoodsNumber.setText("X"+orderNum);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both helpers take this activity as their IViewCallBack, so their replies arrive in
        // dataCallBack; each also gets a lifecycle binding from the base class.
        submitFirstComment = new SubmitFirstCommentImpl(this, bindToLifecycle());
        uploadServer=new UploadServerImpl(this, bindToLifecycle());

        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter=new CommentPicAdapter(this);
        adapter.setGroupDelListener(this);
        // Three pictures per row. The adapter keeps the uploaded ImageBeans that
        // generalImageParams reads at submit time, and this activity, as its GroupDelMemListener,
        // supplies addPic.
        lvComment.setLayoutManager(new WrapContentGridLayoutManager(this, 3));
        lvComment.setItemAnimator(new DefaultItemAnimator());
        lvComment.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    private void submitComment() {
        // Trimmed, so a review of only spaces counts as empty and is refused with a dialog before
        // anything is sent.
        String comment = orderGoodsCommentContent.getText().toString().trim();
        // The float rating is truncated: 3.5 stars become 3, and 0.5 becomes 0, which the check
        // below turns into defaultStar, 5.
        long score = (long) rb.getRating();

        if (TextUtils.isEmpty(comment)) {
            FastDialogUtils.getInstance().createSingleButtonDialog(this, "请填写评价");
            return;
        }
        if (score == 0)
            score = defaultStar;

        // Null when no picture was added; it is passed on as is.
        Map<String,String> map=generalImageParams();
        submitFirstComment.submitComment(orderID,skuID,merchantID,String.valueOf(score),comment,map);
    }

    @OnClick({R.id.img_left, R.id.order_comment_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.order_comment_finish:
                submitComment();
                break;
        }
    }

    @Override
    public void dataCallBack(final String result, String module, Constants.ModuleType.SUB_Module subModule) {
        NiceLog.e("[first-pj]"+result);
        // head: a picture upload reply. The parsed image is added to the adapter only when the
        // response carries a success body; otherwise nothing changes.
        if(subModule.equals(Constants.ModuleType.SUB_Module.head)) {
            GeneralParser<RespBean<ImageBean>> parser=new GeneralParser<>();
            final RespBean<ImageBean> bean=parser.parser(result,new TypeToken<RespBean<ImageBean>>(){}.getType(),this);
            if(bean!=null&&bean.getSuccess()!=null) {
                ImageBean img=bean.getSuccess();
                adapter.addData(img);
            }
        }else if (subModule.equals(Constants.ModuleType.SUB_Module.first_comment)) {
             // Success is judged by the substring "success" anywhere in the raw text, not by
             // parsing it.
             if(result.contains("success")){
                 // runOnUiThread puts the toast and the dialog on the UI thread whatever thread
                 // delivers the reply.
                 runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         ToastUtil.showMessage("评价成功");
                         try {
                             String point="0";
                             // Points default to "0"; when the text mentions meta,
                             // meta.points_received is read. If meta is then absent or not an
                             // object, the JSONException skips the dialog, so the activity stays
                             // open after the toast.
                             if(result.contains("meta")) {
                                 JSONTokener jsonParser = new JSONTokener(result);
                                 JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
                                 point=jsonObj.getJSONObject("meta").getString("points_received");
                             }
                             showPharmacyPop(point);
                         } catch (JSONException | ClassCastException e) {
                             e.printStackTrace();
                         }
                     }
                 });
             }else {
                 // Reads the "error" object into ErrorBean and toasts its message. A parse failure
                 // is logged and a general failure message is toasted.
                 try {
                     Class<ErrorBean> c=ErrorBean.class;
                     JSONTokener jsonParser = new JSONTokener(result);
                     JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
                     // get("error") throws JSONException when the key is absent, which lands in
                     // the catch below.
                     String errorStr=jsonObj.get("error").toString();
                     ErrorBean error=(ErrorBean) Tools.getInstanceByJson(c,errorStr);
                     ToastUtil.showMessage(error.getMessage());
                 } catch (JSONException | ClassCastException e) {
                     e.printStackTrace();
                     ToastUtil.showMessage("评价失败");
                 }
             }
        }
    }

    @Override
    public void showError(String error) {
        // Error text is handed unchanged to checkALogin from the base class.
        checkALogin(error);
    }
    @Override
    public void addPic(View view) {
        // The first listener starts the camera with request code 0, the second the gallery picker
        // with 1; getBitmapFromActivityResult tells the two apart by these codes.
        FastDialogUtils.getInstance().initHeadPopupWindow(this,view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 0);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bt = getBitmapFromActivityResult(requestCode, resultCode, data);
        // Seconds since the epoch, as text, serve as both file name and upload name, so two
        // pictures taken within the same second get the same name.
        String name = String.valueOf(System.currentTimeMillis() / 1000);
        if (bt != null) {
            File fItm = null;
            try {
                fItm = Tools.bitmapTofile(bt, name);
                // Recycled once written to the file; only the file is uploaded, and the bitmap
                // must not be drawn after this.
                bt.recycle();
                // The upload reply comes back through dataCallBack.
                uploadServer.upload(fItm,"public",name,"application/jpg");
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showMessage("图片上传失败");
            }
        }
        // Runs for every result, including cancelled ones that yield no bitmap.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns a compressed bitmap for a successful camera or gallery result, or null otherwise.
     * Read failures are reported with a toast and also give null. When there is no URI, the picture is taken
     * from the "data" extra instead.
     */
    public Bitmap getBitmapFromActivityResult(int requestCode, int resultCode, Intent data) {
        // request code 0: camera, 1: gallery
        if (0 == requestCode && RESULT_OK == resultCode && data != null) {
            Uri uri = data.getData();
            if (uri == null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap photo = (Bitmap) bundle.get("data"); //get bitmap
                    return Tools.compressBitmap(photo, 720);
                }
            } else {
                try {
                    Bitmap image = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    if (image != null) {
                        return Tools.compressBitmap(image, 720);
                    }
                } catch (Exception e) {
                    ToastUtil.showMessage("图片读取失败");
                }
            }
        } else if (1 == requestCode && RESULT_OK == resultCode && data != null) {
            Uri uri = data.getData();
            if (uri == null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap photo = (Bitmap) bundle.get("data"); //get bitmap
                    return Tools.compressBitmap(photo, 720);
                }
            } else {
                try {
                    Bitmap image = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    if (image != null) {
                        return Tools.compressBitmap(image, 720);
                    }
                } catch (Exception e) {
                    ToastUtil.showMessage("图片读取失败");
                }
            }
        }
        return null;
    }

    private Map<String,String> generalImageParams(){
        List<ImageBean> postImages=adapter.getDatas();
        Map<String, String> params=new HashMap<>();

        // No pictures gives a null map rather than an empty one. With two pictures the map holds
        // images[0].id, images[0].ext, images[1].id and images[1].ext.
        if(postImages==null||postImages.size()==0)params=null;
        else {
            for (int i = 0; i < postImages.size(); i++) {
                params.put("images[" + i + "].id", postImages.get(i).getId());
                params.put("images[" + i + "].ext", postImages.get(i).getExt());
            }
        }
        return params;
    }
    private void showPharmacyPop(String point) {
        View view = this.getLayoutInflater().inflate(R.layout.dialog_gf_layout, null);
        Button btGo = (Button) view.findViewById(R.id.bt_go_shop);
        TextView tvPoint = (TextView) view.findViewById(R.id.tv_available);


        // A null or empty point count is shown as 0.
        if(point!=null&&!point.equals("")) tvPoint.setText(point);
        else tvPoint.setText("0");

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this, R.style.app_transparent_dialog);
        final AlertDialog dialog = builder.create();
        // Neither back nor an outside touch closes the dialog, so its button is the only way out,
        // and that button also finishes the activity.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        btGo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();

            }
        });
        dialog.show();

        Window window = dialog.getWindow();
        // The content view is set after show(), because AlertDialog builds its own content when
        // first shown and would replace a view set earlier.
        window.setContentView(view);
    }


}
