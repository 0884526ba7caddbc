/*
 * Picker row bean; selected starts false and changes only through setSelected, so keeping a single
 * selection is up to the code that uses it.
 */
package com.norroza.secret_chat.mine.values;

/**
 * One entry of the profession picker; selected marks the row picked in the list.
 */
public class ProfessionalRangeValues {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
