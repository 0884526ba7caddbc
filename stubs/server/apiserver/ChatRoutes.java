/*
 * Part of the stand-in for the app's API server (see ApiServer): chat search, official news and recent follows.
 */
package apiserver;

import apiserver.ApiServer.ApiError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ChatRoutes {

    static void register(ApiServer server) {
        State state = server.state;

        // The platform's notices, newest first.
        server.route("getOfficialNews", r -> {
            r.me();
            List<Map<String, Object>> list = new ArrayList<>(state.officialNews);
            java.util.Collections.reverse(list);
            return UserRoutes.list(list);
        });

        // My friends (by name or alias), groups and single teams whose names hold the keywords.
        server.route("getMessageSearchList", r -> {
            Map<String, Object> me = r.me();
            Object id = me.get("id");
            String keywords = r.str("keywords");
            if (keywords.isEmpty()) throw new ApiError(1, "请输入搜索内容");
            List<Map<String, Object>> friends = new ArrayList<>();
            for (String pair : state.friends) {
                if (!pair.startsWith(id + ">")) continue;
                Map<String, Object> f = state.userById(Integer.parseInt(pair.substring(pair.indexOf('>') + 1)));
                String alias = state.remarks.getOrDefault(pair, "");
                String name = alias.isEmpty() ? String.valueOf(f.get("name")) : alias;
                if (!name.contains(keywords) && !String.valueOf(f.get("name")).contains(keywords)) continue;
                friends.add(item("friend_id", f.get("id"), name, f.get("avatar"), null));
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> g : state.groups) {
                if (!FriendRoutes.members(g).containsKey(id) || !String.valueOf(g.get("name")).contains(keywords)) continue;
                groups.add(item("group_id", g.get("id"), g.get("name"), state.userById((Integer) g.get("user_id")).get("avatar"),
                        FriendRoutes.members(g).size()));
            }
            List<Map<String, Object>> teams = new ArrayList<>();
            for (Map.Entry<Integer, java.util.Set<Integer>> t : state.teams.entrySet()) {
                Map<String, Object> owner = state.userById(t.getKey());
                String name = owner.get("name") + "的单身团";
                if ((!t.getKey().equals(id) && !t.getValue().contains(id)) || !name.contains(keywords)) continue;
                teams.add(item("team_id", t.getKey(), name, owner.get("avatar"), t.getValue().size()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("friendlist", friends);
            data.put("grouplist", groups);
            data.put("teamlist", teams);
            return data;
        });
    }

    private static Map<String, Object> item(String idKey, Object id, Object name, Object avatar, Object total) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put(idKey, id);
        item.put("name", name);
        item.put("avatar", avatar);
        if (total != null) item.put("total", total);
        return item;
    }
}
