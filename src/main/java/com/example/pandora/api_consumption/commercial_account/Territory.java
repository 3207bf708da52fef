/*
 * Groups commercial accounts under one territory id and name. The getters return the stored fields
 * as they are, so a missing accounts key yields null, not an empty list.
 */
package com.example.pandora.api_consumption.commercial_account;

import java.util.ArrayList;

public class Territory {
    public String territory_id;
    public String territory_name;
    public ArrayList<CommercialAccount> commercial_accounts;

    public ArrayList<CommercialAccount> getCommercial_accounts() {
        return commercial_accounts;
    }

    public String getTerritory_id() {
        return territory_id;
    }

    public String getTerritory_name() {
        return territory_name;
    }
}
