package com.example.pandora.api_consumption.axon_api.pojo_classes;

import unnamed.JsonFieldName;

/**
 * The profile arrives under the "profile" key. Unlike AxonBaseClass, this type has errorSummary
 * but no errorCauses list.
 */
public class AxonUserData {

    @JsonFieldName("errorSummary")
    private String errorSummary;

    @JsonFieldName("profile")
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
