/*
 * Plain bean for a picker row; nothing here clears selected on other rows, so whoever sets it
 * decides how many rows are marked.
 */
package com.norroza.secret_chat.user.values;

/**
 * One region of the address picker; selected marks the row picked in the list.
 */
public class AddressValues {

    /**
     * id is a long and reads 0 until set.
     */
    private long id;
    private String name;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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
