/*
 * Holds one process-wide QuotePicApiService, built once in the static initializer. That
 * initializer first makes an OkHttp client with a 20 s connect timeout, a 30 s read timeout and
 * basic request logging. It then makes a Retrofit with Gson conversion and RxJava2 call adapters
 * over that client. Callers reach the service through instance.getApiService().
 */
package com.velriren.quotepic.network;

import d.a.b.f_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public final class RetrofitClient {
    public static final RetrofitClient instance;
    private static String baseUrl = "http://api.example";
    private static final QuotePicApiService apiService;
    private static final OkHttpClient httpClient;

    private RetrofitClient() {
    }

    static {
        instance = new RetrofitClient();
        // The quotepic.baseUrl system property overrides the default. A value that Retrofit cannot
        // parse makes builder.baseUrl throw, which fails class initialization.
        baseUrl = System.getProperty("quotepic.baseUrl", "http://api.example");
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        clientBuilder.connectTimeout(20L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        clientBuilder.addInterceptor(interceptor);
        httpClient = clientBuilder.build();
        // buildRetrofit reads httpClient and baseUrl, so it must run after both are assigned
        // above; called earlier, it would be handed a null client.
        Retrofit retrofit = instance.buildRetrofit();
        QuotePicApiService service = retrofit.create(QuotePicApiService.class);

        f_2.a(service, "retrofit().create(QuotePicApiService::class.java)");
        apiService = service;
    }

    public final QuotePicApiService getApiService() {
        return apiService;
    }

    /**
     * Each call builds a new Retrofit instance, but all of them share the single OkHttp client, so
     * timeouts, logging and the connection pool are common to every one.
     */
    public final Retrofit buildRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(httpClient);
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = builder.build();
        f_2.a(retrofit, "Retrofit.Builder()\n     \u2026e())\n            .build()");
        return retrofit;
    }
}
