/*
 * Part of the stand-in for the app's API server (see ApiServer): dynamics, their likes and comments, and the dynamics messages.
 * Also the province/city list (getAllAddress) and the index lists' banners.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Message;
import apiserver.ApiServer.Request;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DynamicsRoutes {

    /** Provinces (level 1) and their cities (level 2): code, name, parent code. */
    private static final String[][] PLACES = {
            {"110000", "北京", "0"}, {"110100", "北京市", "110000"},
            {"310000", "上海", "0"}, {"310100", "上海市", "310000"},
            {"440000", "广东", "0"}, {"440100", "广州市", "440000"}, {"440300", "深圳市", "440000"},
            {"510000", "四川", "0"}, {"510100", "成都市", "510000"}};

    static void register(ApiServer server) {
        State state = server.state;
        String files = "http://127.0.0.1:" + ApiServer.port() + "/files/";
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("cover", files + "splash_ad_" + i + ".png");
            banner.put("title", i == 1 ? "同城相亲会" : "真爱故事");
            banner.put("url", files + "banner_" + i + ".html");
            state.banners.add(banner);
        }

        server.route("getAllAddress", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] p : PLACES) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("itemCode", p[0]);
                row.put("name", p[1]);
                row.put("level", p[2].equals("0") ? "1" : "2");
                row.put("parrentCode", p[2]);
                list.add(row);
            }
            return UserRoutes.list(list);
        });

        server.route("userPublishDynamics", r -> {
            Map<String, Object> me = r.me();
            if (r.str("title").isEmpty() || r.str("content").isEmpty()) throw new ApiError(1, "标题和内容不能为空");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", state.nextDynamicId++);
            d.put("user_id", me.get("id"));
            for (String key : new String[]{"title", "content", "city", "area", "lat", "lng"}) d.put(key, r.str(key));
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (String url : r.str("imgs").split(",")) {
                if (url.isEmpty()) continue;
                Map<String, Object> img = new LinkedHashMap<>();
                img.put("id", String.valueOf(imgs.size() + 1));
                img.put("thumb", url);
                img.put("filepath", url);
                imgs.add(img);
            }
            d.put("imgs", imgs);
            d.put("mold", 1);
            d.put("create_time", System.currentTimeMillis() / 1000);
            state.dynamics.add(0, d);
            return new Message("发布成功", d.get("id"));
        });

        // mold 1: the viewer's city; 2: authors the viewer follows; 3: one user's (user_id). Newest first.
        server.route("getDynamicsIndexList", r -> {
            Map<String, Object> me = r.user;
            String mold = r.str("mold");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : state.dynamics) {
                Map<String, Object> author = state.userById(((Number) d.get("user_id")).intValue());
                if (mold.equals("2") && !state.follows(r.me(), author)) continue;
                if (mold.equals("3") && r.num("user_id", 0) != ((Number) d.get("user_id")).intValue()) continue;
                if (mold.equals("1") && me != null && me.get("city") != null && !me.get("city").equals(d.get("city"))) continue;
                rows.add(row(state, me, d));
            }
            return UserRoutes.list(IndexRoutes.page(rows, r));
        });

        server.route("userDynamicsList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : state.dynamics) {
                if (d.get("user_id").equals(me.get("id"))) rows.add(row(state, me, d));
            }
            return UserRoutes.list(IndexRoutes.page(rows, r));
        });

        server.route("userDeleteDynamicsList", r -> {
            Map<String, Object> me = r.me();
            List<String> ids = java.util.Arrays.asList(r.str("ids").split(","));
            int before = state.dynamics.size();
            state.dynamics.removeIf(d -> d.get("user_id").equals(me.get("id")) && ids.contains(String.valueOf(d.get("id"))));
            if (state.dynamics.size() == before) throw new ApiError(1, "动态不存在");
            state.comments.removeIf(c -> dynamic(state, (Integer) c.get("content_id")) == null);
            return new Message("删除成功", null);
        });

        server.route("getUserDynamicsIndexDetails", r -> {
            Map<String, Object> d = dynamic(state, r.num("id", 0));
            if (d == null) throw new ApiError(1, "动态不存在");
            Map<String, Object> author = state.userById(((Number) d.get("user_id")).intValue());
            Map<String, Object> detail = row(state, r.user, d);
            Map<String, Object> who = UserRoutes.details(author);
            detail.put("sex", author.get("sex"));
            detail.put("age", who.get("age"));
            detail.put("province", author.get("province"));
            detail.put("address", d.get("area"));
            detail.put("follow", r.user != null && state.follows(r.user, author) ? 1 : 0);
            detail.put("create_time", d.get("create_time"));
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> c : state.comments) {
                if (!c.get("content_id").equals(d.get("id")) || (Integer) c.get("top_id") != 0) continue;
                Map<String, Object> comment = comment(state, r.user, c);
                List<Map<String, Object>> replies = new ArrayList<>();
                for (Map<String, Object> reply : state.comments) {
                    if (reply.get("top_id").equals(c.get("id"))) replies.add(comment(state, r.user, reply));
                }
                comment.put("reply", replies);
                comments.add(comment);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("detail", detail);
            data.put("list", IndexRoutes.page(comments, r));
            return data;
        });

        // mold 1: a dynamic; 2: a comment or a reply. A second like takes the first back.
        server.route("userPriseOrCancelDynamics", r -> {
            Map<String, Object> me = r.me();
            int mold = r.num("mold", 0);
            Map<String, Object> target = mold == 1 ? dynamic(state, r.num("content_id", 0))
                    : mold == 2 ? byId(state.comments, r.num("content_id", 0)) : null;
            if (target == null) throw new ApiError(1, "内容不存在");
            for (Map<String, Object> p : state.dynamicPraises) {
                if (p.get("mold").equals(mold) && p.get("content_id").equals(target.get("id")) && p.get("user_id").equals(me.get("id"))) {
                    state.dynamicPraises.remove(p);
                    return new Message("已取消点赞", null);
                }
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("mold", mold);
            p.put("content_id", target.get("id"));
            p.put("user_id", me.get("id"));
            p.put("create_time", System.currentTimeMillis() / 1000);
            state.dynamicPraises.add(p);
            return new Message("点赞成功", null);
        });

        // mold 1: a comment on the dynamic content_id; 2: a reply under the comment top_id, to reply_id (0: to that comment).
        server.route("userCommentDynamics", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> d = dynamic(state, r.num("content_id", 0));
            if (d == null) throw new ApiError(1, "动态不存在");
            if (r.str("content").isEmpty()) throw new ApiError(1, "内容不能为空");
            int mold = r.num("mold", 0);
            Map<String, Object> top = byId(state.comments, r.num("top_id", 0));
            Map<String, Object> to = r.num("reply_id", 0) == 0 ? top : byId(state.comments, r.num("reply_id", 0));
            if (mold == 2 && (top == null || to == null || !top.get("content_id").equals(d.get("id")))) throw new ApiError(1, "评论不存在");
            if (mold != 1 && mold != 2) throw new ApiError(1, "评论类型不对");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", state.nextCommentId++);
            c.put("content_id", d.get("id"));
            c.put("user_id", me.get("id"));
            c.put("top_id", mold == 2 ? top.get("id") : 0);
            c.put("reply_user_id", mold == 2 ? to.get("user_id") : 0);
            c.put("content", r.str("content"));
            c.put("create_time", System.currentTimeMillis() / 1000);
            state.comments.add(c);
            return new Message("评论成功", null);
        });

        // Likes of my dynamics by others, newest first.
        server.route("getUserReceivePraiseList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = state.dynamicPraises.size() - 1; i >= 0; i--) {
                Map<String, Object> p = state.dynamicPraises.get(i);
                Map<String, Object> d = p.get("mold").equals(1) ? dynamic(state, (Integer) p.get("content_id")) : null;
                if (d == null || !d.get("user_id").equals(me.get("id")) || p.get("user_id").equals(me.get("id"))) continue;
                rows.add(message(state, p, d.get("id"), "赞了你的动态：" + d.get("title")));
            }
            return UserRoutes.list(IndexRoutes.page(rows, r));
        });

        // Comments on my dynamics and replies to my comments by others, newest first.
        server.route("getUserReceiveCommentsList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = state.comments.size() - 1; i >= 0; i--) {
                Map<String, Object> c = state.comments.get(i);
                Map<String, Object> d = dynamic(state, (Integer) c.get("content_id"));
                boolean mine = c.get("top_id").equals(0) ? d.get("user_id").equals(me.get("id")) : c.get("reply_user_id").equals(me.get("id"));
                if (mine && !c.get("user_id").equals(me.get("id"))) rows.add(message(state, c, d.get("id"), String.valueOf(c.get("content"))));
            }
            return UserRoutes.list(IndexRoutes.page(rows, r));
        });

        // Users who follow me, newest first.
        server.route("getUserReceiveFocusList", r -> {
            String suffix = ">" + r.me().get("id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String pair : state.follows) {
                if (!pair.endsWith(suffix)) continue;
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("user_id", Integer.parseInt(pair.substring(0, pair.indexOf('>'))));
                p.put("create_time", state.followTimes.getOrDefault(pair, 0L));
                rows.add(0, message(state, p, 0, "关注了你"));
            }
            return UserRoutes.list(r.str("page").isEmpty() ? rows : IndexRoutes.page(rows, r));
        });

        server.route("setUserShare", r -> {
            Map<String, Object> me = r.me();
            me.put("share", ((Number) me.getOrDefault("share", 0)).intValue() + 1);
            return new Message("分享成功", null);
        });
    }

    private static Map<String, Object> byId(List<Map<String, Object>> rows, int id) {
        for (Map<String, Object> row : rows) {
            if (((Number) row.get("id")).intValue() == id) return row;
        }
        return null;
    }

    static Map<String, Object> dynamic(State state, int id) {
        return byId(state.dynamics, id);
    }

    private static int praiseCount(State state, int mold, Object id) {
        int n = 0;
        for (Map<String, Object> p : state.dynamicPraises) {
            if (p.get("mold").equals(mold) && p.get("content_id").equals(id)) n++;
        }
        return n;
    }

    private static boolean praised(State state, Map<String, Object> viewer, int mold, Object id) {
        for (Map<String, Object> p : state.dynamicPraises) {
            if (viewer != null && p.get("mold").equals(mold) && p.get("content_id").equals(id) && p.get("user_id").equals(viewer.get("id"))) return true;
        }
        return false;
    }

    /** A dynamic as the lists show it (UserDynamicsValues), as the viewer sees it. */
    private static Map<String, Object> row(State state, Map<String, Object> viewer, Map<String, Object> d) {
        Map<String, Object> author = state.userById(((Number) d.get("user_id")).intValue());
        Map<String, Object> row = new LinkedHashMap<>(d);
        row.put("name", author.get("name"));
        row.put("avatar", author.get("avatar"));
        row.put("cover", new ArrayList<>());
        LocalDateTime t = LocalDateTime.ofEpochSecond(((Number) d.get("create_time")).longValue(), 0, ZoneOffset.ofHours(8));
        row.put("year", String.valueOf(t.getYear()));
        row.put("month", String.valueOf(t.getMonthValue()));
        row.put("day", String.format("%02d", t.getDayOfMonth()));
        row.put("praise", praised(state, viewer, 1, d.get("id")) ? 1 : 0);
        row.put("praise_count", praiseCount(state, 1, d.get("id")));
        return row;
    }

    /** A comment or a reply (DynamicsDetailsCommentValues / ...ReplayValues). */
    private static Map<String, Object> comment(State state, Map<String, Object> viewer, Map<String, Object> c) {
        Map<String, Object> author = state.userById((Integer) c.get("user_id"));
        Map<String, Object> dynamicAuthor = dynamic(state, (Integer) c.get("content_id"));
        Map<String, Object> row = new LinkedHashMap<>(c);
        row.put("name", author.get("name"));
        row.put("avatar", author.get("avatar"));
        row.put("is_author", c.get("user_id").equals(dynamicAuthor.get("user_id")) ? 1 : 0);
        if (!c.get("reply_user_id").equals(0)) row.put("reply_name", state.userById((Integer) c.get("reply_user_id")).get("name"));
        row.put("praise", praised(state, viewer, 2, c.get("id")) ? 1 : 0);
        row.put("praise_count", praiseCount(state, 2, c.get("id")));
        return row;
    }

    /** A row of the dynamics messages (DynamicsMessageValues): who did it, on which dynamic, what. */
    private static Map<String, Object> message(State state, Map<String, Object> act, Object contentId, String title) {
        Map<String, Object> who = state.userById(((Number) act.get("user_id")).intValue());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("content_id", contentId);
        row.put("user_id", who.get("id"));
        row.put("name", who.get("name"));
        row.put("avatar", who.get("avatar"));
        row.put("title", title);
        row.put("create_time", act.get("create_time"));
        return row;
    }
}
