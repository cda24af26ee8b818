/*
 * Uploads the user's avatar image as a multipart request, per the class comment, and passes the
 * server's reply to the view callback. upload wraps the file as a part named "file" with its own
 * file name and an image/jpeg type. It wraps the three string values as text/plain parts. All four
 * are passed to UploadApi.upload. The stream is lifecycle-bound, runs on the io scheduler and
 * reports on the Android main thread, with replies going to dataCallBack tagged "user_info" with
 * the head module type.
 */
package com.peldetix.customer.server.impl;

import android.util.Log;

import com.peldetix.customer.Constants;
import com.peldetix.customer.callback.IViewCallBack;
import com.peldetix.customer.server.ILoadServer;
import com.peldetix.customer.server.api.ApiHelper;
import com.peldetix.customer.server.api.UploadApi;
import com.peldetix.customer.uitls.NiceLog;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 工作：上传用户头像
 */

public class UploadServerImpl extends BaseServerImpl implements ILoadServer {

    private IViewCallBack mCallBack;
    private LifecycleTransformer bind;

    public UploadServerImpl(IViewCallBack iViewCallBack, LifecycleTransformer bindToLifecycle) {
        mCallBack = iViewCallBack;
        bind = bindToLifecycle;
    }


    @Override
    public void upload(File imageFile, String groupValue, String nameValue, String mimeValue) {

        // The content type is always image/jpeg, whatever the file's real format; the file is read
        // when the body is written, not here.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
        // The form field name "file" and the file's own name are what the server receives.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", imageFile.getName(), photoRequestBody);
        RequestBody group = RequestBody.create(MediaType.parse("text/plain"), groupValue);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), nameValue);
        // mimeValue is wrapped under the variable name size and passed as the fourth argument of
        // upload.
        RequestBody size = RequestBody.create(MediaType.parse("text/plain"), mimeValue);

        Subscription rx = ApiHelper.getInstance().getApi(UploadApi.class, "http://v1.shop.example/")
                .upload(file,group,name,size)
                .compose(bind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                        // Completion is only logged; the callback is not told about it.
                        Log.e("TAG", "dddd");
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Errors are printed and logged, then their message goes to showError.
                        e.printStackTrace();

                        NiceLog.e("onError ---" + e.getMessage());
                        if (mCallBack != null) {

                            mCallBack.showError(e.getMessage());

                        }

                    }

                    @Override
                    public void onNext(String result) {

                        if (mCallBack != null) {
                            mCallBack.dataCallBack(result, "user_info", Constants.ModuleType.SUB_Module.head);


                        }


                    }
                });
        // The subscription is given to the base class's addSubscription.
        addSubscription(rx);
    }
}
