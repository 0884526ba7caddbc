/*
 * Part of the stand-in for the app's API server (see ApiServer): buying a matchmaker's service, the room-ended recommendations and pushes.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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

        // A client buys a matchmaker's service at the matchmaker's offer now; once paid, it is a service bought.
        server.route("buyRedWomanService", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> matchmaker = state.userById(r.num("matchmaker_id", 0));
            if (matchmaker == null) throw new ApiError(1, "红娘不存在");
            if (matchmaker == me) throw new ApiError(1, "不能购买自己的服务");
            String payway = r.str("payway");
            if (!payway.matches("balance|alipay|wechat")) throw new ApiError(1, "请选择支付方式");
            int id = ((Number) matchmaker.get("id")).intValue();
            double money = Double.parseDouble(String.valueOf(state.redWomanService(id).get("service_money")));
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderno", state.newOrder(me, "service", money, payway, () -> state.addServiceBought(me, id)));
            order.put("payway", payway);
            return order;
        });

        // The room-ended screen: the host, and the rooms live now but the host's own.
        server.route("getObtainRecommend", r -> {
            Map<String, Object> host = state.userById(r.num("matchmaker_id", 0));
            if (host == null) throw new ApiError(1, "红娘不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userInfo", Map.of("name", host.get("name"), "avatar", host.getOrDefault("avatar", "")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (LiveRoutes.Room room : state.liveRooms.values()) {
                if (room.host == ((Number) host.get("id")).intValue()) continue;
                Map<String, Object> u = UserRoutes.details(state.userById(room.host));
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"name", "avatar", "age", "height", "province"}) row.put(key, u.getOrDefault(key, ""));
                row.put("room", room.id);
                row.put("live_url", room.liveUrl);
                list.add(row);
            }
            data.put("list", list);
            return data;
        });
    }
}
