/*
 * Part of the stand-in for the app's API server (see ApiServer): VIP, roses, the wallet and withdrawals, red-woman services and applications, customer service.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Message;
import apiserver.ApiServer.Request;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WalletRoutes {

    static void register(ApiServer server) {
        State state = server.state;
        String files = "http://127.0.0.1:" + ApiServer.port() + "/files/";
        // What may be bought: VIP plans (number = days) and rose packages (number = roses), with their price.
        List<Map<String, Object>> options = new ArrayList<>();
        Object[][] seed = {{1, "vip", "30.00", 30}, {2, "vip", "80.00", 90}, {3, "vip", "298.00", 365},
                {11, "rose", "10.00", 100}, {12, "rose", "50.00", 500}, {13, "rose", "100.00", 1000}};
        for (Object[] o : seed) {
            options.add(new LinkedHashMap<>(Map.of("id", o[0], "mold", o[1], "money", o[2], "number", o[3])));
        }
        List<Map<String, Object>> vipInfo = new ArrayList<>();
        for (String title : new String[]{"尊贵标识", "无限畅聊", "优先推荐", "查看访客", "专属客服", "直播特权"}) {
            vipInfo.add(Map.of("title", title, "cover", List.of(Map.of("thumb", files + "vip.png"))));
        }
        List<Map<String, Object>> kefu = List.of(Map.of("name", "客服小美", "phone", "4001234567"),
                Map.of("name", "客服小王", "phone", "4007654321"));
        List<Map<String, Object>> questions = List.of(
                Map.of("title", "如何开通会员？", "content", "在“我的-会员中心”选择套餐，用余额、支付宝或微信支付即可开通。"),
                Map.of("title", "玫瑰可以转换成余额吗？", "content", "可以，在“我的玫瑰”点击转换，按<b>10支玫瑰1元</b>转入钱包。"),
                Map.of("title", "提现多久到账？", "content", "提现申请提交后1-3个工作日内处理。"));

        server.route("getVipInfoList", r -> UserRoutes.list(vipInfo));

        server.route("getRoseOrVipRechargeOptions", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : options) {
                if (o.get("mold").equals(r.str("mold"))) list.add(o);
            }
            return UserRoutes.list(list);
        });

        // A VIP plan: paid, the end date moves on by its days from today or from a later end date.
        server.route("userVipRecharge", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> o = option(options, r, "vip");
            int days = (Integer) o.get("number");
            return order(state, me, "vip", "开通会员" + days + "天", o, r.str("payway"), () -> {
                String end = String.valueOf(me.getOrDefault("vip_time", ""));
                LocalDate from = LocalDate.now();
                if (!end.isEmpty() && LocalDate.parse(end).isAfter(from)) from = LocalDate.parse(end);
                me.put("vip_time", from.plusDays(days).toString());
                me.put("vip", 1);
            });
        });

        server.route("userRoseRecharge", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> o = option(options, r, "rose");
            int number = (Integer) o.get("number");
            return order(state, me, "rose", "购买玫瑰" + number + "支", o, r.str("payway"), () -> state.addRoses(me, number));
        });

        server.route("userVipRechargeHistoryList", r -> UserRoutes.list(IndexRoutes.page(orders(state, r.me(), "vip"), r)));

        // Roses bought (in) and turned into balance (out), newest first.
        server.route("userRoseRechargeHistoryList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : orders(state, r.me(), "rose")) {
                rows.add(new LinkedHashMap<>(Map.of("content", o.get("title"), "number", o.get("number"), "operate", 2,
                        "status", o.get("status"), "create_time", o.get("create_time"))));
            }
            rows.addAll(mine(state.roseRecords, r.me()));
            return UserRoutes.list(IndexRoutes.page(newestFirst(rows), r));
        });

        // Roses into the wallet at the rose price, never more roses than the user has.
        server.route("roseTransferToBalance", r -> {
            Map<String, Object> me = r.me();
            int number = r.num("number", 0);
            if (number <= 0) throw new ApiError(1, "请输入转换数量");
            if (number > State.roses(me)) throw new ApiError(1, "玫瑰不足");
            double money = Math.floor(number * ((Number) me.get("rose_price")).doubleValue() * 100 + 1e-6) / 100;
            state.addRoses(me, -number);
            state.addBalance(me, money);
            state.roseRecords.add(record(me, "content", "玫瑰转入钱包", "number", number, "operate", 1, "status", 2));
            state.purse.add(record(me, "content", "玫瑰转换" + number + "支", "money", String.format("%.2f", money),
                    "operate", 2, "status", 2));
            return new Message("转换成功", null);
        });

        // The wallet's records: orders paid by balance, rose transfers and withdrawals, newest first.
        server.route("userBalancePurseHistoryList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : state.orders.values()) {
                if (o.get("user_id").equals(me.get("id")) && "balance".equals(o.get("payway"))
                        && ((Number) o.get("status")).intValue() == 2) {
                    rows.add(new LinkedHashMap<>(Map.of("content", o.getOrDefault("title", "service".equals(o.get("kind")) ? "购买红娘服务" : o.get("kind")), "money", o.get("money"),
                            "operate", 1, "status", 2, "create_time", o.get("paytime"))));
                }
            }
            rows.addAll(mine(state.purse, me));
            return UserRoutes.list(IndexRoutes.page(newestFirst(rows), r));
        });

        server.route("userRecharge", r -> {
            Map<String, Object> me = r.me();
            double money;
            try {
                money = Double.parseDouble(r.str("money"));
            } catch (NumberFormatException e) {
                throw new ApiError(1, "请输入充值金额");
            }
            if (money <= 0) throw new ApiError(1, "充值金额必须大于0");
            Map<String, Object> o = Map.of("money", String.format("%.2f", money), "number", 0);
            String way = r.str("payway").equals("alipay") ? "支付宝" : r.str("payway").equals("wechat") ? "微信" : "余额";
            return order(state, me, "recharge", way + "充值", o, r.str("payway"), () -> state.addBalance(me, money));
        });

        server.route("userRechargeHistoryList", r -> UserRoutes.list(IndexRoutes.page(orders(state, r.me(), "recharge"), r)));

        // A withdrawal takes the amount from the balance at once (pending until handled), with the pay password.
        server.route("userWithdraw", r -> {
            Map<String, Object> me = r.me();
            if (String.valueOf(me.get("pay_password")).isEmpty()) throw new ApiError(1, "请先设置支付密码");
            if (!me.get("pay_password").equals(r.str("password"))) throw new ApiError(1, "支付密码错误");
            double money;
            try {
                money = Double.parseDouble(r.str("money"));
            } catch (NumberFormatException e) {
                throw new ApiError(1, "请输入提现金额");
            }
            if (money <= 0) throw new ApiError(1, "提现金额必须大于0");
            if (money > State.balance(me) + 1e-9) throw new ApiError(1, "提现金额不能大于可提现余额");
            if (r.str("account").isEmpty() || r.str("name").isEmpty()) throw new ApiError(1, "请填写收款账号和姓名");
            state.addBalance(me, -money);
            String amount = String.format("%.2f", money);
            String to = r.str("payway").equals("alipay") ? "支付宝" : "银行卡";
            state.withdrawals.add(record(me, "payway", r.str("payway"), "account", r.str("account"),
                    "name", "提现到" + to + "（" + r.str("name") + "）", "money", amount, "status", 1));
            state.purse.add(record(me, "content", "提现到" + to, "money", amount, "operate", 1, "status", 1));
            return new Message("提现申请已提交", null);
        });

        server.route("userWithdrawHistoryList", r -> UserRoutes.list(IndexRoutes.page(newestFirst(mine(state.withdrawals, r.me())), r)));

        // Red-woman services: her offer, her clients (the services bought from her), and the services a user bought.
        server.route("getRedWomanServiceInfo", r -> {
            if (state.userById(r.num("matchmaker_id", 0)) == null) throw new ApiError(1, "红娘不存在");
            return state.redWomanService(r.num("matchmaker_id", 0));
        });

        server.route("setOrChangeRedWomanServiceInfo", r -> {
            Map<String, Object> me = r.me();
            if (((Number) me.getOrDefault("group_id", 0)).intValue() != 3) throw new ApiError(1, "您不是红娘");
            int num = r.num("service_num", 0);
            int time = r.num("service_time", 0);
            if (num <= 0 || time <= 0) throw new ApiError(1, "服务次数和时长须大于0");
            Map<String, Object> offer = state.redWomanService((Integer) me.get("id"));
            offer.put("service_num", String.valueOf(num));
            offer.put("service_time", String.valueOf(time));
            return new Message("服务规则已保存", null);
        });

        server.route("getRedWomanServiceList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : state.servicesBought) {
                if (!b.get("matchmaker_id").equals(me.get("id"))) continue;
                Map<String, Object> client = state.userById((Integer) b.get("user_id"));
                Map<String, Object> row = service(state, b, client);
                row.put("user_id", client.get("id"));
                row.put("sex", client.get("sex"));
                row.put("age", Integer.parseInt(String.valueOf(UserRoutes.details(client).getOrDefault("age", "0"))));
                row.put("area", client.getOrDefault("province", "") + " " + client.getOrDefault("city", ""));
                rows.add(row);
            }
            return UserRoutes.list(IndexRoutes.page(rows, r));
        });

        server.route("getUserServiceList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : state.servicesBought) {
                if (!b.get("user_id").equals(me.get("id"))) continue;
                Map<String, Object> row = service(state, b, state.userById((Integer) b.get("matchmaker_id")));
                row.put("matchmaker_id", b.get("matchmaker_id"));
                row.put("create_time", b.get("create_time"));
                rows.add(row);
            }
            return UserRoutes.list(IndexRoutes.page(newestFirst(rows), r));
        });

        // Applications: an emotional teacher is reviewed (tutor 1); a red woman pays the fee and is one (group 3, with a group of hers).
        server.route("userApplyForEmotionalTeacher", r -> {
            Map<String, Object> me = r.me();
            int tutor = ((Number) me.getOrDefault("tutor", 0)).intValue();
            if (tutor == 1 || tutor == 2) throw new ApiError(1, "您已提交过申请");
            for (String key : new String[]{"name", "phone", "email", "content"}) {
                if (r.str(key).isEmpty()) throw new ApiError(1, "请填写完整的申请资料");
            }
            state.tutorApplications.add(record(me, "name", r.str("name"), "phone", r.str("phone"),
                    "email", r.str("email"), "content", r.str("content")));
            me.put("tutor", 1);
            return new Message("申请已提交，请等待审核", null);
        });

        server.route("userApplyForRedWoman", r -> {
            Map<String, Object> me = r.me();
            if (((Number) me.getOrDefault("group_id", 0)).intValue() == 3) throw new ApiError(1, "您已经是红娘了");
            Map<String, Object> o = Map.of("money", String.format("%.2f", ((Number) me.get("matchmaker_price")).doubleValue()), "number", 0);
            String orderno = order(state, me, "redwoman", "红娘认证费", o, r.str("payway"), () -> {
                me.put("group_id", 3);
                // Her group (qun_id), where she adds the members of her single team.
                server.handler("userCreateGroup").handle(new Request(new java.util.HashMap<>(Map.of("name", me.get("name") + "的红娘群")), me, new byte[0], null));
                me.put("qun_id", state.groups.get(state.groups.size() - 1).get("id"));
            });
            return Map.of("orderno", orderno, "payway", r.str("payway"));
        });

        server.route("getUserCustomerOnline", r -> Map.of("kefu", kefu, "list", questions));
    }

    private static Map<String, Object> option(List<Map<String, Object>> options, Request r, String mold) {
        for (Map<String, Object> o : options) {
            if (o.get("mold").equals(mold) && o.get("id").equals(r.num("id", 0))) return o;
        }
        throw new ApiError(1, "请选择充值金额");
    }

    /** A new unpaid order for what is bought; its number is the answer. */
    private static String order(State state, Map<String, Object> me, String kind, String title, Map<String, Object> o,
                                String payway, Runnable whenPaid) {
        if (!List.of("balance", "alipay", "wechat").contains(payway)) throw new ApiError(1, "请选择支付方式");
        String orderno = state.newOrder(me, kind, Double.parseDouble(String.valueOf(o.get("money"))), payway, whenPaid);
        state.orders.get(orderno).put("title", title);
        state.orders.get(orderno).put("number", o.get("number"));
        return orderno;
    }

    /** The user's orders of a kind, newest first. */
    private static List<Map<String, Object>> orders(State state, Map<String, Object> me, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : state.orders.values()) {
            if (o.get("user_id").equals(me.get("id")) && o.get("kind").equals(kind)) rows.add(o);
        }
        return newestFirst(rows);
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> records, Map<String, Object> me) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> x : records) {
            if (x.get("user_id").equals(me.get("id"))) rows.add(x);
        }
        return rows;
    }

    /** Rows in the order they were made, turned newest first (by create_time; the later made first on a tie). */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        out.sort(Comparator.comparingLong((Map<String, Object> x) -> ((Number) x.get("create_time")).longValue()).reversed());
        return out;
    }

    private static Map<String, Object> record(Map<String, Object> me, Object... keyValues) {
        Map<String, Object> x = new LinkedHashMap<>();
        x.put("user_id", me.get("id"));
        for (int i = 0; i < keyValues.length; i += 2) x.put((String) keyValues[i], keyValues[i + 1]);
        x.putIfAbsent("create_time", System.currentTimeMillis() / 1000);
        return x;
    }

    /** A bought service as a list row, with the other side's name, avatar and online state, and its sessions so far. */
    private static Map<String, Object> service(State state, Map<String, Object> bought, Map<String, Object> other) {
        List<Map<String, Object>> live = new ArrayList<>();
        Map<String, Object> client = state.userById((Integer) bought.get("user_id"));
        for (Map<String, Object> d : state.datingRecords) {
            if (!"4".equals(d.get("exit")) || !String.valueOf(bought.get("matchmaker_id")).equals(d.get("matchmaker_id"))
                    || !client.get("id").equals(d.get("user_id")) || ((Number) d.get("time")).longValue() < (Long) bought.get("create_time")) continue;
            Map<String, Object> friend = String.valueOf(d.get("friend_id")).matches("\\d+") ? state.userById(Integer.parseInt((String) d.get("friend_id"))) : null;
            live.add(record(client, "avatar", client.get("avatar"), "friend_avatar", friend == null ? null : friend.get("avatar"),
                    "success", "1".equals(d.get("success")) ? 1 : 0, "create_time", d.get("time")));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", other.get("name"));
        row.put("avatar", other.get("avatar"));
        row.put("online", other.getOrDefault("online", 0));
        row.put("service", live.size());
        row.put("service_num", bought.get("service_num"));
        row.put("service_money", bought.get("service_money"));
        row.put("live", live);
        return row;
    }
}
