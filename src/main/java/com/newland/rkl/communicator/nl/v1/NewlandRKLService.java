/*
 * Retrofit declaration of three POST endpoints, resolved against the base URL given to
 * RetrofitUtils. Each sends its request object as a Gson-serialised body and parses the reply into
 * the declared response type.
 */
package com.newland.rkl.communicator.nl.v1;

import com.newland.rkl.processor.nl.message.InitiationRequest;
import com.newland.rkl.processor.nl.message.KeyResponse;
import com.newland.rkl.processor.nl.message.VerificationRequest;
import com.newland.rkl.processor.nl.message.VerificationResponse;
import com.newland.rkl.processor.nl.message.v1.InitiationV1Response;
import com.newland.rkl.processor.nl.message.v1.KeyV1Request;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Newland RKL service.
 *
 */
public interface NewlandRKLService {

    @POST("kas/v1/rki/initation")
    Call<InitiationV1Response> initRKI(@Body InitiationRequest initDto);

    @POST("kas/v1/rki/requestkey")
    Call<KeyResponse> requestKey(@Body KeyV1Request keyDto);

    @POST("kas/v1/rki/verification")
    Call<VerificationResponse> verifyResult(@Body VerificationRequest verificationDto);
}
