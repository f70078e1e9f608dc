/*
 * Holds one process-wide Retrofit and OkHttpClient, which init builds from a base URL. getService
 * creates API interfaces from that Retrofit, and other code reuses the same client through
 * getOkHttpClient. When a backend override is configured, an extra interceptor redirects requests
 * aimed at .example hosts.
 */
package com.eldaza.futang.common.retrofit;

import android.content.Context;

import com.eldaza.futang.common.retrofit.interceptor.HttpHeaderInterceptor;
import com.eldaza.futang.common.retrofit.interceptor.HttpLogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求框架：Retrofit + OkHttp（签名请求头、日志）+ Gson + RxJava2
 */
public class RetrofitHelper {
    /**
     * Base URL given to init; HeaderUtil strips it from the request URL before signing.
     */
    public static String sBasePath;
    /**
     * Null until init runs, so getInstance returns null before then; each call to init replaces it
     * with a new client.
     */
    private static RetrofitHelper sInstance;

    private final OkHttpClient mOkHttpClient;
    private final Retrofit mRetrofit;

    private RetrofitHelper(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(new HttpLogInterceptor());
        // Setting futang.backend (system property) or FUTANG_BACKEND (environment) sends the
        // requests for the hosts the app names (all under .example) to that server instead.
        String backend = backend();
        if (backend != null) {
            // HttpUrl.get throws IllegalArgumentException for a value that is not a valid http or
            // https URL, so a malformed setting makes construction fail.
            HttpUrl target = HttpUrl.get(backend);
            // Added after the header and log interceptors, so those two see the URL before it is
            // rewritten.
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url();
                if (url.host().endsWith(".example")) {
                    // Only scheme, host and port change; path, query, method, headers and body
                    // stay as they were, so /v1/x on any .example host lands on /v1/x of the
                    // backend.
                    url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            });
        }
        mOkHttpClient = builder.build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The futang.backend setting (system property, else FUTANG_BACKEND), or null when unset. */
    public static String backend() {
        // The system property wins and the environment variable is only the fallback; an empty
        // value counts as unset.
        String backend = System.getProperty("futang.backend", System.getenv("FUTANG_BACKEND"));
        return backend == null || backend.isEmpty() ? null : backend;
    }

    public static void init(Context context, String baseUrl) {
        sBasePath = baseUrl;
        sInstance = new RetrofitHelper(baseUrl);
    }

    public static RetrofitHelper getInstance() {
        return sInstance;
    }

    public <T> T getService(Class<T> service) {
        return mRetrofit.create(service);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
