/*
 * Friend bean shared by the server list and the local database: the annotated fields persist as
 * columns, while sortLetter, selected and unSelected live only in memory. The sort letter is
 * computed lazily from the shown name and cached; only setAlias and setSortLetter reset that
 * cache. After a row is loaded from the table the letter is rebuilt on first request.
 */
package com.norroza.secret_chat.chat.values;

import com.github.promeg.pinyinhelper.Pinyin;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One friend of the friend list. It is also a row of the local friend table (FriendDbOper), where
 * owner_id is the signed-in account whose list it belongs to. The list shows the alias when one is
 * set, else the name, grouped under sortLetter.
 */
@Table(name = "friend")
public class FriendValue {

    // The id comes from the server, so the table does not number the rows itself.
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "friend_id")
    private int friend_id;
    @Column(name = "user_friend_id")
    private int user_friend_id;
    @Column(name = "owner_id")
    private int ownerId;
    @Column(name = "name")
    private String name;
    @Column(name = "alias")
    private String alias;
    @Column(name = "avatar")
    private String avatar;
    private String sortLetter;
    /**
     * Picking state for the selection screen; not stored either.
     */
    private boolean selected;
    private boolean unSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(int friend_id) {
        this.friend_id = friend_id;
    }

    public int getUser_friend_id() {
        return user_friend_id;
    }

    public void setUser_friend_id(int user_friend_id) {
        this.user_friend_id = user_friend_id;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
        // Cleared because the shown name may change with the alias; the next getSortLetter
        // rebuilds it.
        this.sortLetter = null;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** The alias when one is set, else the name. */
    public String getShowName() {
        // An empty alias counts as unset and falls back to name, which may itself be null.
        return alias != null && !alias.isEmpty() ? alias : name;
    }

    /**
     * The letter the friend is listed under: the server's when it sent one, else the upper-case
     * first letter of the shown name's pinyin, "#" when that is not a letter A-Z. Never null.
     */
    public String getSortLetter() {
        // An empty cached value is treated like a missing one, so a blank server letter still gets
        // a computed one.
        if (sortLetter == null || sortLetter.isEmpty()) {
            String showName = getShowName();
            String letter = "#";
            if (showName != null && !showName.isEmpty()) {
                // Only the first character is converted, with an empty separator; a name starting
                // with a digit or symbol yields a result that fails the A-Z test below.
                String pinyin = Pinyin.toPinyin(showName.substring(0, 1), "");
                if (pinyin != null && !pinyin.isEmpty()) {
                    // Upper-cased so "a" and "A" fall into the same group.
                    char c = Character.toUpperCase(pinyin.charAt(0));
                    if (c >= 'A' && c <= 'Z') {
                        letter = String.valueOf(c);
                    }
                }
            }
            // Cached even when it is "#", so the conversion runs once until setAlias or
            // setSortLetter resets it.
            sortLetter = letter;
        }
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** True for a friend who is already in the group: drawn checked and not selectable. */
    public boolean isUnSelected() {
        return unSelected;
    }

    public void setUnSelected(boolean unSelected) {
        this.unSelected = unSelected;
    }
}
