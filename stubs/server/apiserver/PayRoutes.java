/*
 * Part of the stand-in for the app's API server (see ApiServer): the pay password, paying orders
 * (by balance; Alipay and WeChat are billing services that can't be had here, so their orders stay
 * unpaid) and gifts, paid in roses. Orders are made by the routes of what is bought
 * (State.newOrder).
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PayRoutes {

    static void register(ApiServer server) {
        State state = server.state;
        List<Map<String, Object>> gifts = new ArrayList<>();
        String[][] seed = {{"1", "玫瑰", "1", "1"}, {"2", "棒棒糖", "5", "1"}, {"3", "爱心", "10", "1"},
                {"4", "巧克力", "20", "1"}, {"5", "钻戒", "520", "2"}, {"6", "跑车", "1314", "2"}};
        for (String[] g : seed) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("id", Integer.parseInt(g[0]));
            gift.put("title", g[1]);
            gift.put("rose", Integer.parseInt(g[2]));
            gift.put("mold", Integer.parseInt(g[3]));
            Map<String, Object> cover = new LinkedHashMap<>();
            cover.put("thumb", "http://127.0.0.1:" + ApiServer.port() + "/files/gift.png");
            gift.put("cover", List.of(cover));
            gifts.add(gift);
        }

        server.route("userSetPayPsw", r -> {
            Map<String, Object> me = r.me();
            String security = r.str("security");
            if (!security.matches("\\d{6}")) throw new ApiError(1, "支付密码为6位数字");
            if (!security.equals(r.str("resecurity"))) throw new ApiError(1, "两次输入的密码不一致");
            String mobile = String.valueOf(me.get("mobile"));
            if (r.str("smscode").isEmpty() || !r.str("smscode").equals(state.smsCodes.get(mobile))) {
                throw new ApiError(1, "验证码错误");
            }
            state.smsCodes.remove(mobile);
            me.put("pay_password", security);
            me.put("is_security", 1);
            return new Message("支付密码已设置", null);
        });

        // A passed check lets the user's next balance payment through within a minute.
        server.route("checkUserPayPsw", r -> {
            Map<String, Object> me = r.me();
            if (String.valueOf(me.get("pay_password")).isEmpty()) throw new ApiError(1, "请先设置支付密码");
            if (!me.get("pay_password").equals(r.str("security"))) throw new ApiError(1, "支付密码错误");
            me.put("pay_checked", System.currentTimeMillis());
            return new Message("密码正确", null);
        });

        server.route("userPay", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> order = state.orders.get(r.str("orderno"));
            if (order == null || !order.get("user_id").equals(me.get("id"))) throw new ApiError(1, "订单不存在");
            if (((Number) order.get("status")).intValue() == 2) throw new ApiError(1, "订单已支付");
            String payway = r.str("payway").isEmpty() ? String.valueOf(order.get("payway")) : r.str("payway");
            order.put("payway", payway);
            // Returns only the order number and amount as a plain query string, unlike the signed
            // order string (app_id, biz_content, sign and the rest) that Alipay's app SDK takes.
            if (payway.equals("alipay")) {
                return "orderno=" + order.get("orderno") + "&total_amount=" + order.get("money");
            }
            if (payway.equals("wechat")) {
                // Only appid, a fixed value here, and prepayid are filled in, whereas WeChat Pay's
                // app request also carries partnerid, noncestr, timestamp, package and sign, which
                // this stub leaves out.
                Map<String, Object> req = new LinkedHashMap<>();
                req.put("appid", "wx-stand-in");
                req.put("prepayid", order.get("orderno"));
                return req;
            }
            Object checked = me.remove("pay_checked");
            if (!(checked instanceof Long) || System.currentTimeMillis() - (Long) checked > 60_000) {
                throw new ApiError(1, "请输入支付密码");
            }
            state.addBalance(me, -Double.parseDouble(String.valueOf(order.get("money"))));
            order.put("status", 2);
            order.put("paytime", System.currentTimeMillis() / 1000);
            state.onPaid.remove(order.get("orderno")).run();
            return new Message("支付成功", null);
        });

        server.route("getGiftList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : gifts) {
                if (g.get("mold").equals(r.num("mold", 1))) list.add(g);
            }
            return UserRoutes.list(list);
        });

        // A gift costs the giver its roses, and the roses go to the one who gets it.
        server.route("userGiveGift", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> other = state.userById(r.num("accept_id", 0));
            if (other == null) throw new ApiError(1, "用户不存在");
            Map<String, Object> gift = null;
            for (Map<String, Object> g : gifts) {
                if (g.get("id").equals(r.num("gift_id", 0))) gift = g;
            }
            if (gift == null) throw new ApiError(1, "礼物不存在");
            int cost = (Integer) gift.get("rose");
            state.addRoses(me, -cost);
            state.addRoses(other, cost);
            state.log("gift " + gift.get("title") + " from " + me.get("id") + " to " + other.get("id"));
            return new Message("赠送成功", null);
        });
    }
}
