/*
 * Lazily builds one OktaManager per activity from the client held by FitscanApplication, then
 * hands the same instance back on every later call.
 */
package com.example.pandora.baseclasses;

import androidx.appcompat.app.AppCompatActivity;

import com.example.pandora.FitscanApplication;

import unnamed.OktaManager;

/** Base of every screen activity: gives access to the application's sign-in client. */
public abstract class BaseActivityKT extends AppCompatActivity {
    private OktaManager oktaManager;

    public OktaManager getOktaManagerObject() {
        // The cast assumes the application object is a FitscanApplication; any other application
        // class throws ClassCastException here.
        if (oktaManager == null)
            oktaManager = new OktaManager(((FitscanApplication) getApplication()).clientHolder.client);
        return oktaManager;
    }
}
