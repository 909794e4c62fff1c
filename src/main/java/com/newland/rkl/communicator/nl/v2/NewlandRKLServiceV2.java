/*
 * Declares the three V2 host endpoints for Retrofit; each is a POST that serializes its request
 * object as the body, and NewlandHostCommunicatorV2 builds a proxy from it and calls one endpoint
 * per step.
 */
package com.newland.rkl.communicator.nl.v2;

import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.VerificationRequest;
import com.newland.rkl.processor.nl.message.VerificationResponse;
import com.newland.rkl.processor.nl.message.v2.InitiationV2Response;
import com.newland.rkl.processor.nl.message.v2.KeyV2Request;
import com.newland.rkl.processor.nl.message.v2.KeyV2Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * RKL service V2.
 */
public interface NewlandRKLServiceV2 {

    /**
     * Relative path, resolved against the base URL given to init; the body type is the shared
     * InitiationRequest, while the response is the V2 type.
     */
    @POST("kas/v2/rki/initation")
    Call<InitiationV2Response> initRKI(@Body InitiationRequest request);

    /**
     * Requires KeyV2Request, which is why the communicator casts its KeyRequest argument.
     */
    @POST("kas/v2/rki/requestkey")
    Call<KeyV2Response> requestKey(@Body KeyV2Request request);

    @POST("kas/v2/rki/verification")
    Call<VerificationResponse> verifyResult(@Body VerificationRequest request);

}
