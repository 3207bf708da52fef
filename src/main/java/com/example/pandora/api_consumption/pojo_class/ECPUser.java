package com.example.pandora.api_consumption.pojo_class;

import com.example.pandora.api_consumption.axon_api.pojo_classes.ShipTo;

import java.util.ArrayList;

import com.google.gson.JsonObject;

/**
 * This class stores the object for user object.
 */

public class ECPUser {

    /**
     * One shared instance, created on first getInstance call and never reset here.
     */
    private static ECPUser ecpUser = null;
    private String modifiedAt;
    private String createdAt;
    private Profile profile;
    private ArrayList<ShipTo> shipToList;

    // private constructor restricted to this class itself
    private ECPUser() {
    }

    // static method to create instance of Singleton class
    public static ECPUser getInstance() {
        // The first call creates the instance; every later call returns that same object.
        if (ecpUser == null)
            ecpUser = new ECPUser();
        return ecpUser;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public ArrayList<ShipTo> getShipToList() {
        return shipToList;
    }

    public void setShipToList(ArrayList<ShipTo> shipToList) {
        this.shipToList = shipToList;
    }

    /**
     * This method is used to make API object to update Profile (name, phone number).
     *
     * @param profile this is a profile object for which we have to parse.
     */
    public JsonObject getUpdateProfileAPIObject(Profile profile) {
        // Needs setProfile to have run first. The argument's fields, not the stored profile's,
        // fill the request.
        return this.profile.getUpdateProfileAPIObject(profile);
    }
}
