/*
 * Mutable holder pairing an ID token string with a Profile. It starts with an empty token and a
 * new Profile instead of nulls, but both setters accept null without checks.
 */
package com.example.pandora.baseclasses;

import com.example.pandora.api_consumption.pojo_class.Profile;

public final class UserProfile {
    private String idToken = "";
    private Profile profile = new Profile();


    public final String getIdToken() {
        return this.idToken;
    }

    public final void setIdToken( String idToken) {
        this.idToken = idToken;
    }


    public final Profile getProfile() {
        return this.profile;
    }


    public final void setProfile(Profile profile) {

        this.profile = profile;
    }

}
