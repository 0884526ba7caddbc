/*
 * Part of the stand-in for the app's API server (see ApiServer): buying a matchmaker's service, the room-ended recommendations and pushes.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Message;

import java.util.LinkedHashMap;
import java.util.Map;

class ServiceRoutes {

    static void register(ApiServer server) {
        State state = server.state;

        // An invite to a seat of a live room: pushed to the invitee (mold 1 male guest, 2 female guest, 3 teacher, 4 helper).
        server.route("userInviteInLiveToPush", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> invitee = state.userById(r.num("user_id", 0));
            if (invitee == null) throw new ApiError(1, "用户不存在");
            int mold = r.num("mold", 0);
            if (mold < 1 || mold > 4) throw new ApiError(1, "邀请类型错误");
            Map<String, Object> extras = new LinkedHashMap<>();
            extras.put("type", "live");
            extras.put("room", r.str("room"));
            extras.put("mold", mold);
            extras.put("live_url", r.str("live_url"));
            String role = new String[]{"男嘉宾", "女嘉宾", "情感导师", "助力人"}[mold - 1];
            state.push(invitee.get("id"), me.get("name") + "邀请您作为" + role + "进入直播间", extras);
            return new Message("邀请已发送", null);
        });
    }
}
