/*
 * Lazily builds one Retrofit instance and hands out one shared BaseApiServer proxy from it. Its
 * OkHttp client has 15-second connect and read timeouts, body logging and the common-parameter
 * interceptor.
 */
package com.zaldedex.commonlib.http;

import android.util.Log;

import com.zaldedex.commonlib.http.api.BaseApiServer;
import com.zaldedex.commonlib.http.gson.BaseConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitService {

    public Retrofit retrofit;

    private BaseApiServer apiServer;

    private RetrofitService() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("http", "http---" + message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        // Interceptors run in the order they are added, so the logger records the request before
        // CommonParamsInterceptor adds parameters and the signature; failed connections are not
        // retried.
        OkHttpClient client = new OkHttpClient
                .Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(new CommonParamsInterceptor())
                .retryOnConnectionFailure(false)
                .build();

        // BASE_URL is read only here, so changing it after the first getInstance call has no
        // effect.
        retrofit = new Retrofit
                .Builder()
                .baseUrl(BaseUrl.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(BaseConverterFactory.create())
                .build();

    }


    private static volatile RetrofitService retrofitService;

    /**
     * Double-checked creation on a volatile field: the lock is taken only while the instance is
     * still null.
     */
    public static RetrofitService getInstance() {
        if (retrofitService == null) {
            synchronized (Object.class) {
                if (retrofitService == null) {
                    retrofitService = new RetrofitService();
                }
            }
        }
        return retrofitService;
    }


    public BaseApiServer getApi() {
        if (apiServer == null) {
           apiServer=  retrofit.create(BaseApiServer.class);
        }
        return apiServer;
    }
}
