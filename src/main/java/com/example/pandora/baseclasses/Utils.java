/*
 * Static helpers shared across screens, plus a few mutable statics: the backend base URLs, which
 * updateApplicationVariant rebuilds from one root, and a lazily built list of phone codes. Every
 * preference helper goes through prefs, so all keys live in one private file. The lens validators
 * run regular expressions over recognized text and return each match as a compact string. The four
 * toric entry points all feed toricValues and differ only in the sign pattern they pass.
 */
package com.example.pandora.baseclasses;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alcon.fitscan.R;
import com.example.pandora.api_consumption.axon_api.pojo_classes.AxonBaseClass;
import com.example.pandora.api_consumption.axon_api.pojo_classes.ShipTo;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.api_consumption.pojo_class.Profile;
import com.google.gson.Gson;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers: backend settings, saved preferences (file "MyPref"), lens value formatting and
 * the validators that pick lens values out of recognized text.
 */
public class Utils {
    public static final String FS_CHECK_UPDATE = "FS_CHECK_UPDATE";
    public static final String MULESOFT_ORDER_CLIENT_ID = "order-client";
    public static final String MULESOFT_ORDER_CLIENT_SECRET = "order-client-secret";
    public static final String MULESOFT_ORDER_HISTORY_CLIENT_ID = "history-client";
    public static final String MULESOFT_ORDER_HISTORY_CLIENT_SECRET = "history-client-secret";
    public static final String SEND_EMAIL_CLIENT_ID = "mail-client";
    public static final String SEND_EMAIL_CLIENT_SECRET = "mail-client-secret";
    public static final String TERRITORY_CLIENT_ID = "territory-client";
    public static final String TERRITORY_CLIENT_SECRET = "territory-client-secret";
    /** Orders go to "orders-iris" instead of "order" when set. */
    public static boolean isOrderIRIS = false;

    // Base URLs of the backends; updateApplicationVariant points them at another root.
    public static String AXON_BASE_URL, AXON_ECP_USER_ADDRESS_BASE_URL, MULESOFT_BASE_URL,
            MULESOFT_ORDER_HISTORY_BASE_URL, MULESOFT_SEND_EMAIL, COMMERCIAL_ACCOUNT_BASE_URL;

    static {
        // Runs when the class loads, so the URL fields are never null before any later
        // updateApplicationVariant call.
        updateApplicationVariant("http://localhost:8080/");
    }

    /**
     * Null until setPhoneCountryCode first runs; after that every caller shares the same list
     * instance, so a change made by one caller is seen by all.
     */
    private static ArrayList<String> phoneCountryCodes;
    /**
     * One integer digit, a point or comma, then two decimals, each part captured on its own. For
     * example "2.25" gives groups "2" and "25", and "1,50" gives "1" and "50".
     */
    private static final String POWER = "(\\d)[.,](\\d\\d)";

    /** flavor is the backends' root URL; an empty one leaves the URLs as they are. */
    public static void updateApplicationVariant(String flavor) {
        // A null root is ignored the same way an empty one is.
        if (flavor == null || flavor.isEmpty()) return;
        // Adds a trailing slash only when it is missing. A root "base" and a root "base/" both
        // give AXON_BASE_URL "base/axon/".
        String root = flavor.endsWith("/") ? flavor : flavor + "/";
        AXON_BASE_URL = root + "axon/";
        AXON_ECP_USER_ADDRESS_BASE_URL = root + "address/";
        MULESOFT_BASE_URL = root + "mulesoft/";
        MULESOFT_ORDER_HISTORY_BASE_URL = root + "history/";
        MULESOFT_SEND_EMAIL = root + "mail/";
        COMMERCIAL_ACCOUNT_BASE_URL = root + "territory/";
    }

    /**
     * Goes through the application context, so any Context works and all callers read and write
     * the same "MyPref" file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public static String getSavedBuildFlavor(Context context) {
        // Returns "" when no flavor has been saved yet.
        return prefs(context).getString("build_flavor", "");
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean getOnBoardingStatus(Context context) {
        // Stays false until updateOnBoardingStatus has run once.
        return prefs(context).getBoolean("is_on_boarded", false);
    }

    /** The saved version is the app version that finished onboarding, -1 before that. */
    public static int getSavedVersion(Context context) {
        return prefs(context).getInt("version", -1);
    }

