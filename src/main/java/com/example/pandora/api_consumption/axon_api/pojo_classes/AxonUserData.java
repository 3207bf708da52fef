/*
 * Wraps a user response: Gson reads the top-level errorSummary key and maps the nested "profile"
 * object into AxonOktaProfileData. Either field stays null when its key is absent, so callers
 * check one before using the other.
 */
package com.example.pandora.api_consumption.axon_api.pojo_classes;

import com.google.gson.annotations.SerializedName;

public class AxonUserData {

    @SerializedName("errorSummary")
    private String errorSummary;

    @SerializedName("profile")
    private AxonOktaProfileData axonOktaProfileData;

    public AxonOktaProfileData getAxonOktaProfileData() {
        return axonOktaProfileData;
    }

    public String getErrorSummary() {
        return errorSummary;
    }

    public void setAxonOktaProfileData(AxonOktaProfileData axonOktaProfileData) {
        this.axonOktaProfileData = axonOktaProfileData;
    }

    public void setErrorSummary(String errorSummary) {
        this.errorSummary = errorSummary;
    }
}
