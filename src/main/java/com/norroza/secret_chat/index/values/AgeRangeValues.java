/*
 * Row of the age picker: a display string plus a flag that the list toggles. Both are plain fields
 * with no checks, and selected starts false.
 */
package com.norroza.secret_chat.index.values;

/**
 * One entry of the age picker; selected marks the row picked in the list.
 */
public class AgeRangeValues {

    private String age;
    private boolean selected;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