    public static void updateOnBoardingStatus(Context context) {
        int version;
        try {
            // Reads the installed package's versionCode. That is the value getSavedVersion later
            // returns.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Any failure while reading the package stores -1, the same value getSavedVersion
            // returns when nothing was ever saved.
            version = -1;
        }
        // Both values go in one editor and one apply. apply updates the in-memory values at once
        // and writes the file in the background.
        prefs(context).edit().putBoolean("is_on_boarded", true).putInt("version", version).apply();
    }

    public static void updatedAlconId(Context context, boolean updated) {
        prefs(context).edit().putBoolean("is_alcon_id_updated", updated).apply();
    }

    /** Saves the chosen ship-to with the user's sold-to, e-mail and country code. */
    public static void updateSavedData(ShipTo shipTo, Activity activity, ECPUser user) {
        // The user must have a profile; a null profile throws NullPointerException before anything
        // is saved.
        Profile profile = user.getProfile();
        // All six values are written in one apply. Readers must use these key strings exactly as
        // they appear here.
        prefs(activity).edit().putString("asshiptodfg", shipTo.getShipTo())
                .putString("asshippingaddressdfg", shipTo.getShippingAddress())
                .putString("trycodesalesorganization", shipTo.getSalesOrganization())
                .putString("assoldtodfg", profile.sapId).putString("asaddressidfg", profile.email)
                .putString("asacountrycodefg", profile.country_code).apply();
    }

    public static String getCurrentVersionName() {
        // A fixed string; it is not read from the package.
        return "4.2";
    }

    public static String getRandomNumberString() {
        // nextInt gives 0 to 999999, and %06d zero-pads it, so 42 becomes "000042". Locale.ROOT
        // keeps the digits ASCII.
        return String.format(Locale.ROOT, "%06d", new Random().nextInt(1000000));
    }

    /** The sign-in page's language: the app's language code in lower case, else the device's. */
    public static String getLanguageCode(String appLanguageCode, Context context) {
        if (appLanguageCode == null || appLanguageCode.isEmpty())
            return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        // For example "EN" gives "en". Locale.ROOT avoids locale-specific case rules.
        return appLanguageCode.toLowerCase(Locale.ROOT);
    }

    /** Id of the resource named name (lower-cased when lowerCase) of the given type, 0 if none. */
    public static int getResourcesID(String name, String type, boolean lowerCase, Context context) {
        // Lower-cases with Locale.ROOT, so "Brand_I" looks up "brand_i" on any device language.
        return context.getResources().getIdentifier(lowerCase ? name.toLowerCase(Locale.ROOT) : name, type, context.getPackageName());
    }

    public static void setPhoneCountryCode() {
        if (phoneCountryCodes == null)
            phoneCountryCodes = new ArrayList<>(Arrays.asList("", "+1", "+33", "+34", "+39", "+41", "+44", "+49", "+61", "+81", "+91"));
    }

    /** Phone country codes for the profile form; the first entry is empty (none chosen). */
    public static ArrayList<String> getCountryList(Context context) {
        setPhoneCountryCode();
        // Returns the shared list itself, not a copy.
        return phoneCountryCodes;
    }

