package com.example.pandora.api_consumption.pojo_class;

import com.google.gson.annotations.SerializedName;

/**
 * This class is used to get the ECPUser object.
 */
public class ECPUserPojo {

    @SerializedName("modifiedAt")
    public String modifiedAt;
    @SerializedName("createdAt")
    public String createdAt;
    /**
     * Parsed into the same Profile type that ECPUser holds.
     */
    @SerializedName("profile")
    public Profile profile;
}
