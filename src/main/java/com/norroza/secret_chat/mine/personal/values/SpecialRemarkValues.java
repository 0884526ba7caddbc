package com.norroza.secret_chat.mine.personal.values;

/**
 * One label (interest, character or income option) the user can pick; selected marks a picked one.
 */
public class SpecialRemarkValues {

    private int id;
    private String name;
    private String title;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
