/*
 * Part of the stand-in for the app's API server (see ApiServer): live rooms, their seats and roles, members, the 上麦 request, chat bans, dating records and evaluations of matchmakers.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class LiveRoutes {

    /** Seat roles (live_role): 1 matchmaker (host), 2 male guest, 3 female guest, 4 teacher, 5 helper. */
    private static final String[] ROLE_NAMES = {"", "红娘", "男嘉宾", "女嘉宾", "情感导师", "助力人"};

    /** A live room: opened by its host's first record, ended when the host leaves. */
    static class Room {
        final String id;
        final int host;
        /** The host's live address, which viewers subscribe to. */
        String liveUrl = "";
        /** User id on a seat -> its live_role (1..5) and live_voice (0 on, 1 muted). */
        final Map<Integer, int[]> seats = new LinkedHashMap<>();
        /** Everyone in the room (on a seat or watching). */
        final Set<Integer> members = new LinkedHashSet<>();
        /** Users the host has muted in the room's chat. */
        final Set<Integer> banned = new LinkedHashSet<>();

        Room(String id, int host) {
            this.id = id;
            this.host = host;
        }

        Integer holder(int role) {
            for (Map.Entry<Integer, int[]> e : seats.entrySet()) {
                if (e.getValue()[0] == role) return e.getKey();
            }
            return null;
        }
    }

    static void register(ApiServer server) {
        State state = server.state;

        // exit 2: entered on a seat and published (the host's first one opens the room); 1: left
        // (the host leaving ends the room); 4: the blind-date result with friend_id. Every call is kept.
        server.route("recordDatingData", r -> {
            int me = id(r.me());
            String exit = r.str("exit");
            int role = r.num("live_role", 0);
            Room room = state.liveRooms.get(r.str("room"));
            if (exit.equals("2")) {
                if (room == null) {
                    if (role != 1 || r.num("matchmaker_id", 0) != me) throw new ApiError(1, "直播已结束");
                    room = new Room(r.str("room"), me);
                    state.liveRooms.put(room.id, room);
                }
                if (role >= 1 && role <= 5) {
                    Integer holder = room.holder(role);
                    if (holder != null && holder != me) throw new ApiError(1, ROLE_NAMES[role] + "的麦位已有人");
                    room.seats.put(me, new int[]{role, r.num("live_voice", 0)});
                    if (role == 1) room.liveUrl = r.str("live_url");
                }
                room.members.add(me);
            } else if (exit.equals("1") && room != null) {
                room.seats.remove(me);
                room.members.remove(me);
                if (room.host == me) state.liveRooms.remove(room.id);
            } else if (exit.equals("4") && r.str("friend_id").isEmpty()) {
                throw new ApiError(1, "缺少相亲对象");
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("user_id", me);
            for (String key : new String[]{"room", "matchmaker_id", "friend_id", "exit", "success", "live_role", "services"}) {
                record.put(key, r.str(key));
            }
            record.put("time", System.currentTimeMillis() / 1000);
            state.datingRecords.add(record);
            state.log("dating record " + record);
            return new Message("记录成功", null);
        });

        // Null data when the room has ended; asking counts the user among the room's members.
        server.route("getLiveRoomAllRole", r -> {
            Room room = state.liveRooms.get(r.str("room"));
            if (room == null) return null;
            if (r.user != null) room.members.add(id(r.user));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, int[]> seat : room.seats.entrySet()) list.add(role(state, seat));
            return list;
        });

        // 401 while the user has no seat yet: the app asks again a second later (its record may still be on the way).
        server.route("getLiveRoomRole", r -> {
            Room room = state.liveRooms.get(r.str("room"));
            if (room == null) throw new ApiError(1, "直播已结束");
            for (Map.Entry<Integer, int[]> seat : room.seats.entrySet()) {
                if (seat.getKey() == r.num("user_id", 0)) return role(state, seat);
            }
            throw new ApiError(401, "该用户还未上麦");
        });

        // Those watching, without the asker.
        server.route("getLiveRoomMembers", r -> {
            Room room = state.liveRooms.get(r.str("id"));
            if (room == null) throw new ApiError(1, "直播已结束");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer m : room.members) {
                if (room.seats.containsKey(m) || r.user != null && m == id(r.user)) continue;
                Map<String, Object> u = UserRoutes.details(state.userById(m));
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"id", "name", "avatar", "sex"}) row.put(key, u.get(key));
                row.put("age", Integer.parseInt(String.valueOf(u.getOrDefault("age", "0"))));
                row.put("area", u.getOrDefault("province", ""));
                list.add(row);
            }
            return UserRoutes.list(list);
        });

        // A viewer asks for the male (2) or female (3) guest seat: it must be free; the host's
        // 上麦 price (shangmai, in roses) goes from the viewer to the host, and the seat is kept for the viewer.
        server.route("shangMai", r -> {
            Map<String, Object> me = r.me();
            Room room = state.liveRooms.get(r.str("room"));
            if (room == null) throw new ApiError(1, "直播已结束");
            int role = r.num("live_role", 0);
            if (role != 2 && role != 3) throw new ApiError(1, "只能上男嘉宾或女嘉宾的麦");
            Integer holder = room.holder(role);
            if (holder != null && holder != id(me)) throw new ApiError(1, "房间已有" + ROLE_NAMES[role] + ",无法上麦");
            Map<String, Object> host = state.userById(room.host);
            int price = (int) Double.parseDouble(String.valueOf(host.getOrDefault("shangmai", "0")));
            if (price > 0 && holder == null) {
                state.addRoses(me, -price);
                state.addRoses(host, price);
            }
            room.seats.put(id(me), new int[]{role, 0});
            room.members.add(id(me));
            return new Message("上麦成功", null);
        });

        server.route("setUserForbiddenWords", r -> {
            Room room = hostsRoom(state, r);
            int user = r.num("users", 0);
            if (state.userById(user) == null) throw new ApiError(1, "用户不存在");
            if (user == room.host) throw new ApiError(1, "不能禁言自己");
            if (!room.banned.add(user)) throw new ApiError(1, "该用户已被禁言");
            state.log("chat room " + room.id + ": " + user + " muted");
            return new Message("禁言成功", null);
        });

        server.route("setUserLiftTheBan", r -> {
            Room room = hostsRoom(state, r);
            if (!room.banned.remove(r.num("users", 0))) throw new ApiError(1, "该用户未被禁言");
            return new Message("已解除禁言", null);
        });

        // praise 1 good, 2 bad; content optional.
        server.route("praiseMatchMaker", r -> {
            int me = id(r.me());
            Map<String, Object> matchmaker = state.userById(r.num("matchmaker_id", 0));
            if (matchmaker == null) throw new ApiError(1, "红娘不存在");
            if (id(matchmaker) == me) throw new ApiError(1, "不能评价自己");
            int praise = r.num("praise", 0);
            if (praise != 1 && praise != 2) throw new ApiError(1, "请选择好评或差评");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", me);
            row.put("matchmaker_id", id(matchmaker));
            row.put("room", r.str("room"));
            row.put("praise", praise);
            row.put("content", r.str("content"));
            state.praises.add(row);
            state.log("praise " + praise + " of " + id(matchmaker) + " by " + me + ": " + r.str("content"));
            return new Message("评价成功", null);
        });
    }

    /** On a seat in a live room: 相亲中 (online 2) on the index cards, with the room and its live address. */
    static void liveStatus(State state, Map<String, Object> user, Map<String, Object> row) {
        for (Room room : state.liveRooms.values()) {
            if (room.seats.containsKey(id(user))) {
                row.put("online", 2);
                row.put("room", room.id);
                row.put("live_url", room.liveUrl);
            }
        }
    }

    /** The room of chatroom_id, when the asker is its host. */
    private static Room hostsRoom(State state, ApiServer.Request r) {
        int me = id(r.me());
        Room room = state.liveRooms.get(r.str("chatroom_id"));
        if (room == null) throw new ApiError(1, "直播已结束");
        if (room.host != me) throw new ApiError(1, "只有红娘可以管理直播间");
        return room;
    }

    private static Map<String, Object> role(State state, Map.Entry<Integer, int[]> seat) {
        Map<String, Object> u = UserRoutes.details(state.userById(seat.getKey()));
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"id", "name", "avatar", "age", "height", "province"}) row.put(key, u.getOrDefault(key, ""));
        row.put("live_role", String.valueOf(seat.getValue()[0]));
        row.put("live_voice", seat.getValue()[1]);
        return row;
    }

    private static int id(Map<String, Object> user) {
        return ((Number) user.get("id")).intValue();
    }
}
