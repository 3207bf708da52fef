/*
 * Carries one user profile that Gson fills from snake_case JSON keys. It holds names, contact
 * details, country, account ids and a list of ship-to addresses. All accessors pass values through
 * unchanged except the mobile phone getter, which substitutes a placeholder for missing or
 * too-short numbers.
 */
package com.example.pandora.api_consumption.axon_api.pojo_classes;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable, so a whole profile can be written out; its ship-to list is an ArrayList of ShipTo,
 * and both of those are Serializable too.
 */
public class AxonOktaProfileData implements Serializable {

    @SerializedName("email_id")
    private String mailID;
    @SerializedName("mobile_phone")
    private String mobilePhone;

    /**
     * Each element is the ShipTo from this package, so its display address comes from
     * ShipTo.getShippingAddress.
     */
    @SerializedName("ship_tos")
    private ArrayList<ShipTo> shipTos;

    // Country Code
    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("user_name")
    private String userName;

    @SerializedName("sold_to")
    private String soldTo;
    @SerializedName("user_id")
    private String userID;
    @SerializedName("alcon_id")
    private String alconID;

    public String getAlconID() {
        return alconID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMailID() {
        return mailID;
    }

    /**
     * Returns "--" when the stored number is null or shorter than two characters, so "5" gives
     * "--" and "55" gives "55". setMobilePhone stores the raw value, so this rule lives only in
     * the getter, not in the field.
     */
    public String getMobilePhone()
    {
        if(mobilePhone != null && mobilePhone.length() >= 2)
        return mobilePhone;
            else
                return "--";
    }

    public ArrayList<ShipTo> getShipTos() {
        return shipTos;
    }

    public String getSoldTo() {
        return soldTo;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setAlconID(String alconID) {
        this.alconID = alconID;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMailID(String mailID) {
        this.mailID = mailID;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setShipTos(ArrayList<ShipTo> shipTos) {
        this.shipTos = shipTos;
    }

    public void setSoldTo(String soldTo) {
        this.soldTo = soldTo;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
