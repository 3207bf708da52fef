/*
 * Declares Retrofit endpoints. Each method returns a Call that sends its request only when it is
 * executed or enqueued. Paths have no leading slash, so they resolve against the base URL of the
 * Retrofit instance that creates this interface. @Body JsonObject values become the request body,
 * @Query values become URL parameters, @Header values become request headers, and @Path fills the
 * braces in the URL.
 */
package com.example.pandora.api_consumption.axon_api.services;

import com.example.pandora.api_consumption.axon_api.pojo_classes.AxonUserData;
import com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode.CountryCodeResponse;
import com.example.pandora.api_consumption.pojo_class.AddressesPojo;
import com.example.pandora.api_consumption.pojo_class.ECPUserPojo;
import com.example.pandora.api_consumption.pojo_class.MyOrderItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.google.gson.JsonObject;

public interface FitScanAPIServices {

    @GET("idp/myaccount/profile")
    Call<ECPUserPojo> getECPUserData();

    @GET("reset")
    Call<AxonUserData> oktaResetPassword(@Query("user_id") String userID);

    /**
     * Sends user_name as a query parameter together with a JSON body and an access_token header.
     * Call<Void> means no response body is parsed, so the caller learns only the status.
     */
    @POST("userActivate")
    Call<Void> oktaActivate(@Query("user_name") String email, @Body JsonObject body, @Header("access_token") String accessToken);

    @POST("userCreate")
    Call<Void> axonCreateUser(@Header("access_token") String accessToken, @Body JsonObject jsonObject);

    /**
     * The email value is inserted into the path, and Retrofit URL-encodes path values by default.
     */
    @POST("axon-cdb-exp-api/api/okta/userprofile/v1/{email}")
    Call<Void> muleSoftUpdateUserData(@Path("email") String email, @Header("application") String application, @Body JsonObject jsonObject);

    @GET("axon-cdb-exp-api/api/business-address")
    Call<AddressesPojo> getECPUserAddresses(@Query("accountID") String accountID, @Query("countrycode") String countryCode);

    @GET("orders")
    Call<ArrayList<MyOrderItem>> mulesoftHistory(@Query("sold_to") String sold_to, @Query("number_of_days") String number_of_days, @Query("order_source") String order_source);

    /**
     * A Call<String> needs a converter that can produce a String from the reply, registered on the
     * Retrofit builder.
     */
    @POST("order")
    Call<String> mulesoftDoOrder(@Body JsonObject orderData);

    @POST("orders-iris")
    Call<String> mulesoftOrderIRIS(@Body JsonObject orderData);

    @POST("ecp/countrydata")
    Call<CountryCodeResponse> mulesoftCountryData(@Body JsonObject jsonObject);

    @POST("sendemail")
    Call<ArrayList<MyOrderItem>> sendEmail(@Body JsonObject jsonObject);
}
