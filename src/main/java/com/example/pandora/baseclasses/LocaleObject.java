/*
 * Plain holder for a locale's name and id; its fields are package-private.
 */
package com.example.pandora.baseclasses;

public class LocaleObject {
    String name;
    String id;
}
