/*
 * Part of the stand-in for the app's API server (see ApiServer): its state, in memory, and its
 * log. The SMS gateway is a stand-in too: the codes it would send are written to the log.
 */
package apiserver;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class State {

    /** The seed: a few users and the splash ads, and the files they show. */
    static final File SEED_DIR = new File(System.getProperty("secret_chat.server.seed", "stubs/server"));

    final List<Map<String, Object>> users = new ArrayList<>();
    /** The last code sent to each mobile number. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final List<Map<String, Object>> splashAds = new ArrayList<>();
    final List<Map<String, Object>> banners = new ArrayList<>();
    /** "follower>followed" pairs of user ids. */
    final java.util.Set<String> follows = new java.util.LinkedHashSet<>();
    final Map<String, Object> appConfig = new LinkedHashMap<>();
    /** Orders by their number: user_id, money, payway, status (1 unpaid, 2 paid), what paying does. */
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final Map<String, Runnable> onPaid = new LinkedHashMap<>();

    /** "blocker>blocked" pairs of user ids, with the time each was blocked. */
    final Map<String, Long> blacks = new LinkedHashMap<>();

    // dynamics (DynamicsRoutes)
    /** Dynamics, newest first; comments and replies (top_id 0: a comment); likes (mold 1 dynamic, 2 comment). */
    final List<Map<String, Object>> dynamics = new ArrayList<>();
    final List<Map<String, Object>> comments = new ArrayList<>();
    final List<Map<String, Object>> dynamicPraises = new ArrayList<>();
    int nextDynamicId = 1;
    int nextCommentId = 1;
    /** When each "follower>followed" pair of follows began. */
    final Map<String, Long> followTimes = new LinkedHashMap<>();

    // chat (ChatRoutes)
    /** The platform's notices to every user (官方消息): content, create_time (seconds). */
    final List<Map<String, Object>> officialNews = new ArrayList<>();

    // settings (SettingRoutes)
    /** Real-name certifications: user id to "name ID-number". */
    final Map<Integer, String> realNames = new LinkedHashMap<>();
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    int nextPhotoId = 1;
    /** What the about screen shows of the platform. */
    final Map<String, Object> platformInfo = new LinkedHashMap<>();

    // mine (MineRoutes)

    // live (LiveRoutes)
    /** Live rooms by room id (see LiveRoutes.Room). */
    final Map<String, LiveRoutes.Room> liveRooms = new LinkedHashMap<>();
    /** Every recordDatingData: user_id, room, matchmaker_id, friend_id, exit, success, live_role, services, time. */
    final List<Map<String, Object>> datingRecords = new ArrayList<>();
    /** Evaluations of matchmakers (praiseMatchMaker). */
    final List<Map<String, Object>> praises = new ArrayList<>();

    // friends, groups, teams (FriendRoutes)
    /** "a>b" for each friend b of user a: a friendship is kept on both sides. */
    final java.util.Set<String> friends = new java.util.LinkedHashSet<>();
    /** "a>b": the alias that user a gave friend b. */
    final Map<String, String> remarks = new LinkedHashMap<>();
    /** Friend applications: id, user_id (who asks), friend_id (who is asked), rose, status (0 open, 1 agreed, 2 refused), create_time. */
    final List<Map<String, Object>> applies = new ArrayList<>();
    /** Groups: id, name, notice, user_id (the owner), members (user id to the nickname in the group, "" for none). */
    final List<Map<String, Object>> groups = new ArrayList<>();
    /** Single teams by team_id, which is the id of the user whose team it is: the ids of its members, in order of joining. */
    final Map<Integer, java.util.Set<Integer>> teams = new LinkedHashMap<>();
    /** Reports of users: user_id (who reports), report_id (who is reported), reason, image, content, create_time. */
    final List<Map<String, Object>> reports = new ArrayList<>();

    boolean friends(Object a, Object b) {
        return friends.contains(a + ">" + b);
    }

    // wallet, VIP, roses, red-woman (WalletRoutes)
    /** Each matchmaker's service offer (MatchMakerServiceValues: service_money, service_content, service_num, service_time) by id. */
    final Map<Integer, Map<String, Object>> redWomanServices = new LinkedHashMap<>();
    /** Services bought: user_id (client), matchmaker_id, service_money, service_num, create_time. Its sessions are the
     *  client's blind-date results in the matchmaker's rooms since then (datingRecords, exit 4). */
    final List<Map<String, Object>> servicesBought = new ArrayList<>();
    /** Wallet records besides balance payments (rose transfers in, withdrawals out): user_id, content, money, operate (1 out), status, create_time. */
    final List<Map<String, Object>> purse = new ArrayList<>();
    /** Withdrawals: user_id, payway, account, name, money, status (1 pending), create_time. */
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    /** Roses out to the wallet: user_id, content, number, operate 1, status 2, create_time. */
    final List<Map<String, Object>> roseRecords = new ArrayList<>();
    /** Emotional-teacher applications: user_id, name, phone, email, content. */
    final List<Map<String, Object>> tutorApplications = new ArrayList<>();

    /** The matchmaker's offer; one who has set none offers 10 sessions in 3 months for 199 元. */
    Map<String, Object> redWomanService(int matchmakerId) {
        return redWomanServices.computeIfAbsent(matchmakerId, id -> new LinkedHashMap<>(Map.of("service_money", "199.00",
                "service_content", "一对一牵线，直播间相亲", "service_num", "10", "service_time", "3")));
    }

    /** A service of the matchmaker's, bought by the user at the matchmaker's offer now (a paid buyRedWomanService). */
    Map<String, Object> addServiceBought(Map<String, Object> user, int matchmakerId) {
        Map<String, Object> offer = redWomanService(matchmakerId);
        Map<String, Object> bought = new LinkedHashMap<>();
        bought.put("user_id", user.get("id"));
        bought.put("matchmaker_id", matchmakerId);
        bought.put("service_money", offer.get("service_money"));
        bought.put("service_num", Integer.parseInt(String.valueOf(offer.get("service_num"))));
        bought.put("create_time", System.currentTimeMillis() / 1000);
        servicesBought.add(bought);
        return bought;
    }

    // services bought, recommendations, pushes (ServiceRoutes)
    /**
     * The push service (JPush) is not here: each push the server would send is logged as
     * "push to <user id>: <alert> extras <JSON>" (extras: "type" live or friend, and what that type carries).
     */
    void push(Object userId, String alert, Map<String, Object> extras) {
        log("push to " + userId + ": " + alert + " extras " + new com.google.gson.Gson().toJson(extras));
    }

    /** Uploaded files are kept here; /files/<name> serves them. */
    final File filesDir = new File(System.getProperty("secret_chat.server.files", "target/server-files"));
    private final File logFile = new File(System.getProperty("secret_chat.server.log", "target/apiserver.log"));
    private int nextUserId = 10001;

    State() {
        filesDir.mkdirs();
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("id", i);
            ad.put("cover", "http://127.0.0.1:" + ApiServer.port() + "/files/splash_ad_" + i + ".png");
            splashAds.add(ad);
        }
        loadUsers(new File(SEED_DIR, "users.json"));
        appConfig.put("protocol", "<h3>用户协议</h3><p>使用本应用即表示您同意遵守本协议：真诚交友，尊重他人，不发布违法信息。</p>");
        appConfig.put("about", "<p>秘密聊天 1.0：同城交友、动态、聊天与直播相亲。</p>");
        appConfig.put("welcome", "<h3>欢迎加入</h3><p>资料已完善。请遵守用户协议，真诚交友。</p>");
        appConfig.put("commission", "<h3>红娘佣金规则</h3><p>红娘每促成一次牵线服务，获得服务费的一部分作为佣金。</p>");
        appConfig.put("emotional", "<h3>情感导师说明</h3><p>情感导师为用户提供情感咨询，需通过实名认证和审核。</p>");
        appConfig.put("redwoman", "<h3>红娘说明</h3><p>红娘为单身用户牵线，需通过实名认证并缴纳认证费用。</p>");
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("content", "欢迎来到秘密聊天：请真诚交友，谨防诈骗，不要向陌生人转账。");
        notice.put("create_time", System.currentTimeMillis() / 1000);
        officialNews.add(notice);
        platformInfo.put("name", "秘密聊天");
        platformInfo.put("version", "1.0");
        platformInfo.put("phone", "400-800-1234");
        platformInfo.put("email", "service@secretchat.example");
        appConfig.put("single", "<h3>单身认证说明</h3><p>单身认证需上传本人有效证件，审核通过后显示单身标识。</p>");
    }

    /** The seed users: signed up, with their profiles filled in. */
    private void loadUsers(File file) {
        try (java.io.Reader reader = new java.io.InputStreamReader(new java.io.FileInputStream(file), "UTF-8")) {
            List<Map<String, Object>> seed = new com.google.gson.Gson().fromJson(reader,
                    new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() {}.getType());
            for (Map<String, Object> fields : seed) {
                Map<String, Object> u = newUser((String) fields.get("mobile"));
                u.putAll(fields);
                u.put("sex", ((Number) fields.get("sex")).intValue());
                if (fields.get("rose") != null) u.put("rose", ((Number) fields.get("rose")).longValue());
                u.put("first", 0);
                u.put("avatar", "http://127.0.0.1:" + ApiServer.port() + "/files/avatar_default.png");
            }
        } catch (IOException e) {
            log("no seed users: " + e.getMessage());
        }
    }

    synchronized void log(String line) {
        String text = LocalDateTime.now() + " " + line;
        System.out.println("[apiserver] " + text);
        try (FileWriter w = new FileWriter(logFile, true)) {
            w.write(text + "\n");
        } catch (IOException ignored) {
            // the log file is a convenience; the line was printed
        }
    }

    boolean follows(Map<String, Object> follower, Map<String, Object> followed) {
        return follows.contains(follower.get("id") + ">" + followed.get("id"));
    }

    Map<String, Object> userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Map<String, Object> u : users) {
            if (token.equals(u.get("token"))) return u;
        }
        return null;
    }

    Map<String, Object> userByMobile(String mobile) {
        for (Map<String, Object> u : users) {
            if (mobile.equals(u.get("mobile"))) return u;
        }
        return null;
    }

    Map<String, Object> userById(int id) {
        for (Map<String, Object> u : users) {
            if (((Number) u.get("id")).intValue() == id) return u;
        }
        return null;
    }

    /** A new account: first is 1 until its profile is filled in. */
    Map<String, Object> newUser(String mobile) {
        Map<String, Object> u = new LinkedHashMap<>();
        int id = nextUserId++;
        u.put("id", id);
        u.put("mobile", mobile);
        u.put("password", "");
        u.put("name", "");
        u.put("avatar", "");
        u.put("sex", 0);
        u.put("birthday", "");
        u.put("openid", "");
        u.put("first", 1);
        u.put("online", 0);
        u.put("create_time", System.currentTimeMillis() / 1000);
        u.put("chat_token", id + ":chat");
        u.put("rose", 0L);
        u.put("balance", "0.00");
        u.put("is_security", 0);
        u.put("pay_password", "");
        u.put("rose_price", 0.1);
        u.put("matchmaker_price", 99.0);
        u.put("qrcode", SettingRoutes.qrcode(this, id));
        users.add(u);
        log("new account " + id + " for " + mobile);
        return u;
    }

    /** A new unpaid order of the user's; paying it runs whenPaid. */
    String newOrder(Map<String, Object> user, String kind, double money, String payway, Runnable whenPaid) {
        String orderno = kind + System.nanoTime();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderno", orderno);
        order.put("user_id", user.get("id"));
        order.put("kind", kind);
        order.put("money", String.format("%.2f", money));
        order.put("payway", payway);
        order.put("status", 1);
        order.put("create_time", System.currentTimeMillis() / 1000);
        orders.put(orderno, order);
        onPaid.put(orderno, whenPaid);
        return orderno;
    }

    static double balance(Map<String, Object> user) {
        return Double.parseDouble(String.valueOf(user.get("balance")));
    }

    /** Adds to (or, negative, takes from) the user's balance; never below zero. */
    void addBalance(Map<String, Object> user, double amount) {
        double now = balance(user) + amount;
        if (now < -0.001) throw new ApiServer.ApiError(1, "余额不足");
        user.put("balance", String.format("%.2f", Math.max(now, 0)));
    }

    static long roses(Map<String, Object> user) {
        return ((Number) user.get("rose")).longValue();
    }

    /** Adds to (or, negative, takes from) the user's roses; never below zero. */
    void addRoses(Map<String, Object> user, long count) {
        if (roses(user) + count < 0) throw new ApiServer.ApiError(1, "玫瑰不足");
        user.put("rose", roses(user) + count);
    }

    /** Signs the user in: a new token each time. */
    String signIn(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        user.put("active", System.currentTimeMillis());
        return token;
    }
}
