/*
 * Holds one commercial account from the territory reply. It has the account's own address, status
 * and geocode fields, a parallel set of sold_to_ fields and a list of contact people. Gson fills
 * all fields by name.
 */
package com.example.pandora.api_consumption.commercial_account;

import java.util.ArrayList;

public class CommercialAccount {

    public String territory_id, sap_id, account_id, account_name, account_type, address, state, city, postal_code, country, status, account_group, billing_longitude, billing_latitude, billing_geocode_accuracy;
    public String partner_function;
    public String sold_to, sold_to_account_name, sold_to_account_type, sold_to_address, sold_to_city, sold_to_state, sold_to_postal_code, sold_to_country, sold_to_consignment_allowed, sold_to_territory_id, sold_to_status, sold_to_account_group, sold_to_billing_longitude, sold_to_billing_latitude, sold_to_billing_geocode_accuracy;
    public String sold_to_partner_function;
    public boolean isSelected = false;
    public ArrayList<ContactPersonArray> contactPersonArray;

    /**
     * Joins the sold-to address, city, state and country with ", " with no null checks, so a
     * missing city gives "A, null, S, C". The postal code is not included.
     */
    public String getSoldToFullAddress()
    {
        return sold_to_address +", "+ sold_to_city +", "+ sold_to_state +", "+ sold_to_country;
    }

    public String getSold_to() {
        return sold_to;
    }

    public String getSold_to_account_name() {
        return sold_to_account_name;
    }
}
