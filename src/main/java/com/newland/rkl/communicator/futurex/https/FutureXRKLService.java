/*
 * Retrofit declaration of three POST endpoints, each taking the service id as a URL path segment
 * and a raw request body, and returning the raw response body.
 */
package com.newland.rkl.communicator.futurex.https;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FutureXRKLService {

    @POST("/rkl/v2/PEDI/{service_id}")
    Call<ResponseBody> pedi(@Path("service_id") String serviceId, @Body RequestBody pedi);

    @POST("/rkl/v2/PEDK/{service_id}")
    Call<ResponseBody> pedk(@Path("service_id") String serviceId, @Body RequestBody pedk);

    @POST("/rkl/v2/PEDV/{service_id}")
    Call<ResponseBody> pedv(@Path("service_id") String serviceId, @Body RequestBody pedv);

}
