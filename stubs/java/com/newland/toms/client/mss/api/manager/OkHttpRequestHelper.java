package com.newland.toms.client.mss.api.manager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the MSS client library's HTTP helper, on OkHttp: asynchronous GET and form POST,
 * handing the status and body text (or the failure message) to the callback.
 */
public class OkHttpRequestHelper {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /** POSTs the form fields, with the given headers (may be null). */
    public void postRequest(String url, Map<String, String> headers, Map<String, String> form, IRequestCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (form != null) {
            for (Map.Entry<String, String> entry : form.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        enqueue(request.build(), callback);
    }

    public void getRequest(String url, IRequestCallback callback) {
        enqueue(new Request.Builder().url(url).get().build(), callback);
    }

    private void enqueue(Request request, IRequestCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    callback.onResponse(r.code(), r.body() == null ? "" : r.body().string());
                }
            }
        });
    }

    /**
     * The outcome of one request: an HTTP answer, or no answer at all.
     */
    public interface IRequestCallback {
        void onResponse(int httpCode, String result);

        void onFailed(String msg);
    }
}
