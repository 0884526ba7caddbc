/*
 * Part of the stand-in for the app's API server (see ApiServer): the start, sign-up, login and
 * profile URLs of the app's user/ screens.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Message;
import apiserver.ApiServer.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers the user routes on the server, and every handler reads and writes the one shared
 * State. The SMS code flow runs across three routes: sendSms keeps a six-digit code per number,
 * and the code login and password reset check it and then drop it, so each code works once. Every
 * login path ends in login, which asks State.signIn for a fresh token and answers with a fixed set
 * of the user's fields. getUserInformation goes through details, which counts follows and fans and
 * strips the secrets, and also the mobile, openid, chat token and balance when the viewer is
 * someone else. Uploads are split out of the raw multipart body by saveParts and kept under
 * State.filesDir.
 */
class UserRoutes {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final String[] NICK_FIRST = {"安静的", "快乐的", "温柔的", "勇敢的", "阳光的", "浪漫的"};
    private static final String[] NICK_LAST = {"小鹿", "海豚", "白云", "星星", "橘子", "蒲公英"};
    private static final Random random = new Random();
    /** What a profile update does not change. */
    private static final java.util.Set<String> KEPT = java.util.Set.of("token", "id", "mobile", "password",
            "pay_password", "is_security", "rose", "balance", "chat_token", "vip", "vip_time");

    static void register(ApiServer server) {
        State state = server.state;

        server.route("getSplashAdList", r -> list(state.splashAds));

        server.route("sendSms", r -> {
            String phone = mobile(r, "phone");
            String code = String.format("%06d", random.nextInt(1000000));
            state.smsCodes.put(phone, code);
            // The code only goes to the log: this stub sends no text message, where the real
            // server's sendSms would deliver the code to the phone.
            state.log("SMS to " + phone + ": verification code " + code);
            return new Message("验证码已发送", null);
        });

        server.route("userLoginForPsw", r -> {
            Map<String, Object> user = state.userByMobile(mobile(r, "account"));
            if (user == null || ((String) user.get("password")).isEmpty()
                    || !user.get("password").equals(r.str("password"))) {
                throw new ApiError(1, "账号或密码错误");
            }
            return login(state, user);
        });

        server.route("userLoginForMobile", r -> {
            String phone = mobile(r, "account");
            checkCode(state, phone, r.str("smscode"));
            Map<String, Object> user = state.userByMobile(phone);
            if (user == null) user = state.newUser(phone);
            if (!r.str("openid").isEmpty()) user.put("openid", r.str("openid"));
            return login(state, user);
        });

        server.route("userLoginForWx", r -> {
            String openid = r.str("openid");
            for (Map<String, Object> u : state.users) {
                if (!openid.isEmpty() && openid.equals(u.get("openid"))) return login(state, u);
            }
            throw new ApiError(404, "请绑定手机号码");
        });

        server.route("userResetLoginPsw", r -> {
            String phone = mobile(r, "account");
            String password = r.str("password");
            if (password.length() < 6) throw new ApiError(1, "密码至少6位");
            if (!password.equals(r.str("repass"))) throw new ApiError(1, "两次输入的密码不一致");
            checkCode(state, phone, r.str("smscode"));
            Map<String, Object> user = state.userByMobile(phone);
            if (user == null) throw new ApiError(1, "该手机号尚未注册");
            user.put("password", password);
            return new Message("密码已重置", null);
        });

        // Another user's details when a user_id is sent, else the signed-in user's own.
        server.route("getUserInformation", r -> {
            if (r.str("user_id").isEmpty()) return details(state, r.me(), r.me());
            Map<String, Object> user = state.userById(r.num("user_id", 0));
            if (user == null) throw new ApiError(1, "用户不存在");
            return details(state, r.user, user);
        });

        server.route("updateUserStatus", r -> {
            r.me().put("online", r.num("online", 0));
            return new Message("状态已更新", null);
        });

        server.route("getRandNick", r -> NICK_FIRST[random.nextInt(NICK_FIRST.length)]
                + NICK_LAST[random.nextInt(NICK_LAST.length)]);

        server.route("userUpdateInformation", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> shaped = SettingRoutes.profile(server, me, r);
            for (Map.Entry<String, Object> e : r.body.entrySet()) {
                if (!KEPT.contains(e.getKey())) me.put(e.getKey(), r.str(e.getKey()));
            }
            me.putAll(shaped);
            SettingRoutes.single(me);
            if (r.body.containsKey("sex")) me.put("sex", r.num("sex", 0));
            if (!r.str("name").isEmpty() && !r.str("birthday").isEmpty()) me.put("first", 0);
            return new Message("资料已保存", null);
        });

