/*
 * Part of the stand-in for the app's API server (see ApiServer): the index lists (推荐, 同城, 最近)
 * with their filters, and following.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Message;
import apiserver.ApiServer.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class IndexRoutes {

    static void register(ApiServer server) {
        State state = server.state;

        server.route("getIndexData", r -> {
            Map<String, Object> me = r.user;
            String mold = r.str("mold");
            String city = r.str("city");
            if (city.isEmpty() && mold.equals("2") && me != null && me.get("city") != null) city = String.valueOf(me.get("city"));
            int age1 = r.num("age1", 0);
            int age2 = r.num("age2", 200);
            List<Map<String, Object>> people = new ArrayList<>();
            for (Map<String, Object> u : state.users) {
                if (u == me || ((Number) u.get("first")).intValue() == 1) continue;
                Map<String, Object> row = UserRoutes.details(u);
                row.keySet().removeAll(java.util.Arrays.asList("mobile", "openid", "chat_token"));
                int age = Integer.parseInt(String.valueOf(row.getOrDefault("age", "0")));
                if (age < age1 || age > age2) continue;
                if (!city.isEmpty() && !city.equals("请选择") && !city.equals(u.get("city")) && !city.equals(u.get("province"))) continue;
                row.put("age", age);
                row.put("follow", me != null && state.follows(me, u) ? 1 : 0);
                LiveRoutes.liveStatus(state, u, row);
                people.add(row);
            }
            if (mold.equals("3")) {
                people.sort(Comparator.comparingLong((Map<String, Object> u) -> ((Number) u.getOrDefault("active", 0L)).longValue()).reversed());
            }
            Map<String, Object> data = UserRoutes.list(page(people, r));
            data.put("banner", state.banners);
            return data;
        });

        server.route("userFocusOrCancelFocus", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> other = state.userById(r.num("follow_id", 0));
            if (other == null || other == me) throw new ApiError(1, "用户不存在");
            if (state.follows(me, other)) {
                state.follows.remove(me.get("id") + ">" + other.get("id"));
                return new Message("已取消关注", null);
            }
            state.follows.add(me.get("id") + ">" + other.get("id"));
            state.followTimes.put(me.get("id") + ">" + other.get("id"), System.currentTimeMillis() / 1000);
            return new Message("关注成功", null);
        });
    }

    /** Page "page" (from 1) of "perpage" rows. */
    static <T> List<T> page(List<T> rows, Request r) {
        int perpage = r.num("perpage", 10);
        int from = Math.max(r.num("page", 1) - 1, 0) * perpage;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(from + perpage, rows.size())));
    }
}
