/*
 * Holds the country-specific legal and support links. Each getter returns the country value when
 * it is non-null and non-empty, and a built-in global value otherwise. updateCountryURLs fills
 * every field from one CountryURLs object, and it is the only path that sets the language.
 */
package com.example.pandora.baseclasses;

import com.example.pandora.api_consumption.axon_api.pojo_classes.countrycode.CountryURLs;

public class URLS {
    private String TERMS;
    private final String GLOBAL_TERMS = "https://mail.vendor.example/int-fitscan-legal-terms"; //1 TERMS AND CONDITIONS
    private String PRIVACY_POLICY;
    private final String GLOBAL_PRIVACY_POLICY = "https://mail.vendor.example/int-fitscan-privacy"; //2 PRIVACY POLICY.
    private String APP_USAGE_DATA; //3 APP USAGE ANALYTICS
    private final String GLOBAL_APP_USAGE_DATA = "https://mail.vendor.example/int-fitscan-privacy#appanalytics"; //3 APP USAGE ANALYTICS
    private String ABOUT_ALCON;
    private final String GLOBAL_ABOUT_ALCON = "https://www.vendor.example"; //4 ABOUT
    private String CONTACT_US;
    private final String GLOBAL_CONTACT_US = "https://www.vendor.example/contact-us"; //5 CONTACT US
    private String FAQ; //6 FAQ
    private final String GLOBAL_FAQ = "https://mail.vendor.example/int-fitscan-faq"; //6 FAQ
    private String VEEVA_CODE; //7 VEEVA CODE
    private final String GLOBAL_VEEVA_CODE = ""; //7 VEEVA CODE
    private String LANGUAGE;

    /**
     * Everything starts empty, so each link getter returns its global value until country data is
     * applied.
     */
    public URLS() {
        TERMS = "";
        PRIVACY_POLICY = "";
        APP_USAGE_DATA = "";
        ABOUT_ALCON = "";
        CONTACT_US = "";
        FAQ = "";
        VEEVA_CODE = "";
        LANGUAGE = "";
    }

    private void setLanguage(String language) {
        LANGUAGE = language;
    }

    /**
     * Null and empty are treated alike. For example, a country home_url of "" gives the global
     * about link.
     */
    public String getAboutAlcon() {
        if (ABOUT_ALCON != null && ABOUT_ALCON.length() > 0) return ABOUT_ALCON;
        else return GLOBAL_ABOUT_ALCON;
    }

    public String getAppUsageData() {
        if (APP_USAGE_DATA != null && APP_USAGE_DATA.length() > 0) return APP_USAGE_DATA;
        else return GLOBAL_APP_USAGE_DATA;
    }

    public String getContactUs() {
        if (CONTACT_US != null && CONTACT_US.length() > 0) return CONTACT_US;
        else return GLOBAL_CONTACT_US;
    }

    public String getFAQ() {
        if (FAQ != null && FAQ.length() > 0) return FAQ;
        else return GLOBAL_FAQ;
    }

    /**
     * Unlike the link getters, this has no fallback and returns whatever the country data held,
     * null included.
     */
    public String getLanguage() {
        return LANGUAGE;
    }

    public String getPrivacyPolicy() {
        if (PRIVACY_POLICY != null && PRIVACY_POLICY.length() > 0) return PRIVACY_POLICY;
        else return GLOBAL_PRIVACY_POLICY;
    }

    public String getTerms() {
        if (TERMS != null && TERMS.length() > 0) return TERMS;
        else return GLOBAL_TERMS;
    }

    public String getVeevaCode() {
        if (VEEVA_CODE != null && VEEVA_CODE.length() > 0) return VEEVA_CODE;
        else return GLOBAL_VEEVA_CODE;
    }

    public void setAboutAlcon(String aboutAlcon) {
        ABOUT_ALCON = aboutAlcon;
    }

    public void setAppUsageData(String appUsageData) {
        APP_USAGE_DATA = appUsageData;
    }

    public void setContactUs(String contactUs) {
        CONTACT_US = contactUs;
    }

    public void setFAQ(String faq) {
        FAQ = faq;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        PRIVACY_POLICY = privacyPolicy;
    }

    public void setTerms(String terms) {
        TERMS = terms;
    }

    public void setVeevaCode(String veevaCode) {
        VEEVA_CODE = veevaCode;
    }

    /**
     * Each country field is stored unchecked; a null field only makes its getter fall back to the
     * global value. The countryURLs argument itself is dereferenced, so it must not be null.
     */
    public void updateCountryURLs(CountryURLs countryURLs) {
        setTerms(countryURLs.terms_and_condition);
        setPrivacyPolicy(countryURLs.privacy_url);
        setAppUsageData(countryURLs.app_usage_data);
        setAboutAlcon(countryURLs.home_url);
        setContactUs(countryURLs.contactus_url);
        setFAQ(countryURLs.faq);
        setVeevaCode(countryURLs.veevacode);
        setLanguage(countryURLs.language);
    }
}
