package com.example.pandora.baseclasses;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FitScanSharedPreferencesTest {

    @Test
    public void readsTheSavedShipToAndEmailFromMyPref() {
        Context context = RuntimeEnvironment.getApplication();
        FitScanSharedPreferences prefs = FitScanSharedPreferences.getInstance();
        assertEquals("", prefs.getAlconID(context));
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("asshiptodfg", "0012345678").putString("asaddressidfg", "a@b.example").commit();
        assertEquals("0012345678", prefs.getAlconID(context));
        assertEquals("a@b.example", prefs.getSavedEmail(context));
    }
}
