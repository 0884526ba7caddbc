/*
 * Splits search results into friend, group and team lists, all typed with the same
 * MessageSearchItemValues. Each list is null until its setter runs, and each setter keeps the
 * caller's reference rather than a copy.
 */
package com.norroza.secret_chat.chat.values;

import java.io.Serializable;
import java.util.List;

public class MessageSearchValues implements Serializable {

    private List<MessageSearchItemValues> friendlist;
    private List<MessageSearchItemValues> grouplist;
    private List<MessageSearchItemValues> teamlist;

    public List<MessageSearchItemValues> getFriendlist() {
        return friendlist;
    }

    public void setFriendlist(List<MessageSearchItemValues> friendlist) {
        this.friendlist = friendlist;
    }

    public List<MessageSearchItemValues> getGrouplist() {
        return grouplist;
    }

    public void setGrouplist(List<MessageSearchItemValues> grouplist) {
        this.grouplist = grouplist;
    }

    public List<MessageSearchItemValues> getTeamlist() {
        return teamlist;
    }

    public void setTeamlist(List<MessageSearchItemValues> teamlist) {
        this.teamlist = teamlist;
    }
}
