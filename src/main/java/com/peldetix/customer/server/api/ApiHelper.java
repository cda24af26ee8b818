package com.peldetix.customer.server.api;

import com.peldetix.customer.uitls.SharedUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit Api interfaces, one Retrofit per base URL. Every reply comes back as its raw
 * body text, whatever type the interface declares, because the callers read the JSON themselves.
 * The session cookie is kept in SharedUtils, as the impls that use OkHttp directly do by hand.
 */
public class ApiHelper {

    private static final ApiHelper instance = new ApiHelper();

    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();
    private final OkHttpClient client;

    private ApiHelper() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new SessionInterceptor())
                .build();
    }

    public static ApiHelper getInstance() {
        return instance;
    }

    public <T> T getApi(Class<T> api, String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(new RawStringConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(api);
    }

    /**
     * Sends the stored session cookie and stores the one the server sets.
     */
    private static class SessionInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request().newBuilder()
                    .addHeader("cookie", SharedUtils.getInstance().getSID())
                    .build();
            Response response = chain.proceed(request);
            String header = response.header("Set-Cookie");
            if (header != null) {
                SharedUtils.getInstance().setSID(header);
            }
            return response;
        }
    }

    /**
     * Hands back the body text for any declared reply type.
     */
    private static class RawStringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try {
                        return value.string();
                    } finally {
                        value.close();
                    }
                }
            };
        }
    }
}
