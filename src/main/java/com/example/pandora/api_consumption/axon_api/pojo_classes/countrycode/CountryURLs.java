/*
 * Holds one country's settings from the countrydata key, including contact and legal links,
 * language and a list of ProductResponse products.
 */
package com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode;

import java.util.ArrayList;

public class CountryURLs {
    /**
     * The field starts at 0, so it stays 0 when the key is missing.
     */
    public int limit_sku = 0;
    public String countrycode;
    public String faq;
    public String home_url;
    public String contactus_url;
    public String cs_email;
    public String cs_phone;
    public String privacy_url;
    public String terms_and_condition;
    public String language;
    public ArrayList<ProductResponse> product;
    public String veevacode;
    public String app_usage_data;

}
