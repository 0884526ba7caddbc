/*
 * Adds a role to the messaging library's user info; roleType starts as VIEWER until a caller
 * changes it, and both constructors only delegate to the parent.
 */
package com.norroza.secret_chat.live.values;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.UserInfo;

public class OnlineUserInfo extends UserInfo {
    public RoleType roleType = RoleType.VIEWER;

    public OnlineUserInfo(String userid, String name, Uri portraitUri) {
        super(userid, name, portraitUri);
    }


    public OnlineUserInfo(Parcel in) {
        super(in);
    }
}
