/*
 * Lazily created, stateless singleton that reads two stored strings from the private "MyPref"
 * preferences file.
 */
package com.example.pandora.baseclasses;

import android.content.Context;
import android.content.SharedPreferences;

public class FitScanSharedPreferences {
    private static FitScanSharedPreferences fitScanSharedPreferences;

    private FitScanSharedPreferences() {

    }

    public static FitScanSharedPreferences getInstance() {

        if (fitScanSharedPreferences == null) {
            fitScanSharedPreferences = new FitScanSharedPreferences();
        }
        return fitScanSharedPreferences;
    }

    /**
     * Returns an empty string when the key has never been written.
     */
    public String getAlconID(Context context) {
        // The application context makes any passed context read the same file.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return sharedPreferences.getString("asshiptodfg", "");

    }

    /**
     * Reads the same file as getAlconID, so both values come from one store no matter which
     * context is passed.
     */
    public String getSavedEmail(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return sharedPreferences.getString("asaddressidfg", "");
    }

}
