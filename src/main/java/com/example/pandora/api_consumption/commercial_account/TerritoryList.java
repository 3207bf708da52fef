/*
 * The top of the commercial-accounts reply: the user's email and names, plus the list of
 * territories with their accounts.
 */
package com.example.pandora.api_consumption.commercial_account;

import java.util.ArrayList;

public class TerritoryList {

    public String user_email;
    public String user_first_name;
    public String user_last_name;
    public String user_521;
    public ArrayList<Territory> territories;
}
