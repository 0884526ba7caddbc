/* Stand-in for the unserved Amap search SDK (the search is a cloud service): only the members the app calls. */
package com.amap.api.services.core;

/** A city where a search that found nothing would find places. */
public class SuggestionCity {
    private final String cityName;
    private final int suggestionNum;

    public SuggestionCity(String cityName, int suggestionNum) {
        this.cityName = cityName;
        this.suggestionNum = suggestionNum;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public String toString() {
        return cityName + "(" + suggestionNum + ")";
    }
}
