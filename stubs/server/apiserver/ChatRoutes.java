/*
 * Part of the stand-in for the app's API server (see ApiServer): chat search, official news and recent follows.
 */
package apiserver;

import java.util.ArrayList;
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
    }
}
