/*
 * Part of the stand-in for the app's API server (see ApiServer): buying a matchmaker's service, the room-ended recommendations and pushes.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Message;

import com.google.gson.Gson;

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

        // A client buys a matchmaker's service at the price the matchmaker's service info gives; an
        // order of kind "service" with its matchmaker_id, counted as bought once paid.
        server.route("buyRedWomanService", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> matchmaker = state.userById(r.num("matchmaker_id", 0));
            if (matchmaker == null) throw new ApiError(1, "红娘不存在");
            if (matchmaker == me) throw new ApiError(1, "不能购买自己的服务");
            String payway = r.str("payway");
            if (!payway.matches("balance|alipay|wechat")) throw new ApiError(1, "请选择支付方式");
            Object info = server.handler("getRedWomanServiceInfo").handle(r);
            if (info instanceof Message) info = ((Message) info).data;
            Map<?, ?> service = new Gson().fromJson(new Gson().toJson(info), Map.class);
            String money = service == null ? "" : String.valueOf(service.get("service_money"));
            if (!money.matches("\\d+(\\.\\d+)?")) throw new ApiError(1, "红娘未设置服务");
            String orderno = state.newOrder(me, "service", Double.parseDouble(money), payway,
                    () -> state.log("service of " + matchmaker.get("id") + " bought by " + me.get("id")));
            state.orders.get(orderno).put("matchmaker_id", matchmaker.get("id"));
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderno", orderno);
            order.put("payway", payway);
            return order;
        });
    }
}
