/*
 * Drives the signed-in user's profile screen. It shows the cached name and avatar, a blurred copy
 * of the avatar as the header background, the points balance and badge counts for favorites,
 * orders and pending reviews, and routes taps to related screens. When the fragment becomes
 * visible, getInternetData fires five server requests; their replies return to dataCallBack, which
 * dispatches on module and sub-module to update views and SharedUtils. Changing the avatar runs
 * the camera or gallery, then onActivityResult writes the image to a file and uploads it. The
 * upload reply leads to changeHead and a reload of both avatar views.
 */
package com.peldetix.customer.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.CustApplication;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseFragment;
import com.peldetix.customer.callback.ITokenCallBack;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.ScoreBean;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.model.bean.ImageBean;
import com.peldetix.customer.model.bean.RespBean;
import com.peldetix.customer.server.biz.FavoriteServer;
import com.peldetix.customer.server.impl.ChangeHeadServerImpl;
import com.peldetix.customer.server.impl.GetIntegrationServerImpl;
import com.peldetix.customer.server.impl.RongTokenServerImpl;
import com.peldetix.customer.server.impl.UploadServerImpl;
import com.peldetix.customer.server.parser.GeneralParser;
import com.peldetix.customer.uitls.FastDialogUtils;
import com.peldetix.customer.uitls.SharedUtils;
import com.peldetix.customer.uitls.TextUtils;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.activitys.FavoriteActivity;
import com.peldetix.customer.views.activitys.MyAddressActivity;
import com.peldetix.customer.views.activitys.MyCouponActivity;
import com.peldetix.customer.views.activitys.MyOrderActivity;
import com.peldetix.customer.views.activitys.MyShareActivity;
import com.peldetix.customer.views.activitys.PinJiaDisplayActivity;
import com.peldetix.customer.views.activitys.SettingActivity;
import com.peldetix.customer.views.activitys.SiginRecordeActivity;
import com.peldetix.customer.views.activitys.UserInfoActivity;
import com.peldetix.customer.views.activitys.WalletActivity;
import com.peldetix.customer.views.widgets.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.IOException;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.internal.FastBlur;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Acts as the IViewCallBack for every server object it creates, so replies come back to
 * dataCallBack and errors to showError; it is also the ITokenCallBack for the chat token.
 */
public class MineFragment extends AbsBaseFragment implements IViewCallBack, ITokenCallBack {

    /**
     * Badge for reviews still to write; hidden when the value is missing, empty or "0".
     */
    @BindView(R.id.pj_num)
    TextView tvPjNum;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @BindView(R.id.person_center_change_head)
    CircleImageView headImg;
    @BindView(R.id.person_center_name)
    TextView personCenterName;
    @BindView(R.id.person_center_jf)
    TextView personCenterJf;
    @BindView(R.id.person_center_change_message)
    TextView personCenterChangeMessage;

    @BindView(R.id.article_num)
    TextView tvArticleNum;

    @BindView(R.id.good_num)
    TextView tvGoodNum;
    /**
     * Shows pending plus failed orders as one number, hidden when the sum is zero.
     */
    @BindView(R.id.pending_num)
    TextView tvPendNum;
    /**
     * Shows success plus shipped plus arrived orders as one number, hidden when the sum is zero.
     */
    @BindView(R.id.success_num)
    TextView tvSuccessNum;
    /**
     * Holds the Glide-blurred avatar and is also the source image that appBlur copies from.
     */
    @BindView(R.id.person_center_background_one)
    ImageView personCenterBackgroundOne;
    /**
     * Receives the scaled-down blurred bitmap from blur as its background.
     */
    @BindView(R.id.person_center_background_two)
    LinearLayout personCenterBackgroundTwo;

