/*
 * One contact person of a commercial account, with all values held as strings and mapped by field
 * name.
 */
package com.example.pandora.api_consumption.commercial_account;

public class ContactPersonArray {

    public String contactPersonNumber, lastName, firstName, function, department, teletexNumber, email;
}
