/*
 * Part of the stand-in for the app's API server (see ApiServer): the Mine tab: home pages, follows and fans, team and spread code.
 * A user's team: the users whose "pid" (inviter) is theirs, and theirs in turn.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineRoutes {

    private static final String[] KINDS = {"", "红娘代理", "有效会员", "待激活会员"};

    static void register(ApiServer server) {
        State state = server.state;

        // The users I follow, the last followed first.
        server.route("userFocusList", r -> {
            String prefix = r.me().get("id") + ">";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String pair : state.follows) {
                if (!pair.startsWith(prefix)) continue;
                Map<String, Object> row = card(state.userById(Integer.parseInt(pair.substring(prefix.length()))));
                row.put("follow_id", row.remove("user_id"));
                rows.add(0, row);
            }
            return UserRoutes.list(IndexRoutes.page(rows, r));
        });

        // The users who follow me, the last first; follow is 1 when I follow them back.
        server.route("userFansList", r -> {
            Map<String, Object> me = r.me();
            String suffix = ">" + me.get("id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String pair : state.follows) {
                if (!pair.endsWith(suffix)) continue;
                Map<String, Object> fan = state.userById(Integer.parseInt(pair.substring(0, pair.length() - suffix.length())));
                Map<String, Object> row = card(fan);
                row.put("follow", state.follows(me, fan) ? 1 : 0);
                rows.add(0, row);
            }
            return UserRoutes.list(IndexRoutes.page(rows, r));
        });

        server.route("getUserTeamCenter", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("users", members(state, me).size());
            data.put("team_users", team(state, me).size());
            data.put("level", level(me));
            return data;
        });

        // My members, mold 0 all, 1 matchmakers (红娘代理), 2 VIPs (有效会员), 3 the rest (待激活会员).
        server.route("getUserTeamList", r -> {
            int mold = r.num("mold", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : members(state, r.me())) {
                Map<String, Object> row = card(u);
                row.put("id", row.remove("user_id"));
                row.put("online", u.get("online"));
                row.put("phone", u.get("mobile"));
                row.put("create_time", u.get("create_time"));
                String kind = KINDS[matchmaker(u) ? 1 : vip(u) ? 2 : 3];
                row.put("mold", kind);
                row.put("users", members(state, u).size());
                int matchmakers = 0;
                for (Map<String, Object> t : team(state, u)) {
                    if (matchmaker(t)) matchmakers++;
                }
                row.put("matchmakers", matchmakers);
                row.put("commission", String.format("%.2f", commission(state, u)));
                if (mold == 0 || (mold < KINDS.length && kind.equals(KINDS[mold]))) rows.add(row);
            }
            return UserRoutes.list(IndexRoutes.page(rows, r));
        });
    }

    /** The computed fields of a user's own details: the level (team center, spread code). */
    static void addOwn(Map<String, Object> data, Map<String, Object> user) {
        data.put("level", level(user));
    }

    /** A user's row in a list: id, name, avatar, sign. */
    private static Map<String, Object> card(Map<String, Object> u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", u.get("id"));
        row.put("name", u.get("name"));
        row.put("avatar", u.get("avatar"));
        row.put("sign", u.get("sign"));
        return row;
    }

    private static boolean matchmaker(Map<String, Object> u) {
        return num(u, "group_id") == 3;
    }

    private static boolean vip(Map<String, Object> u) {
        return num(u, "vip") == 1;
    }

    private static int num(Map<String, Object> u, String key) {
        return u.get(key) == null || String.valueOf(u.get(key)).isEmpty() ? 0 : (int) Double.parseDouble(String.valueOf(u.get(key)));
    }

    static String level(Map<String, Object> u) {
        return matchmaker(u) ? "红娘" : vip(u) ? "VIP会员" : "普通会员";
    }

    /** The users the user invited. */
    private static List<Map<String, Object>> members(State state, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : state.users) {
            if (num(u, "pid") == num(user, "id")) list.add(u);
        }
        return list;
    }

    /** The users the user invited, and those they invited, and so on. */
    private static List<Map<String, Object>> team(State state, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : members(state, user)) {
            list.add(u);
            list.addAll(team(state, u));
        }
        return list;
    }

    /** What the inviter earns from a member: a tenth of what the member paid. */
    private static double commission(State state, Map<String, Object> member) {
        double paid = 0;
        for (Map<String, Object> o : state.orders.values()) {
            if (o.get("user_id").equals(member.get("id")) && ((Number) o.get("status")).intValue() == 2) {
                paid += Double.parseDouble(String.valueOf(o.get("money")));
            }
        }
        return paid / 10;
    }
}
