package com.velriren.quotepic.network;

import d.a.b.f_2;

import e.I;

import h.a.a.h_2;
import h.x;

import java.util.concurrent.TimeUnit;

/**
 * Holds one shared API service. It is built once, when the class is first loaded, and every caller
 * reaches it through instance.
 */
public final class RetrofitClient {
    public static final RetrofitClient instance;
    private static String baseUrl = "http://api.example";
    private static final QuotePicApiService apiService;
    private static final I httpClient;

    private RetrofitClient() {
    }

    static {
        instance = new RetrofitClient();
        baseUrl = "http://api.example";
        I.a_2 oktClient = new I().x();
        oktClient.a(20L, TimeUnit.SECONDS);
        oktClient.b(30L, TimeUnit.SECONDS);
        e.b.a_2 interceptor = new e.b.a_2();
        interceptor.a(e.b.a_2.a_3.BASIC);
        oktClient.a(interceptor);
        httpClient = oktClient.a();
        // buildRetrofit reads httpClient and baseUrl, so it must run after both are assigned
        // above.
        x retrofit = instance.buildRetrofit();
        Object service = retrofit.a(QuotePicApiService.class);

        f_2.a(service, "retrofit().create(QuotePicApiService::class.java)");
        apiService = (QuotePicApiService) service;
    }

    public final QuotePicApiService getApiService() {
        return apiService;
    }

    /**
     * Builds a new instance on every call. The static block calls it once to create apiService.
     */
    public final x buildRetrofit() {
        x.a_2 builder = new x.a_2();
        builder.a(httpClient);
        builder.a(baseUrl);
        builder.a(h.b.a.a_2.a());
        builder.a(h_2.a());
        x retrofit = builder.a();
        f_2.a(retrofit, "Retrofit.Builder()\n     \u2026e())\n            .build()");
        return retrofit;
    }
}
