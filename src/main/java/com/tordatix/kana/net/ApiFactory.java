/*
 * Lazily builds one shared ApiService. The first ins() call assembles an OkHttp client with
 * 60-second timeouts, a User-Agent interceptor and a logging interceptor. It then builds a
 * Retrofit instance with the decrypting converter plus RxJava and coroutine call adapters. The
 * created proxy is cached in a static map keyed by its interface class, and later calls return
 * that cached instance.
 */
package com.tordatix.kana.net;

import android.os.Build;

import baselibrary.jiemo.com.utils.SystemShare;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiFactory {

    /**
     * Only ApiService is ever stored, under its own class.
     */
    private static HashMap<Class, ApiService> serviceMap = new HashMap<>();

    public static ApiService ins() {
        ApiService apiService = serviceMap.get(ApiService.class);
        if (apiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            builder.connectTimeout(60, TimeUnit.SECONDS);

            builder.addInterceptor(chain -> {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // The header is rebuilt on every request, reading the SDK level and the channel
                // from SystemShare each time; SDK 30 yields "wsy/2.3.2 (Android 30
                // Channel/<channel>)".
                String userAgent = "wsy/2.3.2 (Android " + Build.VERSION.SDK_INT + " Channel/" + SystemShare.INSTANCE.getUmengChannel() + ")";
                Request newRequest = requestBuilder.addHeader("User-Agent", userAgent).build();

                return chain.proceed(newRequest);
            });


            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
            // Level NONE keeps the logger in the chain but writes nothing.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            builder.addInterceptor(interceptor);
            OkHttpClient client = builder.build();
            // The kana.baseUrl system property overrides the default base URL.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("kana.baseUrl", "https://api.service.example/"))
                    .client(client)
                    .addConverterFactory(ConverterAesJsonFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                    .build();

            apiService = retrofit.create(ApiService.class);
            serviceMap.put(ApiService.class, apiService);
        }
        return apiService;
    }


}
