/*
 * Serializable data holder for the online customer-service screen. It holds an int display flag, a
 * list of CustomerOnlineQuestionValues, left and right content strings, and an avatar string. The
 * getters and setters store and return the references directly.
 */
package com.norroza.secret_chat.mine.values;

import java.io.Serializable;
import java.util.List;

public class CustomerOnlineValues implements Serializable {

    /**
     * An int that reads as 0 until set, and its meaning comes from whoever fills it.
     */
    private int disPlay;
    /**
     * Java serialization of this object succeeds only if the list and its elements are
     * serializable too.
     */
    private List<CustomerOnlineQuestionValues> questionList;
    private String leftContent;
    private String rightContent;
    private String avatar;

    public int getDisPlay() {
        return disPlay;
    }

    public void setDisPlay(int disPlay) {
        this.disPlay = disPlay;
    }

    public List<CustomerOnlineQuestionValues> getQuestionList() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return questionList;
    }

    public void setQuestionList(List<CustomerOnlineQuestionValues> questionList) {
        this.questionList = questionList;
    }

    public String getLeftContent() {
        return leftContent;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
