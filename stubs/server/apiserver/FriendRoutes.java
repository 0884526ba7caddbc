/*
 * Part of the stand-in for the app's API server (see ApiServer): friends and their applications, groups and single teams, reports.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Message;
import apiserver.ApiServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class FriendRoutes {

    static void register(ApiServer server) {
        State state = server.state;

        // Friends: an application, which the one asked agrees to or refuses; a friendship has both sides.
        server.route("userAddFriend", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> other = user(state, r.num("friend_id", 0));
            Object id = me.get("id");
            if (other == me) throw new ApiError(1, "不能添加自己为好友");
            if (state.friends(id, other.get("id"))) throw new ApiError(1, "你们已经是好友了");
            if (state.blacks.containsKey(other.get("id") + ">" + id)) throw new ApiError(1, "对方已将你拉黑，无法添加好友");
            if (state.blacks.containsKey(id + ">" + other.get("id"))) throw new ApiError(1, "你已将对方拉黑，请先移出黑名单");
            for (Map<String, Object> a : state.applies) {
                if (a.get("user_id").equals(id) && a.get("friend_id").equals(other.get("id")) && a.get("status").equals(0)) {
                    throw new ApiError(1, "已发送过好友申请，请等待对方同意");
                }
            }
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("id", state.applies.size() + 1);
            apply.put("user_id", id);
            apply.put("friend_id", other.get("id"));
            apply.put("rose", 0);
            apply.put("status", 0);
            apply.put("create_time", System.currentTimeMillis() / 1000);
            state.applies.add(apply);
            state.push(other.get("id"), me.get("name") + "申请添加您为好友", Map.of("type", "friend"));
            return new Message("好友申请已发送", null);
        });

        server.route("userFriendsAddMeList", r -> {
            Object id = r.me().get("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : state.applies) {
                if (!a.get("friend_id").equals(id)) continue;
                Map<String, Object> from = state.userById((Integer) a.get("user_id"));
                Map<String, Object> row = new LinkedHashMap<>(a);
                row.put("name", from.get("name"));
                row.put("avatar", from.get("avatar"));
                list.add(0, row);
            }
            return UserRoutes.list(page(list, r));
        });

        server.route("userAgreeFriendApply", r -> {
            Map<String, Object> apply = openApply(state, r);
            apply.put("status", 1);
            state.friends.add(apply.get("user_id") + ">" + apply.get("friend_id"));
            state.friends.add(apply.get("friend_id") + ">" + apply.get("user_id"));
            return new Message("已同意", null);
        });

        server.route("userRefuseFriendApply", r -> {
            openApply(state, r).put("status", 2);
            return new Message("已拒绝", null);
        });

        // My friends, but not those I have blacklisted while they stay there.
        server.route("userFriendsList", r -> {
            Object id = r.me().get("id");
            List<Map<String, Object>> list = new ArrayList<>();
            int row = 0;
            for (String pair : state.friends) {
                row++;
                if (!pair.startsWith(id + ">") || state.blacks.containsKey(pair)) continue;
                Map<String, Object> f = state.userById(Integer.parseInt(pair.substring(pair.indexOf('>') + 1)));
                Map<String, Object> friend = new LinkedHashMap<>();
                friend.put("id", row);
                friend.put("friend_id", f.get("id"));
                friend.put("name", f.get("name"));
                friend.put("alias", state.remarks.getOrDefault(pair, ""));
                friend.put("avatar", f.get("avatar"));
                list.add(friend);
            }
            return UserRoutes.list(list);
        });

        server.route("userDeleteFriends", r -> {
            Object id = r.me().get("id");
            for (String f : r.str("friend_ids").split(",")) {
                if (!state.friends(id, f.trim())) throw new ApiError(1, "对方不是你的好友");
            }
            for (String f : r.str("friend_ids").split(",")) {
                state.friends.remove(id + ">" + f.trim());
                state.friends.remove(f.trim() + ">" + id);
                state.remarks.remove(id + ">" + f.trim());
                state.remarks.remove(f.trim() + ">" + id);
            }
            return new Message("删除成功", null);
        });

        server.route("userSetFriendRemarks", r -> {
            Object id = r.me().get("id");
            if (!state.friends(id, r.num("user_id", 0))) throw new ApiError(1, "对方不是你的好友");
            if (r.str("name").isEmpty()) throw new ApiError(1, "请输入备注名");
            state.remarks.put(id + ">" + r.num("user_id", 0), r.str("name"));
            return new Message("修改成功", null);
        });

        // Who followed me, the latest first.
        server.route("userRecentFocusList", r -> {
            String suffix = ">" + r.me().get("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String pair : state.follows) {
                if (!pair.endsWith(suffix)) continue;
                Map<String, Object> u = state.userById(Integer.parseInt(pair.substring(0, pair.indexOf('>'))));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", u.get("id"));
                row.put("name", u.get("name"));
                row.put("avatar", u.get("avatar"));
                list.add(0, row);
            }
            return UserRoutes.list(list);
        });

        // Groups: the owner names the group, writes its notice, adds and removes members; members set their own nickname and may leave.
        server.route("userCreateGroup", r -> {
            Map<String, Object> me = r.me();
            if (r.str("name").isEmpty()) throw new ApiError(1, "请输入群名称");
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", state.groups.size() + 1);
            group.put("name", r.str("name"));
            group.put("notice", "");
            group.put("user_id", me.get("id"));
            Map<Integer, String> members = new LinkedHashMap<>();
            members.put((Integer) me.get("id"), "");
            group.put("members", members);
            state.groups.add(group);
            return new Message("群创建成功", null);
        });

        server.route("getUserJoinGroupList", r -> {
            Object id = r.me().get("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : state.groups) {
                if (!members(g).containsKey(id)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("group_id", g.get("id"));
                row.put("name", g.get("name"));
                row.put("avatar", state.userById((Integer) g.get("user_id")).get("avatar"));
                row.put("total", members(g).size());
                list.add(row);
            }
            return UserRoutes.list(page(list, r));
        });

        server.route("getUserJoinGroupInfo", r -> {
            Map<String, Object> g = group(state, r.num("id", 0), r.me(), false);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("id", g.get("id"));
            detail.put("user_id", g.get("user_id"));
            detail.put("name", g.get("name"));
            detail.put("notice", g.get("notice"));
            detail.put("user_nick", members(g).get(r.me().get("id")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("detail", detail);
            if (r.num("showlist", 0) == 1) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map.Entry<Integer, String> m : members(g).entrySet()) {
                    Map<String, Object> u = state.userById(m.getKey());
                    Map<String, Object> member = new LinkedHashMap<>();
                    member.put("id", m.getKey());
                    member.put("name", m.getValue().isEmpty() ? u.get("name") : m.getValue());
                    member.put("avatar", u.get("avatar"));
                    list.add(member);
                }
                data.put("list", list);
            }
            return data;
        });

        server.route("userJoinGroup", r -> {
            Map<Integer, String> members = members(group(state, r.num("id", 0), r.me(), true));
            int added = 0;
            for (String u : r.str("users").split(",")) {
                int uid = (int) Double.parseDouble(u.trim().isEmpty() ? "0" : u.trim());
                user(state, uid);
                if (members.putIfAbsent(uid, "") == null) added++;
            }
            if (added == 0) throw new ApiError(1, "所选用户已在群中");
            return new Message("添加成功", null);
        });

        server.route("userDeleteMembers", r -> {
            Map<String, Object> g = group(state, r.num("group_id", 0), r.me(), true);
            for (String u : r.str("users").split(",")) {
                Integer uid = u.trim().matches("\\d+") ? Integer.valueOf(u.trim()) : 0;
                if (uid.equals(g.get("user_id"))) throw new ApiError(1, "不能移除群主");
                if (!members(g).containsKey(uid)) throw new ApiError(1, "该用户不在群中");
            }
            for (String u : r.str("users").split(",")) members(g).remove(Integer.valueOf(u.trim()));
            return new Message("移除成功", null);
        });

        server.route("userChangeGroupInfo", r -> {
            Map<String, Object> g = group(state, r.num("id", 0), r.me(), true);
            if (r.body.containsKey("name")) {
                if (r.str("name").isEmpty()) throw new ApiError(1, "请输入群名称");
                g.put("name", r.str("name"));
            }
            if (r.body.containsKey("notice")) g.put("notice", r.str("notice"));
            return new Message("修改成功", null);
        });

        server.route("userChangeNickNameInGroup", r -> {
            members(group(state, r.num("group_id", 0), r.me(), false)).put((Integer) r.me().get("id"), r.str("name"));
            return new Message("修改成功", null);
        });

        server.route("userExitGroup", r -> {
            Map<String, Object> g = group(state, r.num("group_id", 0), r.me(), false);
            if (g.get("user_id").equals(r.me().get("id"))) throw new ApiError(1, "群主不能退出本群");
            members(g).remove(r.me().get("id"));
            return new Message("已退出该群", null);
        });

        // Single teams: a user's team is the singles who joined it; its team_id is that user's id.
        server.route("userJoinSingleTeam", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> owner = user(state, r.num("team_id", 0));
            if (owner == me) throw new ApiError(1, "不能加入自己的单身团");
            if (!state.teams.computeIfAbsent((Integer) owner.get("id"), k -> new LinkedHashSet<>()).add((Integer) me.get("id"))) {
                throw new ApiError(1, "你已加入该单身团");
            }
            return new Message("加入成功", null);
        });

        // My own team first, then the teams I joined.
        server.route("getUserJoinSingleTeamList", r -> {
            Integer id = (Integer) r.me().get("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, Set<Integer>> t : state.teams.entrySet()) {
                if (!t.getKey().equals(id) && !t.getValue().contains(id)) continue;
                Map<String, Object> owner = state.userById(t.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("team_id", t.getKey());
                row.put("name", owner.get("name") + "的单身团");
                row.put("avatar", owner.get("avatar"));
                row.put("total", t.getValue().size());
                if (t.getKey().equals(id)) list.add(0, row);
                else list.add(row);
            }
            return UserRoutes.list(page(list, r));
        });

        // is_group: the member is in one of the team owner's groups.
        server.route("getUserSingleTeamMembers", r -> {
            r.me();
            Set<Integer> team = state.teams.getOrDefault(r.num("team_id", 0), Collections.emptySet());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer m : team) {
                Map<String, Object> row = UserRoutes.details(state.userById(m));
                Map<String, Object> member = new LinkedHashMap<>();
                for (String key : new String[]{"name", "avatar", "sex", "age", "province"}) member.put(key, row.get(key));
                member.put("user_id", m);
                int inGroup = 0;
                for (Map<String, Object> g : state.groups) {
                    if (g.get("user_id").equals(r.num("team_id", 0)) && members(g).containsKey(m)) inGroup = 1;
                }
                member.put("is_group", inGroup);
                list.add(member);
            }
            return UserRoutes.list(list);
        });

        server.route("userExitSingleTeam", r -> {
            Set<Integer> team = state.teams.get(r.num("team_id", 0));
            if (team == null || !team.remove(r.me().get("id"))) throw new ApiError(1, "你不在该单身团中");
            return new Message("已退出单身团", null);
        });

        server.route("userReport", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> other = user(state, r.num("user_id", 0));
            if (other == me) throw new ApiError(1, "不能举报自己");
            if (r.str("reason").isEmpty()) throw new ApiError(1, "请选择举报原因");
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("user_id", me.get("id"));
            report.put("report_id", other.get("id"));
            report.put("reason", r.str("reason"));
            report.put("image", r.str("image"));
            report.put("content", r.str("content"));
            report.put("create_time", System.currentTimeMillis() / 1000);
            state.reports.add(report);
            state.log("report of " + other.get("id") + " by " + me.get("id") + ": " + r.str("reason") + " " + r.str("image"));
            return new Message("投诉成功", null);
        });
    }

    private static Map<String, Object> user(State state, int id) {
        Map<String, Object> user = state.userById(id);
        if (user == null) throw new ApiError(1, "用户不存在");
        return user;
    }

    /** An open application to the signed-in user. */
    private static Map<String, Object> openApply(State state, Request r) {
        for (Map<String, Object> a : state.applies) {
            if (a.get("id").equals(r.num("id", 0)) && a.get("friend_id").equals(r.me().get("id"))) {
                if (!a.get("status").equals(0)) throw new ApiError(1, "该申请已处理");
                return a;
            }
        }
        throw new ApiError(1, "申请不存在");
    }

    /** A group of which the signed-in user is a member (or, ownerOnly, the owner). */
    private static Map<String, Object> group(State state, int id, Map<String, Object> me, boolean ownerOnly) {
        for (Map<String, Object> g : state.groups) {
            if (!g.get("id").equals(id)) continue;
            if (!members(g).containsKey(me.get("id"))) throw new ApiError(1, "你不在该群中");
            if (ownerOnly && !g.get("user_id").equals(me.get("id"))) throw new ApiError(1, "只有群主可以操作");
            return g;
        }
        throw new ApiError(1, "群不存在");
    }

    @SuppressWarnings("unchecked")
    static Map<Integer, String> members(Map<String, Object> group) {
        return (Map<Integer, String>) group.get("members");
    }

    /** The page asked for (page, perpage), or all when no page is asked for. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Request r) {
        int perpage = r.num("perpage", 0);
        if (perpage <= 0) return list;
        int from = Math.min(list.size(), (r.num("page", 1) - 1) * perpage);
        return list.subList(from, Math.min(list.size(), from + perpage));
    }
}
