package com.newland.rkl.communicator.futurex.https;

import com.newland.rkl.utils.ssl.SSLConfig;
import com.newland.rkl.utils.ssl.SSLParams;
import com.newland.rkl.utils.ssl.SSLUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Stand-in for the RKL library's FutureX HTTPS client, on Retrofit and OkHttp with two-way TLS
 * from the SSL config. A new client is built when the base URL or config changes.
 */
public class FutureXRetrofitUtils {
    private static FutureXRetrofitUtils instance;
    private final String baseUrl;
    private final SSLConfig ssl;
    private final Retrofit retrofit;

    private FutureXRetrofitUtils(String baseUrl, SSLConfig ssl) {
        this.baseUrl = baseUrl;
        this.ssl = ssl;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS);
        try {
            SSLParams params = SSLUtils.getTwoWaySslSocketFactory(ssl);
            builder.sslSocketFactory(params.sSLSocketFactory, params.trustManager);
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad SSL config: " + e.getMessage(), e);
        }
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(builder.build()).build();
    }

    public static synchronized FutureXRetrofitUtils getInstance(String baseUrl, SSLConfig ssl) {
        if (instance == null || !instance.baseUrl.equals(baseUrl) || instance.ssl != ssl) {
            instance = new FutureXRetrofitUtils(baseUrl, ssl);
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
