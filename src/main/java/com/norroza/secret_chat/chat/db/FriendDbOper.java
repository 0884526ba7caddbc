/*
 * Reads and writes the signed-in user's friend rows through the shared DbManager from DbHelper.
 * Every query and every write filters on owner_id or stamps it with UserUtils.getUserId(), so
 * several accounts can share one table without mixing rows. Each DbException is printed and
 * swallowed, so callers get a plain return, null or an empty list instead of an error.
 */
package com.norroza.secret_chat.chat.db;

import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class FriendDbOper {

    private static FriendDbOper instance;

    /**
     * Lazy single instance; the class keeps no other state, so all callers share the same helper.
     */
    public static FriendDbOper getInstance() {
        if (instance == null) {
            instance = new FriendDbOper();
        }
        return instance;
    }

    /**
     * 删除好友，保存最新通讯录信息
     *
     */
    public void saveOrUpdateAll(List<FriendValue> friendlist) {
        // Replaces the owner's whole friend set: their rows are deleted first, then each entry is
        // saved; if the delete fails the saves still run.
        int userId = UserUtils.getUserId();
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("owner_id", "=", userId);
        try {
            DbHelper.getDbManager().delete(FriendValue.class, whereBuilder);
        } catch (DbException e) {
            e.printStackTrace();
        }

        // A null list leaves the owner with no rows after the delete above.
        if (friendlist == null) return;
        for (FriendValue friendValue : friendlist) {
            saveOrUpdate(friendValue);
        }
    }

    public void saveOrUpdate(FriendValue friendValue) {
        // Stamps the current owner before saving so later owner_id filters find the row.
        friendValue.setOwnerId(UserUtils.getUserId());
        try {
            DbHelper.getDbManager().saveOrUpdate(friendValue);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //删除好友的userId
    public void deleteContactByUserId(int userId) {
        try {
            DbHelper.getDbManager().delete(FriendValue.class,
                    WhereBuilder.b()
                            .and("user_friend_id", "=", userId)
                            .and("owner_id", "=", UserUtils.getUserId())
            );
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取好友通讯录
     */
    public List<FriendValue> getFriendList() {
        try {
            return DbHelper.getDbManager().selector(FriendValue.class).where("owner_id", "=", UserUtils.getUserId()).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // On a DbException the caller gets an empty list rather than null.
        return new ArrayList<>();
    }

    public FriendValue getFriendByUserId(
            String friendId) {
        FriendValue user = null;
        try {
            // Matches on the friend_id column, while the delete and alias update match on
            // user_friend_id.
            user = DbHelper.getDbManager().selector(FriendValue.class)
                    .where("friend_id", "=", friendId)
                    .and("owner_id", "=", UserUtils.getUserId())
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (user == null) {
            return null;
        }
        return user;
    }


    //修改好友备注
    public void updateContactAlias(int userId, String contactAlias) {
        try {
            FriendValue c = DbHelper.getDbManager().selector(FriendValue.class)
                    .where("owner_id", "=", UserUtils.getUserId())
                    .and("user_friend_id" , "=" , userId)
                    .findFirst();
            if (c == null) {
                //不是通讯录好友，不需要修改本地数据库
                return;
            }
            c.setAlias(contactAlias);
            // Writes only the alias column of the found row; its other columns stay as stored.
            DbHelper.getDbManager().update(c, "alias");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


}