        server.route("userUpLoadFile", r -> {
            r.me();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", String.join(",", saveParts(state, r)));
            return data;
        });

        // The choices of the profile's and the report's option lists: mold sr income, zy profession,
        // xl education, xq interest, gx character, report reasons.
        Map<String, String[]> options = new LinkedHashMap<>();
        options.put("sr", new String[]{"3000以下", "3000-5000", "5000-8000", "8000-12000", "12000以上"});
        options.put("zy", new String[]{"学生", "教师", "医生", "工程师", "设计师", "销售", "公务员", "自由职业"});
        options.put("xl", new String[]{"高中及以下", "大专", "本科", "硕士", "博士"});
        options.put("xq", new String[]{"旅行", "摄影", "美食", "运动", "音乐", "电影", "读书", "游戏"});
        options.put("gx", new String[]{"温柔", "幽默", "开朗", "稳重", "体贴", "独立"});
        options.put("report", new String[]{"色情低俗", "广告骚扰", "欺诈骗钱", "政治敏感", "辱骂攻击", "其他"});
        server.route("getSelectOptions", r -> {
            String[] titles = options.get(r.str("mold"));
            if (titles == null) throw new ApiError(1, "没有这个选项: " + r.str("mold"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < titles.length; i++) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("id", i + 1);
                option.put("name", titles[i]);
                option.put("title", titles[i]);
                list.add(option);
            }
            return list(list);
        });

        // The blacklist: the blocked user is follow_id (friend_id from the chat screen).
        server.route("userAddBlack", r -> {
            Map<String, Object> me = r.me();
            int id = r.num("follow_id", r.num("friend_id", 0));
            if (state.userById(id) == null || id == (Integer) me.get("id")) throw new ApiError(1, "用户不存在");
            state.blacks.put(me.get("id") + ">" + id, System.currentTimeMillis() / 1000);
            return new Message("已加入黑名单", null);
        });

        server.route("userRemoveBlack", r -> {
            Map<String, Object> me = r.me();
            int id = r.num("follow_id", r.num("friend_id", 0));
            if (state.blacks.remove(me.get("id") + ">" + id) == null) throw new ApiError(1, "该用户不在黑名单中");
            return new Message("已移出黑名单", null);
        });

