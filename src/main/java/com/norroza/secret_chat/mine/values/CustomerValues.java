/*
 * Serializable holder for two lists, question entries and KefuValues entries. Both stay null until
 * their setters are called.
 */
package com.norroza.secret_chat.mine.values;

import java.io.Serializable;
import java.util.List;

public class CustomerValues implements Serializable {

    private List<CustomerOnlineQuestionValues> list;
    private List<KefuValues> kefu;

    public List<KefuValues> getKefu() {
        // Returns the stored reference without copying it.
        return kefu;
    }

    public void setKefu(List<KefuValues> kefu) {
        this.kefu = kefu;
    }

    public List<CustomerOnlineQuestionValues> getList() {
        return list;
    }

    public void setList(List<CustomerOnlineQuestionValues> list) {
        this.list = list;
    }
}