    @BindView(R.id.person_center_my_order_all)
    RelativeLayout personCenterMyOrderAll;
    @BindView(R.id.person_center_order_dfk)
    LinearLayout personCenterOrderDfk;
    @BindView(R.id.person_center_order_dsh)
    LinearLayout personCenterOrderDsh;
    @BindView(R.id.person_center_order_dpj)
    LinearLayout personCenterOrderDpj;
    @BindView(R.id.person_center_order_sh)
    LinearLayout personCenterOrderSh;
    @BindView(R.id.person_center_yhj)
    LinearLayout personCenterYhj;
    @BindView(R.id.person_center_wdjf)
    LinearLayout personCenterWdjf;
    @BindView(R.id.person_center_address_sh)
    LinearLayout personCenterAddressSh;
    @BindView(R.id.person_center_setting)
    LinearLayout personCenterSetting;
    private UploadServerImpl uploadServer;
    private ChangeHeadServerImpl changeHeadServer;
    private GetIntegrationServerImpl getIntegrationServer;
    private RongTokenServerImpl rongTokenServer;
    private Bitmap bitmap;
    /**
     * Truncated points balance as text, set by the integration reply and passed to WalletActivity;
     * it stays null until that reply has arrived.
     */
    private String scoreFen;
    private FavoriteServer favoriteServer;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_person_center;
    }

    /**
     * Left empty because data loads from onResume and onHiddenChanged instead.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Creates the server objects before any request can run; getInternetData uses all of them, so
     * they must be set before onResume or onHiddenChanged reach it.
     */
    @Override
    protected void finishCreateView(Bundle state) {
        // Each server gets this fragment as its callback plus the binding from bindToLifecycle.
        favoriteServer = new FavoriteServer(this, bindToLifecycle());
        getIntegrationServer = new GetIntegrationServerImpl(this, bindToLifecycle());
        uploadServer = new UploadServerImpl(this, bindToLifecycle());
        changeHeadServer = new ChangeHeadServerImpl(this, bindToLifecycle());
        rongTokenServer = new RongTokenServerImpl(this, bindToLifecycle());
        // Name and avatar come from the cached preferences only when the login flag is set.
        if (""!= SharedUtils.getInstance().getUserName() && SharedUtils.getInstance().getLoginFlag()){
            personCenterName.setText(SharedUtils.getInstance().getUserName());
        }
        if (""!= SharedUtils.getInstance().getUserHeader() && SharedUtils.getInstance().getLoginFlag()){
            Glide.with(getActivity()) .load(SharedUtils.getInstance().getUserHeader()) .error(R.mipmap.icon_default) .into(headImg);
            // The same URL is loaded twice: sharp into the round view and blurred with radius 5
            // into the header background.
            Glide.with(getActivity()) .load(SharedUtils.getInstance().getUserHeader()).error(R.mipmap.icon_default).bitmapTransform(new BlurTransformation(getContext(), 5)).into(personCenterBackgroundOne);
        }

    }
    /**
     * Runs appBlur only for a message whose data holds the marker string under "value"; every
     * message must carry that key, since equals is called on the result directly.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.getData().getString("value").equals("JZTXBJ")) {
                appBlur();
            }
        }
    };

    private void appBlur() {
        // Waits for the next pre-draw pass so both views are laid out and measured before their
        // sizes and pixels are read.
        personCenterBackgroundOne.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removes itself first so the blur runs once rather than on every frame.
                        personCenterBackgroundOne.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The drawing cache gives the image view's rendered pixels as a Bitmap to
                        // feed into blur.
                        personCenterBackgroundOne.buildDrawingCache();
                        Bitmap bmp = personCenterBackgroundOne.getDrawingCache();
                        blur(bmp, personCenterBackgroundTwo);
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                });
    }

    /**
     * Blurs by shrinking: bkg is drawn into a bitmap one eighth of the view's measured size, that
     * small bitmap is blurred with radius 2, and the result is set as the view's stretched
     * background. For a 1080 by 400 view the overlay is 135 by 50 pixels. Both measured sizes must
     * be at least 8, since smaller ones truncate to 0 and createBitmap rejects a zero size.
     */
    private void blur(Bitmap bkg, View view) {
        float radius = 2;
        float scaleFactor = 8;
        Log.e("TAG",view.getMeasuredWidth()+"-----"+view.getMeasuredHeight());
        Bitmap overlay = Bitmap.createBitmap((int)(view.getMeasuredWidth() / scaleFactor),
               (int) (view.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Translating by the view's scaled left and top lines up the part of bkg that lies under
        // the view with the overlay's origin; the scale then shrinks the drawing by the same
        // factor.
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscaled copy instead of dropping pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);

        // A small radius on the shrunken bitmap acts as a much wider blur once stretched back to
        // full size, at far less cost.
        overlay = FastBlur.blur(overlay, (int) radius, true);
        view.setBackground(new BitmapDrawable(getResources(), overlay));
    }

    @OnClick({R.id.person_center_change_message, R.id.person_center_change_head,
            R.id.person_center_my_order_all, R.id.person_center_order_dfk,
            R.id.person_center_order_dsh, R.id.person_center_order_dpj,
            R.id.person_center_order_sh, R.id.person_center_yhj, R.id.person_center_wdjf, R.id.person_center_wdzj,
            R.id.person_center_wdfx, R.id.person_center_address_sh, R.id.person_center_setting, R.id.ll_good_icon, R.id.ll_article_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_center_change_message:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.person_center_change_head:
                // Opens a popup anchored to the avatar with two actions: the first starts the
                // camera with request code 0, the second the gallery picker with request code 1.
                // getBitmapFromActivityResult accepts only these two codes.
                FastDialogUtils.getInstance().initHeadPopupWindow(getActivity(), headImg,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                startActivityForResult(intent, 0);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(i, 1);
                            }
                        });
                break;
            case R.id.ll_good_icon:
                // The "icon" extra is 0 here and 1 for the article row, so FavoriteActivity can
                // tell which entry was tapped.
                startActivity(new Intent(getActivity(), FavoriteActivity.class).putExtra("icon",0));
                break;
            case R.id.ll_article_icon:
                startActivity(new Intent(getActivity(), FavoriteActivity.class).putExtra("icon",1));
                break;
            case R.id.person_center_my_order_all:
                // Order type strings "0", "1" and "2" reach MyOrderActivity as "itemId"; the
                // review and after-sale entries open other screens instead.
                ToOrderDetail("0");
                break;
            case R.id.person_center_order_dfk:
                ToOrderDetail("1");
                break;
            case R.id.person_center_order_dsh:
                ToOrderDetail("2");
                break;
            case R.id.person_center_order_dpj:
                startActivity(new Intent(getContext(), PinJiaDisplayActivity.class));
                break;
            case R.id.person_center_order_sh:
                // Opens a customer-service chat through RongIM with the given service id and
                // title.
                RongIM.getInstance().startCustomerServiceChat(getActivity(), "KEFU_SERVICE_ID_PLACEHOLDER", "客服", null);
                break;
            case R.id.person_center_yhj:
                startActivity(new Intent().setClass(getActivity(), MyCouponActivity.class));
                break;
            case R.id.person_center_wdjf:
                // scoreFen is null if the integration reply has not arrived yet.
                startActivity(new Intent(getActivity(), WalletActivity.class).putExtra("score", scoreFen));
                break;
            case R.id.person_center_wdzj:
                startActivity(new Intent(getActivity(), SiginRecordeActivity.class));
                break;
            case R.id.person_center_wdfx:
                startActivity(new Intent(getActivity(), MyShareActivity.class));
                break;
            case R.id.person_center_address_sh:
                startActivity(new Intent(getActivity(), MyAddressActivity.class));
                break;
            case R.id.person_center_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Turns a camera or gallery result into a compressed Bitmap. It returns null for any other
     * request code, a result other than RESULT_OK, missing data or a failed load. Both codes
     * follow the same path: with no Uri it reads the "data" extra, where a camera capture places a
     * thumbnail; otherwise it loads the full image through the content resolver. Every returned
     * bitmap passes through Tools.compressBitmap with 720.
     */
    public Bitmap getBitmapFromActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri == null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap photo = (Bitmap) bundle.get("data");

                    return Tools.compressBitmap(photo, 720);
                }
            } else {
                try {
                    Bitmap image = MediaStore.Images.Media.getBitmap(
                            getActivity().getContentResolver(), uri);

                    if (image != null) {
                        return Tools.compressBitmap(image, 720);
                    }
                } catch (Exception e) {

                }
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri == null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap photo = (Bitmap) bundle.get("data");

                    return Tools.compressBitmap(photo, 720);
                }
            } else {
                try {
                    Bitmap image = MediaStore.Images.Media.getBitmap(
                            getActivity().getContentResolver(), uri);
                    if (image != null) {
                        return Tools.compressBitmap(image, 720);
                    }
                } catch (Exception e) {
                }
            }
        }

        // Reached on cancel, unmatched codes, a missing Bundle or any exception while loading.
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every activity result, so bt is null for unrelated requests and nothing is
        // uploaded.
        Bitmap bt = getBitmapFromActivityResult(requestCode, resultCode, data);

        // The file name is the current time in whole seconds, so 1234567 ms gives "1234"; two
        // images picked within the same second share a name.
        String name = String.valueOf(System.currentTimeMillis() / 1000);
        File fItm;
        if (bt != null) {
            try {
                fItm = Tools.bitmapTofile(bt, name);
                // The bitmap is recycled once written, because only the file is used afterwards.
                bt.recycle();
                // The upload runs asynchronously; if writing the file fails, a toast is shown and
                // the upload is skipped.
                uploadServer.upload(fItm, "public", name, "application/jpg");
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showMessage("图片保存失败");
            }
        }
        // Super is called for every result, whether or not an upload happened.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Starts MyOrderActivity with the order type in a Bundle under "itemId"; getActivity() must be
     * non-null, so this only works while the fragment is attached.
     */
    private void ToOrderDetail(String type) {

        Intent inatent = new Intent(getActivity(), MyOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("itemId", type);
        inatent.putExtras(bundle);
        getActivity().startActivity(inatent);

    }
    // 返回结果
    @Override
    public void dataCallBack(String result, String module, Constants.ModuleType.SUB_Module subModule) {
        // Routes every server reply. A body containing "success" anywhere is treated as a result
        // and dispatched on module and sub-module; any other body is read as an error holding an
        // "error" object. Module "user_info" covers avatar upload, avatar change and points, while
        // module "info" covers favorite, order and review counts read straight from the JSON.
        if (result.contains("success")) {
            // Only the "info" branch uses this tokenizer; the user_info branches parse with
            // GeneralParser.
            JSONTokener jsonTokener = new JSONTokener(result);
            if (module.equals("user_info")) {
                if (subModule.equals(Constants.ModuleType.SUB_Module.head)) {
                    // Avatar upload reply: its image id and extension are combined into the
                    // picture URL.
                    GeneralParser<RespBean<ImageBean>> parser = new GeneralParser<>();
                    RespBean<ImageBean> bean = parser.parser(result,
                            new TypeToken<RespBean<ImageBean>>() {
                            }.getType(),
                            this);
                    if (bean != null) {
                        if (bean.getSuccess() == null) {
                            return;
                        } else {
                            ImageBean img = bean.getSuccess();
                            String url = "";
                            if (img != null) {
                                url = TextUtils.buildPicPath(img.getId(), img.getExt());
                            }
                            // Registers the new image as the account avatar; the id must parse as
                            // a long, or Long.parseLong throws NumberFormatException.
                            changeHeadServer.changeHead(Long.parseLong(img.getId()),
                                    img.getExt());
                            // Caches the URL, then reloads the sharp and blurred avatars; the
                            // blurred load reads the URL back from SharedUtils.
                            SharedUtils.getInstance().setUserHeader(url);
                            Glide.with(getActivity()) .load(url) .error(R.mipmap.icon_default) .into(headImg);
                            Glide.with(getActivity()) .load(SharedUtils.getInstance().getUserHeader()).error(R.mipmap.icon_default).bitmapTransform(new BlurTransformation(getContext(), 5)).into(personCenterBackgroundOne);

                        }

                    }
                } else if (subModule.equals(Constants.ModuleType.SUB_Module.portrait_change)) {
                    // Avatar change reply: the confirmation toast appears only when the success
                    // payload is non-null.
                    GeneralParser<RespBean<String>> parser = new GeneralParser<>();
                    RespBean<String> bean = parser.parser(result,
                            new TypeToken<RespBean<String>>() {
                            }.getType(),
                            this);
                    if (bean != null) {
                        if (bean.getSuccess() == null) {
                            return;
                        } else {
                            Toast.makeText(getActivity(), "头像修改成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }else if (subModule.equals(Constants.ModuleType.SUB_Module.integration)){

                    RespBean<ScoreBean> respBean = (RespBean<ScoreBean>) new GeneralParser<RespBean<ScoreBean>>()
                            .parser(result,
                                    new TypeToken<RespBean<ScoreBean>>() {
                                    }.getType(),
                                    this);

                    // The balance is truncated, not rounded: 125.9 shows "积分 125" and stores "125"
                    // in both SharedUtils and scoreFen. A reply with no payload blanks the number.
                    if (result.contains("success") && respBean != null && respBean.getSuccess() != null) {
                        double fen =   respBean.getSuccess().getBalance();
                        SharedUtils.getInstance().setScore(String.valueOf((int) fen));
                        personCenterJf.setText("积分 " + (int) fen);
                        scoreFen = String.valueOf((int) fen);
                    } else {
                        personCenterJf.setText("积分     ");
                    }
                } 
            } else if (module == "info") {

                try {
                    // Count replies are read with org.json; getJSONObject("success") throws
                    // JSONException when the key is missing, and the catch below only prints it.
                    JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();

                                        // Favorite counts arrive as strings; isZero shows "0"
                                        // rather than hiding the view when a count is missing or
                                        // zero.
                                        if (subModule == Constants.ModuleType.SUB_Module.favorite_count) {
                                            String productNum = jsonObject.getJSONObject("success").optString
                                                    ("product");
                                            String topicNum = jsonObject.getJSONObject("success").optString("topic");

                                            isZero(productNum,tvGoodNum);
                                            isZero(topicNum,tvArticleNum);

                                        } else if (subModule == Constants.ModuleType.SUB_Module.order_count) {
                                            // optInt yields 0 for missing fields, so absent order
                                            // states add nothing to the sums.
                                            int pendingNum = jsonObject.getJSONObject("success").optInt("pending");
                                            int failNum = jsonObject.getJSONObject("success").optInt("failed");
                                            int successNum = jsonObject.getJSONObject("success").optInt("success");
                                            int shippedNum = jsonObject.getJSONObject("success").optInt("shipped");
                                            int arrivedNum = jsonObject.getJSONObject("success").optInt("arrived");
                                            // Pending 2 and failed 1 show "3" on the pending
                                            // badge; a zero total hides the badge.
                                            isIntEmpty(tvPendNum,pendingNum,failNum);
                                            isIntEmpty(tvSuccessNum,successNum,shippedNum,arrivedNum);

                                        } else if (subModule == Constants.ModuleType.SUB_Module.pj_count) {
                                            // Reviews to write; isStringEmpty hides the badge for
                                            // a missing value or "0".
                                            String waitPost = jsonObject.getJSONObject("success").optString("pending");
                                            isStringEmpty(tvPjNum,waitPost);
                                        }



                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Error body: the "error" value is turned into an ErrorBean by Tools.getInstanceByJson
            // and its message is toasted. A body that is not a JSON object, or lacks "error",
            // throws and is only printed.
            try {
                Class<ErrorBean> clazz = ErrorBean.class;
                JSONTokener jsonParser = new JSONTokener(result);
                JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
                String errorStr = jsonObject.get("error").toString();

                ErrorBean error = (ErrorBean) Tools.getInstanceByJson(clazz, errorStr);
                ToastUtil.showMessage(error.getMessage());
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(String error) {
        checkLogin(error);
    }

    /**
     * 根据提供的数值判断是否为空，若均为零则隐藏控件
     * @param tv
     * @param nums
     */

    private void isIntEmpty(TextView tv, int... nums) {
        // Sums all counts first, so the view hides only when the total is zero; counts 0 and 4
        // show "4".
        int num = 0;

        for (int i : nums) {
            num += i;
        }
        if (num == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(num));
        }
    }

    private void isStringEmpty(TextView tv, String value) {
        // Only the exact strings "" and "0" count as empty; any other text, "00" included, is
        // shown as it is.
        if (value == null || "".equals(value) || "0".equals(value)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(value);
        }
    }

    private void isZero(String value, TextView tv) {
        // Unlike the other helpers, this one never hides the view; a missing or empty value
        // displays as "0".
        if (value == null  || "".equals(value)|| "0".equals(value)) {
            tv.setText("0");
        } else {
            tv.setText(value);
        }
    }

    /**
     * Starts true, so onResume skips loading until onHiddenChanged reports the fragment shown.
     * After that it tracks the last hidden state, so a resume while visible reloads data.
     */
    private boolean isHideState=true;
    @Override
    public void onResume() {
        super.onResume();

        if (!isHideState) {
            getInternetData();
        }

        // Repeated on every resume so name and avatar edits made in other screens show on return.
        if (""!= SharedUtils.getInstance().getUserName() && SharedUtils.getInstance().getLoginFlag()){
            personCenterName.setText(SharedUtils.getInstance().getUserName());
        }
        if (""!= SharedUtils.getInstance().getUserHeader() && SharedUtils.getInstance().getLoginFlag()){
            Glide.with(getActivity()) .load(SharedUtils.getInstance().getUserHeader()) .error(R.mipmap.icon_default) .into(headImg);
            Glide.with(getActivity()) .load(SharedUtils.getInstance().getUserHeader()).error(R.mipmap.icon_default).bitmapTransform(new BlurTransformation(getContext(), 5)).into(personCenterBackgroundOne);
        }else {
            // Loading an empty path makes Glide fall back to the error drawable, resetting both
            // views to the default icon when logged out or when no avatar is cached.
            Glide.with(getActivity()) .load("") .error(R.mipmap.icon_default) .into(headImg);
            Glide.with(getActivity()) .load("").error(R.mipmap.icon_default).bitmapTransform(new BlurTransformation(getContext(), 5)).into(personCenterBackgroundOne);
        }
    }

    @Override
    public void tokenCallBack(String bean) {
        rongConnect(bean);
    }

    private void rongConnect(String bean) {
        // The token comes from SharedUtils rather than from the argument handed to tokenCallBack.
        String rongToken = SharedUtils.getInstance().getRongToken();
        String packageName = getActivity().getApplicationInfo().packageName;
        String curProcessName = CustApplication.getInstance().getCurProcessName(getActivity().getApplicationContext());
        // Connect only from the main process
        if (packageName.equals(curProcessName)) {
            // The callbacks only write to the log, and onError has no body.
            RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {

                @Override

                public void onTokenIncorrect() {

                    Log.d("LoginActivity", "--onTokenIncorrect");

                }

                @Override

                public void onSuccess(String userid) {

                    Log.d("LoginActivity", "--onSuccess" + userid);

                }

                @Override

                public void onError(RongIMClient.ErrorCode errorCode) {
                }

            });

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records the state for onResume; becoming visible reloads all server data.
        isHideState=hidden;
        if (!hidden) {
            getInternetData();
        }
    }

    private void getInternetData() {
        // Five independent requests go out. Their replies arrive asynchronously through this
        // fragment's callbacks in whatever order they complete, and each branch of dataCallBack
        // updates only its own views.
        getIntegrationServer.getIntegration();
        rongTokenServer.rongToken();
        favoriteServer.getFavoriteCount();
        favoriteServer.getOrderCount();
        favoriteServer.getPJCount();
    }
}
