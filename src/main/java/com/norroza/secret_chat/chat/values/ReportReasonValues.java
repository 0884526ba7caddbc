/*
 * Reason bean pairing a name and a title with a selected flag; the flag is local state and reads
 * false until set.
 */
package com.norroza.secret_chat.chat.values;

/**
 * One reason offered on the report screen; selected marks a picked one.
 */
public class ReportReasonValues {

    private String name;
    private String title;
    private boolean selected;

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
