/*
 * Sends the three request rounds to the host as HTTPS POSTs through a Retrofit service built in
 * init, and turns each outcome into one listener call. Every round follows the same path: the
 * listener is checked, then the request and service are checked, then the request string is
 * serialized with Gson and posted as text/plain. The enqueued call later reports either the raw
 * response body text through onReceive or an error code through onError. The service field is
 * shared state, so init must run before any round; until then each round ends with error 203.
 */
package com.newland.rkl.communicator.futurex.https;

import android.util.Log;

import com.google.gson.Gson;
import com.newland.rkl.communicator.futurex.FutureXCommunicatorListener;
import com.newland.rkl.communicator.futurex.IFutureXHostCommunicator;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.utils.ssl.SSLConfig;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主机通讯 https 方式
 */
public class FutureXHttpsCommunicator implements IFutureXHostCommunicator {

    private static final String TAG = "FXHttpsCommunicator";
    private static final String CONTENT_TYPE = "text/plain";
    /**
     * Serializes each request string to a JSON string literal, so the posted body is the text
     * wrapped in quotes with special characters escaped.
     */
    private Gson gson;
    /**
     * Retrofit proxy created by init; it stays null until init has run, and every round checks it
     * before sending.
     */
    private FutureXRKLService service;
    /**
     * Inserted into every request URL as the service_id path segment.
     */
    private String serviceId;

    /**
     * Private so the only instance is the one held by the holder class.
     */
    private FutureXHttpsCommunicator() {
        gson = new Gson();
    }

    /**
     * 获取单例
     *
     * @return FutureXHttpsCommunicator
     */
    public static FutureXHttpsCommunicator getInstance() {
        // The holder class is loaded on the first call, so the instance is created lazily, and JVM
        // class initialization makes that creation happen once even across threads.
        return FutureXHostCommunicatorHolder.singletonHolder;
    }

    @Override
    public void init(String ip, int port, SSLConfig ssl) throws RKLException {
        String baseUrl = String.format("https://%s:%d/", ip, port);
        Log.d(TAG, String.format("RKL base url: %s", baseUrl));
        this.serviceId = serviceId;
        // Each call replaces the service, so a later init points subsequent rounds at the new
        // host.
        this.service = FutureXRetrofitUtils.getInstance(baseUrl, ssl).getRetrofit().create(FutureXRKLService.class);
    }

    @Override
    public void pedi(String pedi, final FutureXCommunicatorListener listener) {
        // A null listener is thrown at once as a caller error, because every other failure is
        // reported through the listener.
        if (listener == null) {
            throw new IllegalArgumentException("Communicator listener shall not be null.");
        }
        // Validation failures are reported synchronously on the caller's thread with code 203,
        // before any network work.
        if (pedi == null) {
            listener.onError(203, "Initiation request is null.");
            return;
        }
        if (service == null) {
            listener.onError(203, "Service is null.");
            return;
        }
        Log.d(TAG, String.format("RKL initiation request: %s", pedi));
        // For example, the request abc is posted as "abc" with the quotes included, under content
        // type text/plain.
        RequestBody pediBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), gson.toJson(pedi));
        Call<ResponseBody> pediCall = service.pedi(serviceId, pediBody);
        // enqueue returns at once; exactly one of the callbacks below later delivers the outcome.
        pediCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit leaves body null for non-2xx responses, so the HTTP status code is
                    // reported as error 204 instead of the error body.
                    if (response.body() == null) {
                        listener.onError(204, String.format("Failed to get initiation response string. HTTP %d", response.code()));
                        return;
                    }
                    // string() reads the whole body; a read failure falls to the catch and is also
                    // reported as 204.
                    String initiationResp = response.body().string();
                    Log.d(TAG, String.format("RKL initiation response: %s", initiationResp));
                    listener.onReceive(initiationResp);
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onError(204, String.format("Failed to get initiation response string. %s", e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                // Transport-level failures, such as no connection or a TLS handshake error, are
                // reported as 202.
                listener.onError(202, String.format("Failed to do RKL initiation. %s", t.getMessage()));
            }
        });
    }

    @Override
    public void pedk(String pedk, final FutureXCommunicatorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Communicator listener shall not be null.");
        }
        if (pedk == null) {
            listener.onError(203, "Key request is null.");
            return;
        }
        if (service == null) {
            listener.onError(203, "Service is null.");
            return;
        }
        Log.d(TAG, String.format("RKL key request: %s", pedk));
        // Same serialization and error codes as pedi; only the endpoint and messages differ.
        RequestBody keyBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), gson.toJson(pedk));
        Call<ResponseBody> pedkCall = service.pedk(serviceId, keyBody);
        pedkCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        listener.onError(204, String.format("Failed to extract key response string. HTTP %d", response.code()));
                        return;
                    }
                    String pedkResp = response.body().string();
                    Log.d(TAG, String.format("RKL key response: %s", pedkResp));
                    listener.onReceive(pedkResp);
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onError(204, String.format("Failed to extract key response string. %s", e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                listener.onError(202, String.format("Failed to request key. %s", t.getMessage()));
            }
        });
    }

    @Override
    public void pedv(String pedv, final FutureXCommunicatorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Communicator listener shall not be null.");
        }
        if (pedv == null) {
            listener.onError(203, "Verification request is null.");
            return;
        }
        if (service == null) {
            listener.onError(203, "Service is null.");
            return;
        }
        Log.d(TAG, String.format("RKL verification request: %s", pedv));
        // Same serialization and error codes as pedi, posted to the verification endpoint.
        RequestBody verifyBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), gson.toJson(pedv));
        Call<ResponseBody> verifyCall = service.pedv(serviceId, verifyBody);
        verifyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        listener.onError(204, String.format("Failed to extract verification response string. HTTP %d", response.code()));
                        return;
                    }
                    String verifyResultResp = response.body().string();
                    Log.d(TAG, String.format("RKL verification response: %s", verifyResultResp));
                    listener.onReceive(verifyResultResp);
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onError(204, String.format("Failed to extract verification response string. %s", e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                listener.onError(202, String.format("Failed to verify result. %s", t.getMessage()));
            }
        });
    }

    @Override
    public void release() {


    }

    private static class FutureXHostCommunicatorHolder {
        /**
         * Initialized only when getInstance first touches this class.
         */
        private static FutureXHttpsCommunicator singletonHolder = new FutureXHttpsCommunicator();
    }
}