        server.route("getUserBlackFriendList", r -> {
            String prefix = r.me().get("id") + ">";
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Long> e : state.blacks.entrySet()) {
                if (!e.getKey().startsWith(prefix)) continue;
                Map<String, Object> u = state.userById(Integer.parseInt(e.getKey().substring(prefix.length())));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("follow_id", u.get("id"));
                row.put("avatar", u.get("avatar"));
                row.put("name", u.get("name"));
                row.put("create_time", java.time.LocalDateTime.ofEpochSecond(e.getValue(), 0,
                        java.time.ZoneOffset.ofHours(8)).toString().replace('T', ' '));
                list.add(row);
            }
            return list;
        });

        server.route("getAppConfig", r -> {
            String type = r.str("type").isEmpty() ? "protocol" : r.str("type");
            Object content = state.appConfig.get(type);
            if (content == null) throw new ApiError(1, "没有这项配置: " + type);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", type);
            data.put("content", content);
            return data;
        });
    }

    static Map<String, Object> list(List<?> items) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", items);
        return data;
    }

    static String mobile(Request r, String key) {
        String phone = r.str(key);
        if (phone.isEmpty()) throw new ApiError(1, "请输入手机号码");
        if (!MOBILE.matcher(phone).matches()) throw new ApiError(1, "手机号码格式不正确");
        return phone;
    }

    private static void checkCode(State state, String phone, String code) {
        if (code.isEmpty() || !code.equals(state.smsCodes.get(phone))) {
            throw new ApiError(1, "验证码错误");
        }
        state.smsCodes.remove(phone);
    }

    /** The login answer (LoginData) of a user who has just signed in. */
    private static Map<String, Object> login(State state, Map<String, Object> user) {
        state.signIn(user);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"id", "token", "mobile", "name", "avatar", "sex", "birthday",
                "chat_token", "openid", "first"}) {
            data.put(key, user.get(key));
        }
        return data;
    }

    /** A user's details (UserDetailsValues) as the viewer (null when signed out) sees them. */
    static Map<String, Object> details(State state, Map<String, Object> viewer, Map<String, Object> user) {
        Map<String, Object> data = details(user);
        int follow = 0;
        int fans = 0;
        for (String pair : state.follows) {
            if (pair.startsWith(user.get("id") + ">")) follow++;
            if (pair.endsWith(">" + user.get("id"))) fans++;
        }
        data.put("follow", follow);
        data.put("fans", fans);
        data.put("bbs", state.dynamics.stream().filter(d -> d.get("user_id").equals(user.get("id"))).count());
        data.put("is_follow", viewer != null && state.follows(viewer, user) ? 1 : 0);
        data.put("friend_black", viewer != null && state.blacks.containsKey(viewer.get("id") + ">" + user.get("id")) ? 1 : 0);
        if (viewer == user) MineRoutes.addOwn(data, user);
        data.put("is_friend", viewer != null && state.friends(viewer.get("id"), user.get("id")) ? 1 : 0);
        data.put("friend_name", viewer == null ? user.get("name") : state.remarks.getOrDefault(viewer.get("id") + ">" + user.get("id"), String.valueOf(user.get("name"))));
        if (viewer != user) data.keySet().removeAll(java.util.Arrays.asList("mobile", "openid", "chat_token", "balance"));
        return data;
    }

    /** A user's details (UserDetailsValues): everything but the secrets. */
    static Map<String, Object> details(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>(user);
        data.remove("password");
        data.remove("pay_password");
        data.remove("pay_checked");
        data.remove("token");
        String birthday = String.valueOf(user.get("birthday"));
        if (birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] ymd = birthday.split("-");
            data.put("age", String.valueOf(java.time.Period.between(java.time.LocalDate.of(Integer.parseInt(ymd[0]),
                    Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])), java.time.LocalDate.now()).getYears()));
        }
        return data;
    }

    /** Keeps the uploaded parts of a multipart body on disk, and returns their URLs. */
    private static List<String> saveParts(State state, Request r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType == null ? "" : r.contentType);
        if (!m.find()) throw new ApiError(1, "没有上传文件");
        byte[] boundary = ("--" + m.group(1)).getBytes();
        List<String> urls = new ArrayList<>();
        byte[] raw = r.raw;
        int start = indexOf(raw, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(), start);
            int next = indexOf(raw, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(raw, start, headersEnd - start);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (f.find()) {
                String ext = f.group(1).contains(".") ? f.group(1).substring(f.group(1).lastIndexOf('.')) : "";
                String name = System.nanoTime() + ext.replaceAll("[^.A-Za-z0-9]", "");
                try (FileOutputStream out = new FileOutputStream(new File(state.filesDir, name))) {
                    out.write(raw, headersEnd + 4, next - 2 - (headersEnd + 4));
                } catch (IOException e) {
                    throw new ApiError(1, "文件保存失败");
                }
                urls.add("http://127.0.0.1:" + ApiServer.port() + "/files/" + name);
            }
            start = next;
        }
        if (urls.isEmpty()) throw new ApiError(1, "没有上传文件");
        return urls;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
