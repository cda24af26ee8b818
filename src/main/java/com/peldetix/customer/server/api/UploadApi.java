/*
 * Declares a Retrofit multipart upload of one file part plus group, name and mime text parts,
 * answered with a String.
 */
package com.peldetix.customer.server.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadApi {
    @Multipart
    @POST("file/upload")
    @Headers("X-Requested-with:ec.native")
    Observable<String> upload(@Part MultipartBody.Part file,@Part("group")RequestBody group,
                             @Part("name")RequestBody name,
                             @Part("mime")RequestBody mime);
}
