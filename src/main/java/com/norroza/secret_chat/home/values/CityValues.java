/*
 * Plain bean of four string fields, each with a getter and setter. Nothing is checked or
 * converted, so any field stays null until it is set, and parrentCode is stored exactly as given
 * under that spelling.
 */
package com.norroza.secret_chat.home.values;

/**
 * One region of the full address list that CountryService stores as CityCache rows.
 */
public class CityValues {

    private String itemCode;
    private String name;
    private String level;
    private String parrentCode;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParrentCode() {
        return parrentCode;
    }

    public void setParrentCode(String parrentCode) {
        this.parrentCode = parrentCode;
    }
}
