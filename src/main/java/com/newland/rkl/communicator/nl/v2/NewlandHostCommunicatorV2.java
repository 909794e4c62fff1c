/*
 * Sends the three steps of an RKL exchange (initiation, key request and verification) to a host
 * through Retrofit and reports each outcome asynchronously to a listener. One shared instance
 * holds a service proxy that init builds from a base URL and a certificate. Each request method
 * checks its listener, its request and that proxy before it enqueues a call. If init has not
 * succeeded, every request method reports error 203 instead of sending. A response with a body
 * goes to onReceive, while an empty body or a transport failure goes to onError with 201 or 202.
 */
package com.newland.rkl.communicator.nl.v2;

import android.text.TextUtils;
import android.util.Log;

import com.newland.rkl.communicator.nl.INewlandHostCommunicator;
import com.newland.rkl.communicator.nl.NewlandCommunicatorListener;
import com.newland.rkl.communicator.nl.RetrofitUtils;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.KeyRequest;
import com.newland.rkl.processor.nl.message.VerificationRequest;
import com.newland.rkl.processor.nl.message.VerificationResponse;
import com.newland.rkl.processor.nl.message.v2.InitiationV2Response;
import com.newland.rkl.processor.nl.message.v2.KeyV2Request;
import com.newland.rkl.processor.nl.message.v2.KeyV2Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Host communicator V2.
 */
public class NewlandHostCommunicatorV2 implements INewlandHostCommunicator {

    /**
     * Log tag for the request and response traces below.
     */
    private static final String TAG = "NLHostCommunicatorV2";

    /**
     * Retrofit proxy created by init; it stays null until init succeeds, and each request method
     * checks this before calling it.
     */
    private NewlandRKLServiceV2 service;

    private NewlandHostCommunicatorV2() {

    }

    /**
     * Returns the one instance; the JVM creates it when the holder class is first loaded, so no
     * explicit locking is needed.
     */
    public static NewlandHostCommunicatorV2 getInstance() {
        return CommunicatorHolder.singletonHolder;
    }

    private static class CommunicatorHolder {

        private static NewlandHostCommunicatorV2 singletonHolder = new NewlandHostCommunicatorV2();

    }

    @Override
    public void init(String baseUrl, String cert) throws RKLException {
        // A null or empty URL or certificate throws code 201 before anything is built, so a
        // service from an earlier successful init stays in place.
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(cert)) {
            throw new RKLException(201, "Base URL and cert shall not be null.");
        }

        // Replaces the proxy on every successful call, so a later init sends all following
        // requests to the new base URL.
        service = RetrofitUtils.getInstance(baseUrl, cert).getRetrofit()
                .create(NewlandRKLServiceV2.class);
    }

    @Override
    public void initRKL(InitiationRequest request, final NewlandCommunicatorListener listener) {
        // A null listener is thrown as IllegalArgumentException because it cannot receive an
        // error; every later problem is reported through the listener.
        if (listener == null) {
            throw new IllegalArgumentException("Communicator listener shall not be null.");
        }

        if (request == null) {
            listener.onError(203, "Initiation request is null.");
            return;
        }

        // Reached when init was never called or threw; code 203 marks a local precondition failure
        // before any network call.
        if (service == null) {
            listener.onError(203, "Service is null.");
            return;
        }

        Log.d(TAG, String.format("RKL initiation request: %s", request.toString()));

        Call<InitiationV2Response> initCall = service.initRKI(request);
        // enqueue returns at once, so this method returns before the listener is called from the
        // callback.
        initCall.enqueue(new Callback<InitiationV2Response>() {

            @Override
            public void onResponse(Call<InitiationV2Response> call, Response<InitiationV2Response> response) {
                InitiationV2Response initiationResponse = response.body();
                // Retrofit returns a null body for an unsuccessful response, so an HTTP error such
                // as 500 arrives here and is reported as 202 with its status message and code.
                if (null == initiationResponse) {
                    listener.onError(202, String.format("Failed to do RKL initiation. %s[Http code: %d]", response.message(), response.code()));
                } else {
                    Log.d(TAG, String.format("RKL initiation response: %s", initiationResponse.toString()));

                    listener.onReceive(initiationResponse);
                }
            }

            @Override
            public void onFailure(Call<InitiationV2Response> call, Throwable t) {
                t.printStackTrace();

                // Unknown host, timeout, refused connection and TLS handshake failures are
                // reported as 201; any other failure is reported as 202.
                if (t instanceof UnknownHostException || t instanceof SocketTimeoutException || t instanceof ConnectException || t instanceof SSLHandshakeException) {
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

        // The cast throws ClassCastException here, before any call is made, if the KeyRequest is
        // not a KeyV2Request.
        Call<KeyV2Response> requestKeyCall = service.requestKey((KeyV2Request) request);
        requestKeyCall.enqueue(new Callback<KeyV2Response>() {

            @Override
            public void onResponse(Call<KeyV2Response> call, Response<KeyV2Response> response) {
                KeyV2Response keyResponse = response.body();
                // A non-2xx response yields a null body and is reported as 202 with the HTTP
                // status.
                if (null == keyResponse) {
                    listener.onError(202, String.format("Failed to request key. %s[Http code: %d]", response.message(), response.code()));
                } else {
                    Log.d(TAG, String.format("RKL key response: %s", keyResponse.toString()));

                    listener.onReceive(keyResponse);
                }
            }

            @Override
            public void onFailure(Call<KeyV2Response> call, Throwable t) {
                t.printStackTrace();

                // Unlike initiation, every failure here is reported as 202, connection problems
                // included.
                listener.onError(202, String.format("Failed to request key. %s", t.getMessage()));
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

        Call<VerificationResponse> verifyResultCall = service.verifyResult(request);
        verifyResultCall.enqueue(new Callback<VerificationResponse>() {

            @Override
            public void onResponse(Call<VerificationResponse> call, Response<VerificationResponse> response) {
                VerificationResponse verificationResponse = response.body();
                // A null body, for example from an HTTP 404, becomes error 202 carrying that
                // status code.
                if (null == verificationResponse) {
                    listener.onError(202, String.format("Failed to verify result. %s[Http code: %d]", response.message(), response.code()));
                } else {
                    Log.d(TAG, String.format("RKL verification response: %s", verificationResponse.toString()));

                    listener.onReceive(verificationResponse);
                }
            }

            @Override
            public void onFailure(Call<VerificationResponse> call, Throwable t) {
                t.printStackTrace();

                // As in requestKey, connection failures are not separated and are all reported as
                // 202.
                listener.onError(202, String.format("Failed to verify result. %s", t.getMessage()));
            }

        });
    }
}