    /** Two decimals with a point, e.g. -2.0f gives "-2.00"; the lens tables store this form. */
    public static String getDefaultStringFromLocaleFloat(Float value) {
        // Locale.ROOT forces a point as the separator even on devices whose language uses a comma.
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** Turns a value written with the given language's decimal separator to the point form. */
    public static String getDefaultStringFromLocaleString(String value, String language) {
        // Replaces every occurrence of the language's separator. With "de", whose separator is a
        // comma, "-2,50" becomes "-2.50"; with "en" the text is unchanged.
        return value.replace(DecimalFormatSymbols.getInstance(new Locale(language)).getDecimalSeparator(), '.');
    }

    private static AxonBaseClass parseError(String errorBody) {
        try {
            // Any parsing failure gives null, which both callers treat as an error body with no
            // details.
            return new Gson().fromJson(errorBody, AxonBaseClass.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The code of the first error cause of an error body, "" when there is none. */
    public static String getErrorCode(String errorBody, Context context) {
        AxonBaseClass error = parseError(errorBody);
        // A missing body, a missing cause list and an empty cause list all give "".
        if (error == null || error.getErrorCauses() == null || error.getErrorCauses().isEmpty()) return "";
        // Only the first cause is looked at, and its summary serves as the code.
        String code = error.getErrorCauses().get(0).getErrorSummary();
        return code == null ? "" : code;
    }

    /** The summary of an error body, or the generic error text when it has none. */
    public static String getErrorText(String errorBody, Context context) {
        AxonBaseClass error = parseError(errorBody);
        // The generic text is used both when the body cannot be parsed and when it has no summary.
        return error == null || error.getErrorSummary() == null ? context.getString(R.string.SOMETHING_WENT_WRONG) : error.getErrorSummary();
    }

    /** A spherical power alone, e.g. "-2.50", "- 2.50" or "+1.25". */
    public static boolean isValidSphericalSetValue(String text) {
        // matches must cover the whole trimmed text, and the sign is required. "-12.75" passes,
        // but "2.50" and "-2.5" fail.
        return text.trim().matches("[+-] ?\\d{1,2}\\.\\d\\d");
    }

    /** Each "power addition" pair in the text, e.g. "-2.50 LO", as "-2.50 LO". */
    public static ArrayList<String> isValidMultifocalSetValue(String text, ArrayList<?> validTextBoxes) {
        ArrayList<String> values = new ArrayList<>();
        // Case-insensitive, so "lo" is accepted too. The \b keeps "HIGH" from matching as "HI".
        Matcher m = Pattern.compile("([+-]) ?(\\d{1,2}\\.\\d\\d)\\s+(LO|MED|HI)\\b", Pattern.CASE_INSENSITIVE).matcher(text);
        while (m.find()) values.add(m.group(1) + m.group(2) + " " + m.group(3).toUpperCase(Locale.ROOT));
        return values;
    }

    /** "+" when the text holds a positive toric power, else "-". */
    public static String getToricPowerSign(String text, ArrayList<?> validTextBoxes) {
        // Gives "-" whenever no triple with an explicit "+" is found, including when the text
        // holds no toric value at all.
        return isValidToricSetValue(text, validTextBoxes).isEmpty() ? "-" : "+";
    }

    public static ArrayList<String> isValidToricSetValue(String text, ArrayList<?> validTextBoxes) {
        return toricValues(text, "\\+");
    }

    public static ArrayList<String> isValidNegativeToricSetValue(String text, ArrayList<?> validTextBoxes) {
        return toricValues(text, "-");
    }

    /** Toric values with any sign; a power read without one counts as negative. */
    public static ArrayList<String> getAllFormattedStrings(String text, ArrayList<?> validTextBoxes) {
        return toricValues(text, "[+-]?");
    }

    /**
     * Each "power cylinder axis" triple, e.g. "-2.25 -1.25 180", in the packed form that
     * ValidTextBox.setToricLensText reads: "-225125180".
     */
    private static ArrayList<String> toricValues(String text, String sign) {
        ArrayList<String> values = new ArrayList<>();
        // The pattern is the sign group, an optional space, the power, and the cylinder, which may
        // carry its own "-". The axis may follow an "x" or "X" and has one to three digits. For
        // example "+1,50 - 0.75 X 90" gives groups "+", "1", "50", "0", "75" and "90".
        Matcher m = Pattern.compile("(" + sign + ") ?" + POWER + "\\s*-? ?" + POWER + "\\s*[xX]?\\s*(\\d{1,3})\\b").matcher(text);
        while (m.find())
            values.add((m.group(1).isEmpty() ? "-" : m.group(1)) + m.group(2) + m.group(3) + m.group(4) + m.group(5) + m.group(6));
        return values;
    }
}
