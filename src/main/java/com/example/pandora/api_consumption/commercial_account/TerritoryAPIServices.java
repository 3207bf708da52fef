/*
 * Declares one Retrofit POST that sends a JsonObject body and parses the reply into a
 * TerritoryList.
 */
package com.example.pandora.api_consumption.commercial_account;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

public interface TerritoryAPIServices {

    @POST("v1/commercial-accounts")
    Call<TerritoryList> getCommercialAccounts(@Body JsonObject jsonObject);
}
