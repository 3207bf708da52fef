package com.example.pandora.api_consumption.pojo_class;

import unnamed.fr0;

/**
 * This class is used to get the ECPUser object.
 */
public class ECPUserPojo {

    @fr0("modifiedAt")
    public String modifiedAt;
    @fr0("createdAt")
    public String createdAt;
    /**
     * Parsed into the same Profile type that ECPUser holds.
     */
    @fr0("profile")
    public Profile profile;
}
