/*
 * Holds a room-list query reply; isSuccess treats only code 0 as success.
 */
package com.norroza.secret_chat.live.values;

import java.util.List;

public class BaseResponse {
    /**
     *  code:0
     * desc:查询完成
     * roomList:[{}]
     */

    public int code;
    public String desc;
    public List<ChatroomInfo> roomList;

    public boolean isSuccess() {
        return this.code == 0;
    }
}
