/*
 * One product entry of a country's product list, mapped by field name.
 */
package com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode;

public class ProductResponse {
    public int id;
    public String brand_name;
    public String sap_materialgroup;
}
