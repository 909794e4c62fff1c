/*
 * Sends RKL initiation, key request and verification to the host as asynchronous POSTs through a
 * Retrofit service, and reports either the parsed body or an error code to the caller's listener
 * after the method returns. init must run first to create the service. Each request method checks
 * the listener, the request and the service in that order and stops at the first problem. Code 203
 * means bad input or no service, 202 means an empty body or a failed call, and 201 means a
 * connection-level failure during initiation only.
 */
package com.newland.rkl.communicator.nl.v1;

import android.text.TextUtils;
import android.util.Log;

import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.NewlandCommunicatorListener;
import com.newland.rkl.communicator.nl.RetrofitUtils;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.KeyRequest;
import com.newland.rkl.processor.nl.message.KeyResponse;
import com.newland.rkl.processor.nl.message.VerificationRequest;
import com.newland.rkl.processor.nl.message.VerificationResponse;
import com.newland.rkl.processor.nl.message.v1.InitiationV1Response;
import com.newland.rkl.processor.nl.message.v1.KeyV1Request;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Newland host communicator.
 *
 */
public class NewlandHostCommunicator implements INewlandHostCommunicator {

    private static final String TAG = "NewlandHostCommunicator";
    /**
     * Null until init succeeds. Being a singleton field, it is shared by all three request
     * methods.
     */
    private NewlandRKLService service;

    /**
     * Singleton holder.
     */
    private static class NewlandHostCommunicatorHolder {
        private static NewlandHostCommunicator singletonHolder = new NewlandHostCommunicator();
    }

    private NewlandHostCommunicator() {}

    public static NewlandHostCommunicator getInstance() {
        return NewlandHostCommunicatorHolder.singletonHolder;
    }

    @Override
    public void init(String baseUrl, String sslCert) throws RKLException {
        // If the check fails, the service from any earlier init is left unchanged.
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(sslCert)) {
            throw new RKLException(201, "Base URL and cert shall not be null.");
        }

        // Reuses the cached Retrofit client when the URL and certificate are the same as before.
        service = RetrofitUtils.getInstance(baseUrl, sslCert).getRetrofit().create(NewlandRKLService.class);
    }

    @Override
    public void initRKL(InitiationRequest request, final NewlandCommunicatorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Communicator listener shall not be null.");
        }

        if (request == null) {
            listener.onError(203, "Initiation request is null.");
            return;
        }

        if (service == null) {
            listener.onError(203, "Service is null.");
            return;
        }

        Log.d(TAG, String.format("RKL initiation request: %s", request.toString()));
        // The initiation response type is handed to onReceive, which takes an NLHostResponse.
        Call<InitiationV1Response> call = service.initRKI(request);
        call.enqueue(new Callback<InitiationV1Response>() {
            @Override
            public void onResponse(Call<InitiationV1Response> call, Response<InitiationV1Response> response) {
                // body() is null for non-2xx replies or an empty body. That case is reported as
                // 202 with the HTTP status, for example "Failed to do RKL initiation. 500".
                InitiationV1Response initResp = response.body();
                if (initResp == null) {
                    listener.onError(202, String.format("Failed to do RKL initiation. %s", response.code()));
                    return;
                }
                Log.d(TAG, String.format("RKL initiation response: %s", initResp.toString()));
                listener.onReceive(initResp);
            }

            @Override
            public void onFailure(Call<InitiationV1Response> call, Throwable t) {
                t.printStackTrace();
                // These four exceptions mean the host was not reached or the handshake failed, so
                // they get 201. Any other failure, such as a body that cannot be parsed, gets 202.
                if ((t instanceof UnknownHostException) || (t instanceof SocketTimeoutException) || (t instanceof ConnectException) || (t instanceof SSLHandshakeException)) {
                    listener.onError(201, String.format("Failed to do RKL initiation. %s", t.getMessage()));
                } else {
                    listener.onError(202, String.format("Failed to do RKL initiation. %s", t.getMessage()));
                }
            }
        });
    }

    @Override
    public void requestKey(KeyRequest request, final NewlandCommunicatorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Communicator listener shall not be null.");
        }

        if (request == null) {
            listener.onError(203, "Key request is null.");
            return;
        }

        if (service == null) {
            listener.onError(203, "Service is null.");
            return;
        }

        Log.d(TAG, String.format("RKL key request: %s", request.toString()));
        // The request must be a KeyV1Request at run time; otherwise a ClassCastException reaches
        // the caller before any listener call.
        Call<KeyResponse> call = service.requestKey((KeyV1Request) request);
        call.enqueue(new Callback<KeyResponse>() {
            @Override
            public void onResponse(Call<KeyResponse> call, Response<KeyResponse> response) {
                KeyResponse resp = response.body();
                if (resp == null) {
                    listener.onError(202, String.format("Failed to reuqest key. %s", response.code()));
                    return;
                }
                Log.d(TAG, String.format("RKL key response: %s", resp.toString()));
                listener.onReceive(resp);
            }

            @Override
            public void onFailure(Call<KeyResponse> call, Throwable t) {
                t.printStackTrace();
                // Here every failure, including a connection error, is reported as 202, unlike
                // initiation.
                listener.onError(202, String.format("Failed to reuqest key. %s", t.getMessage()));
            }
        });
    }

    @Override
    public void verifyResult(VerificationRequest request, final NewlandCommunicatorListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Communicator listener shall not be null.");
        }

        if (request == null) {
            listener.onError(203, "Verification request is null.");
            return;
        }

        if (service == null) {
            listener.onError(203, "Service is null.");
            return;
        }

        Log.d(TAG, String.format("RKL verification request: %s", request.toString()));
        // Follows the same pattern as the other requests: a null body becomes 202 with the HTTP
        // status, and a successful body goes to onReceive.
        Call<VerificationResponse> call = service.verifyResult(request);
        call.enqueue(new Callback<VerificationResponse>() {
            @Override
            public void onResponse(Call<VerificationResponse> call, Response<VerificationResponse> response) {
                VerificationResponse resp = response.body();
                if (resp == null) {
                    listener.onError(202, String.format("Failed to verify result. %s", response.code()));
                    return;
                }
                Log.d(TAG, String.format("RKL verification response: %s", resp.toString()));
                listener.onReceive(resp);
            }

            @Override
            public void onFailure(Call<VerificationResponse> call, Throwable t) {
                t.printStackTrace();
                // Every failure is reported as 202, with the throwable's message.
                listener.onError(202, String.format("Failed to verify result. %s", t.getMessage()));
            }
        });
    }
}
