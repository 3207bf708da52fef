package com.example.pandora.api_consumption.pojo_class;

/**
 * This class is used to get the shipTO objects.
 */
public class UserAddressPojo {
    public String country;

    public String address_line_1;

    public String city;

    public String postal;

    public String sales_organization;

    public String ship_to;

    /**
     * Kept as a raw string, not a parsed date.
     */
    public String deleted_date;


}
