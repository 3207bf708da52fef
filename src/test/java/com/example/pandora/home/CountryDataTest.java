/*
 * Covers home's country-data load. On success, the product keys, contact URL and SKU limit are
 * stored in the app's database, and the profile language is replaced by the one the backend sends.
 * On failure, home shows a dialog whose cancel button opens the contact page. A retry for a
 * country with no data ends in the no-service message.
 */
package com.example.pandora.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import com.alcon.fitscan.R;
import com.example.pandora.AppLauncher;
import com.example.pandora.api_consumption.pojo_class.ECPUser;
import com.example.pandora.authentication.WebViewActivity;
import com.example.pandora.baseclasses.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProductDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class CountryDataTest {
    @Test
    public void countryDataIsStoredAndTheLanguageSynced() throws Exception {
        Intent next = Home.route();
        // Set after routing but before home opens, so the value "en" read later can only come from
        // home's own request.
        ECPUser.getInstance().getProfile().language = "xx";
        PandoraHomeActivity home = Home.open(next);
        // Reads the app's database, not the read-only asset. The subquery puts the product count
        // in the same row as the URL columns.
        Cursor rows = new ProductDatabaseHelper(home, "cdit_dm_pandoraglobal.sqlite").getReadableDatabase()
                .rawQuery("SELECT (SELECT count(*) FROM COUNTRY_PRODUCTS), contactus_url, limit_sku FROM COUNTRY_URLS", null);
        rows.moveToFirst();
        // Six country products, the contact URL and a limit of 10.
        assertEquals("6 https://www.vendor.example/contact-us 10", rows.getInt(0) + " " + rows.getString(1) + " " + rows.getInt(2));
        assertEquals("en", ECPUser.getInstance().getProfile().language);
    }

    @Test
    public void failuresAskToRetryOrContactUsAndAMissingCountryHasNoService() throws Exception {
        Intent next = Home.route();
        // Port 1 makes the connection fail. It is changed after routing, so only home's requests
        // are affected.
        Utils.MULESOFT_BASE_URL = "http://localhost:1/";
        PandoraHomeActivity home = Home.open(next);
        TextView cancel = Home.dialog(home).requireView().findViewById(R.id.cancel);
        assertEquals(home.getString(R.string.NOT_ABLE_TO_CONNECT), Home.message(home));
        assertEquals(home.getString(R.string.SB_CONTACT_US), cancel.getText().toString());
        cancel.performClick();
        // The cancel button, labelled as contact us, starts WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back on home the error is asked again; RETRY loads for a country the backend has no data of.
        Home.controller.pause().resume();
        // Reapplies the BackendServer's root through updateApplicationVariant before the retry.
        Utils.updateApplicationVariant(AppLauncher.start());
        // A country code that the BackendServer has no data for.
        ECPUser.getInstance().getProfile().country_code = "ZZ";
        Home.answer(home, true);
        AppLauncher.idle(1000);
        assertEquals(home.getString(R.string.NO_SERVICE), Home.message(home));
    }
}
