/*
 * Maps one ship-to entry from its Gson keys and joins the street, city, country and postal fields
 * into one display string. It is Serializable so it can travel inside AxonOktaProfileData's list.
 */
package com.example.pandora.api_consumption.axon_api.pojo_classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One delivery address of a profile. isSelected has no SerializedName, and its value comes only
 * from setSelected.
 */
public class ShipTo implements Serializable {

    @SerializedName("sales_organization")
    private String salesOrganization;
    @SerializedName("ship_to")
    private String shipTo;
    @SerializedName("address_line_1")
    private String shippingAddress;

    @SerializedName("deleted_date")
    private String deletedDate;

    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("postal")
    private String postal;

    boolean isSelected;

    public String getSalesOrganization() {
        return salesOrganization;
    }

    public String getShipTo() {
        return shipTo;
    }

    /**
     * Joins the non-empty parts in the fixed order street, city, country, postal, with ", " only
     * between parts that are present. For example, a null street with city "Paris", country "FR"
     * and postal "75001" gives "Paris, FR, 75001", and all parts empty gives "".
     * setShippingAddress sets only the street part, so setting a value and reading it back can
     * return a longer string.
     */
    public String getShippingAddress()
    {
        String address= "";
        if(shippingAddress != null && shippingAddress.length() > 0)
            address += shippingAddress;

        if(city!= null && city.length()>0){
            // The separator is added only when earlier text exists, so a missing street never
            // leaves a leading comma.
            if(address.length()>0)
                address = address.concat(", ");
            address =address+city;
        }

        if(country!=null && country.length()>0){
            if(address.length()>0)
                address = address.concat(", ");
            address =address+country;
        }

        if(postal!=null && postal.length()>0){
            if(address.length()>0)
                address = address.concat(", ");
            address =address+ postal;
        }

        return address;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSalesOrganization(String salesOrganization) {
        this.salesOrganization = salesOrganization;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
