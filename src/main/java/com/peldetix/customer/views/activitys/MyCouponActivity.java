/*
 * Shows the user's coupons in three tabs, each a MyCouponFragment told which kind to show by a
 * "CouponType" argument of "1", "2" or "3". After building the tabs, it asks the server for the
 * count of each kind. dataCallBack then shows each non-zero count as a badge on the matching tab,
 * or toasts the server's error message.
 */
package com.peldetix.customer.views.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetix.customer.Constants;
import com.peldetix.customer.R;
import com.peldetix.customer.base.AbsBaseActivity;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.model.bean.ErrorBean;
import com.peldetix.customer.server.impl.GetCouponCountServerImpl;
import com.peldetix.customer.uitls.ToastUtil;
import com.peldetix.customer.uitls.Tools;
import com.peldetix.customer.views.fragments.MyCouponFragment;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MyCouponActivity extends AbsBaseActivity implements IViewCallBack{
	
	@BindView(R.id.img_left)
	ImageView mBack;
	@BindView(R.id.tv_topbar_title)
	TextView mTitle;
	@BindView(R.id.tl_nav) SegmentTabLayout mTab;
	@BindView(R.id.fl_content) FrameLayout flContent;
	/**
	 * Its answer comes back through dataCallBack with module "user_info" and
	 * SUB_Module.coupon_count.
	 */
	private GetCouponCountServerImpl getCouponCountServer = new GetCouponCountServerImpl(this, bindToLifecycle());
	private String[] mTitles = {"可使用", "已使用", "不可用"};
	private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
	private String json;


	protected void initViews(Bundle savedInstanceState) {
		// Optional extra, passed on only to the first tab and only when it is non-empty.
		json = getIntent().getStringExtra("json");
		mTitle.setText("优惠券");
		initFragments();
	}




	private void initFragments() {
		Fragment firstFragment = new MyCouponFragment();
		Fragment secondFragment = new MyCouponFragment();
		Fragment thirdFragment = new MyCouponFragment();
		Bundle OrderTypeA=new Bundle();
		OrderTypeA.putString("CouponType", "1");
		if(!TextUtils.isEmpty(json))
		OrderTypeA.putString("json", json);
		Bundle OrderTypeB=new Bundle();
		OrderTypeB.putString("CouponType", "2");
		Bundle OrderTypeC=new Bundle();
		OrderTypeC.putString("CouponType", "3");
		firstFragment.setArguments(OrderTypeA);
		secondFragment.setArguments(OrderTypeB);
		thirdFragment.setArguments(OrderTypeC);
		mFragments.add(firstFragment);
		mFragments.add(secondFragment);
        mFragments.add(thirdFragment);
		// The fragment order must match mTitles, since dataCallBack places badges by tab index 0,
		// 1 and 2.
		mTab.setTabData(mTitles, this, R.id.fl_content, mFragments);
		getCouponCountServer.getCouponCount();
	}

	


	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_coupon;
	}

	@OnClick({R.id.img_left})
	public void onViewClicked() {
		finish();
	}

	@Override
	public void dataCallBack(String result, String module,
			Constants.ModuleType.SUB_Module subModule) {
		try {
			JSONTokener jsonParser = new JSONTokener(result);
			// nextValue gives a JSONObject only for an object body. Any other body fails the cast,
			// and the catch below swallows that just as it swallows malformed text.
			JSONObject jsonObject= (JSONObject) jsonParser.nextValue();
			if(jsonObject.has("success")){
				if(module.equals("user_info")){
					if(subModule.equals(Constants.ModuleType.SUB_Module.coupon_count)){
						JSONObject successObj = jsonObject.optJSONObject("success");
						int available = successObj.optInt("available");
						int expired = successObj.optInt("expired");
						int consumed = successObj.optInt("consumed");
						// Zero counts leave the tab without a badge. Example: available 3,
						// consumed 0 and expired 1 put 3 on the first tab and 1 on the third.
						if(available!=0){
							mTab.showMsg(0, available);
						}
						if(consumed!=0){
							mTab.showMsg(1, consumed);
						}
						if(expired!=0){
							mTab.showMsg(2, expired);
						}
					}
				}
			}else{
				// Without "success", the body must hold "error", which is mapped to an ErrorBean
				// whose message is toasted. If "error" is missing, JSONException is thrown and
				// nothing is shown.
				Class<ErrorBean> c = ErrorBean.class;
				String errorStr = jsonObject.get("error").toString();
				ErrorBean error = (ErrorBean) Tools.getInstanceByJson(c, errorStr);
				ToastUtil.showMessage(error.getMessage());
			}
		} catch (JSONException | ClassCastException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showError(String error) {
		checkALogin(error);
	}
}
