package com.example.pandora.api_consumption.pojo_class;

import com.google.gson.JsonObject;

/**
 * This class stores the profile object object.
 */

public class Profile {

    public String age_consent;
    public String cdb_id;
    public String country_code;
    public String firstnameKana;
    public String lastnameKana;
    public String polarisStoreChainManager;
    public String polarisStoreStaff;
    public String callingApplication;
    public String login;
    public String email;
    public String firstName;
    public String lastName;
    public String mobileNumberCountryCode;
    public String mobilePhone;

    public String app_custom_attribute_1;
    public String app_custom_attribute_2;
    public String sapId;
    public String language;
    public String locale;
    public String timezone;
    public String preferredLanguage;
    public String operationalConsent;
    public String consentData;
    public String appData;
    public String secondEmail;
    public String profileUrl;
    public String birthDate;
    public String marketingConsent;
    public String userType;
    public String title;
    public String titleEnum;
    public String honorificPrefix;
    public String honorificSuffix;
    public String middleName;
    public String gender;
    public String nickName;
    public String companyName;
    public String practiceName;
    public String organization;
    public String division;
    public String department;
    public String costCenter;
    public String role;
    public String licenseNumber;
    public String groupAssignment;
    public String region;
    public String employeeNumber;
    public String manager;
    public String managerId;
    public String sap_approval_status;
    public String polarisMagicCode;
    public String loginprefix;
    public String franchise;
    public String market;
    /**
     * Consent flags are primitives, so they default to false and are never null.
     */
    public boolean termsconsent;
    public boolean privacyconsent;
    public boolean appconsent;
    public boolean marketingconsent;
    public String storage_region;
    public String displayName;


    /**
     * This form builds the request from this profile's own fields.
     */
    public JsonObject getUpdateProfileAPIObject() {
        return getUpdateProfileAPIObject(this);
    }

    /**
     * This method is used to make API object to update Profile (name, phone number).
     *
     * @param profile this is a profile object for which we have to parse.
     */
    public JsonObject getUpdateProfileAPIObject(Profile profile) {

        // The body nests the fields under one "profile" key, as in {"profile": {"first_name": ...,
        // "mobile_phone": ...}}. Only name, phone, country code and SAP id are sent, and the
        // language once a retry after error 0042 has set it. Every other field is left out.
        JsonObject main_profile = new JsonObject();
        JsonObject profile_object = new JsonObject();
        profile_object.addProperty("mobile_phone", profile.mobilePhone);
        // The SAP id is sent under a key name that differs from the field name.
        profile_object.addProperty("alcon_id", profile.sapId);
        profile_object.addProperty("first_name", profile.firstName);
        profile_object.addProperty("last_name", profile.lastName);
        profile_object.addProperty("phone_country_code", profile.mobileNumberCountryCode);
        if (profile.language != null) profile_object.addProperty("language", profile.language);
        main_profile.add("profile", profile_object);
        return main_profile;
    }

    /**
     * This method is used to make API object to update Profile's language .
     *
     * @param language the language to put into the profile object.
     */
    public JsonObject getUpdateProfileAPIObject(String language) {

        // Same nested shape as the profile update but with only the language, as in {"profile":
        // {"language": "en"}}.
        JsonObject main_profile = new JsonObject();
        JsonObject profile_object = new JsonObject();
        profile_object.addProperty("language", language);
        main_profile.add("profile", profile_object);
        return main_profile;
    }

}
