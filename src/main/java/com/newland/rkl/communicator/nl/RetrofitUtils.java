/*
 * Builds and caches a Retrofit client for a given base URL and certificate, backed by an OkHttp
 * client that has 20-second connect and read timeouts and a TLS socket factory from SSLUtils, with
 * Gson converting bodies. getInstance returns the cached object while the base URL and certificate
 * match the ones it was built with, and builds a replacement otherwise, so only one configuration
 * is cached at a time.
 */
package com.newland.rkl.communicator.nl;

import android.util.Log;

import com.newland.rkl.utils.ssl.SSLParams;
import com.newland.rkl.utils.ssl.SSLUtils;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helper class of Retrofit communication.
 *
 */
public class RetrofitUtils {

    private static final String TAG = "RetrofitUtils";
    private final Retrofit retrofit;
    /**
     * Kept only so getInstance can tell whether a later call asks for the same configuration.
     */
    private String baseUrl = "";
    private String sslCert = "";

    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed instance.
     */
    private static volatile RetrofitUtils instance;

    private RetrofitUtils(String baseUrl, String sslCert) {
        this.baseUrl = baseUrl;
        this.sslCert = sslCert;
        SSLParams sslParams = SSLUtils.getOneWaySslSocketFactory(sslCert);
        String[] defult = sslParams.sSLSocketFactory.getDefaultCipherSuites();
        String[] supported = sslParams.sSLSocketFactory.getSupportedCipherSuites();
        Log.d(TAG, String.format("Defult supported cipher suites: %s", Arrays.deepToString(defult)));
        Log.d(TAG, String.format("Supported cipher suites: %s", Arrays.deepToString(supported)));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public static RetrofitUtils getInstance(String baseUrl, String sslCert) {
        if (instance == null) {
            synchronized (RetrofitUtils.class) {
                if (instance == null) {
                    instance = new RetrofitUtils(baseUrl, sslCert);
                } else {
                    if (!instance.baseUrl.equals(baseUrl) || !instance.sslCert.equals(sslCert)) {
                        instance = new RetrofitUtils(baseUrl, sslCert);
                    }
                }
                return instance;
            }
        } else {
            // Each later call takes the lock to compare. Callers asking for different
            // configurations replace each other's cached instance, while objects already returned
            // stay usable by whoever holds them.
            synchronized (RetrofitUtils.class) {
                if (!instance.baseUrl.equals(baseUrl) || !instance.sslCert.equals(sslCert)) {
                    instance = new RetrofitUtils(baseUrl, sslCert);
                }
                return instance;
            }
        }
    }

    /**
     * Get retrofit instance.
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }
}
