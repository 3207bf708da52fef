/*
 * Maps the country-data response by field name. country.profile carries the user's profile, and
 * countrydata carries the country's settings as CountryURLs. Fields typed Object accept any JSON
 * value; Gson fills them with generic types such as String, Double, a map or a list, depending on
 * what arrives.
 */
package com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode;

import java.util.ArrayList;

/**
 * Plain public fields with no SerializedName annotations, so each field name stands for its key as
 * written.
 */
public class CountryCodeResponse {
    public Country country;
    public CountryURLs countrydata;

    public class Country {
        public Profile profile;
    }

    public class Profile {
        public Object marketing_consent;
        public String user_id;
        public String login;
        public String last_name;
        public String nick_name;
        public Object gender;
        public Object kana_last_name;
        public String country_code;
        public Object created_date;
        public String first_name;
        public String sold_to;
        public ArrayList<ShipTo> ship_tos;
        public Object activation_date;
        public String mobile_phone;
        public String language;
        public Object kana_first_name;
        public String sapId;
        public String user_name;
        public Object birthdate;
        public String alcon_id;
        public Object operational_consent;
        public String email_id;
        public Object country;
        public Object region;
    }

    /**
     * This nested ShipTo is the type that Profile.ship_tos uses, not the pojo_classes ShipTo. It
     * reads only the ship_to and shipping_address keys.
     */
    public class ShipTo {
        public String ship_to;
        public String shipping_address;
    }

}
