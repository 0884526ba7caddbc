/*
 * Part of the stand-in for the app's API server (see ApiServer): chat search, official news and recent follows.
 */
package apiserver;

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

        // Who followed me, the latest first.
        server.route("userRecentFocusList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String pair : state.follows) {
                if (!pair.endsWith(">" + me.get("id"))) continue;
                Map<String, Object> u = state.userById(Integer.parseInt(pair.substring(0, pair.indexOf('>'))));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", u.get("id"));
                row.put("name", u.get("name"));
                row.put("avatar", u.get("avatar"));
                list.add(0, row);
            }
            return UserRoutes.list(list);
        });
    }
}
