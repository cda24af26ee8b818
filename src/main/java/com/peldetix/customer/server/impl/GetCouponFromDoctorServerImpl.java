/*
 * Claims or fetches a coupon tied to a doctor through one of two endpoints and passes the raw
 * string reply to a view callback. getCouponFromDoctor calls GetCouponFromDoctorApi with a doctor
 * user id. getCouponFromDoctorOld calls GetCouponFromDoctorOldApi with a path and an id. Both
 * methods follow the same sequence. They bind to the caller's lifecycle, perform the call on the
 * IO scheduler, and deliver on the main thread. Results go to dataCallBack and errors go to
 * showError, and each subscription is registered with the base class. The two methods share the
 * callback and transformer fields and report under identical tags.
 */
package com.peldetix.customer.server.impl;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.IGetCouponFromDoctorServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.GetCouponFromDoctorApi;
import com.peldetix.customer.server.api.GetCouponFromDoctorOldApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCouponFromDoctorServerImpl extends BaseServerImpl implements IGetCouponFromDoctorServer {
    /**
     * Shared by both methods. A null value suppresses delivery for either request.
     */
    private IViewCallBack mCallBack;
    /**
     * Applied to both request streams, so each ends with the same bound lifecycle.
     */
    private LifecycleTransformer bind;

    public GetCouponFromDoctorServerImpl(IViewCallBack callBack, LifecycleTransformer bind) {
        this.mCallBack = callBack;
        this.bind = bind;
    }


    @Override
    public void getCouponFromDoctor(String doctorUserID) {
        // doctorUserID is forwarded unchanged. The call runs on the IO scheduler and its callbacks
        // run on the main thread.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(GetCouponFromDoctorApi.class, "http://v1.shop.example/")
                .getCouponFromDoctor(doctorUserID)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // getMessage may be null, and that is forwarded to showError as it is.
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // Reported as "user_info" with coupon_from_doctor, which is the same
                            // pair getCouponFromDoctorOld uses, so the receiver cannot tell from
                            // these values which method answered.
                            mCallBack.dataCallBack(result, "user_info", Constants.ModuleType.SUB_Module.coupon_from_doctor);
                        }
                    }
                });
        // Registered after subscribe, so the request is already running.
        addSubscription(subscription);
    }

    @Override
    public void getCouponFromDoctorOld(String path, String id) {
        // Uses a separate API interface that takes a path and an id, but its method is also named
        // getCouponFromDoctor. Scheduling and lifecycle binding match the method above.
        Subscription subscription = ApiHelper.getInstance()
                .getApi(GetCouponFromDoctorOldApi.class, "http://v1.shop.example/")
                .getCouponFromDoctor(path, id)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Error handling is the same as in the method above, including a possibly
                        // null message.
                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {
                            mCallBack.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        if (mCallBack != null) {
                            // The tag and module type are identical to the other method, so the
                            // result is delivered the same way whichever endpoint served it.
                            mCallBack.dataCallBack(result, "user_info", Constants.ModuleType.SUB_Module.coupon_from_doctor);
                        }
                    }
                });
        // Each call adds one subscription, so calling both methods registers two subscriptions.
        addSubscription(subscription);
    }
}
