/*
 * Holds the two values of CityCache's "village" column that split the stored regions into the
 * province/city list and the per-county village lists.
 */
package com.norroza.secret_chat.utils;

/**
 * Keys shared by the local database: the "village" column of CityCache tells the province/city
 * rows (PROVINCE) apart from the county/village rows (VILLAGE).
 */
public class KeyConfig {

    /** Province and city rows, downloaded once by CountryService. */
    public static final String PROVINCE = "province";

    /** County and village rows, stored per countyCode. */
    public static final String VILLAGE = "village";

    private KeyConfig() {
    }
}
