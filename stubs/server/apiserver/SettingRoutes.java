/*
 * Part of the stand-in for the app's API server (see ApiServer): profile details, certifications and the settings screens.
 *
 * Certifications: real-name is checked at once (a name and a well-formed ID number with its check
 * digit) and sets real = 1. Car, house and education take one or more uploaded pictures; a
 * submission is 审核中 (1) until the server's reviewer, the admin side that is not here, passes (2,
 * 认证成功) or fails (3, 认证失败) it through ApiServer.review. A failed one may be submitted again;
 * one under review or passed may not. Single (单身) is 1 for a user who is real-name certified and
 * whose marriage is 单身.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Message;
import apiserver.ApiServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SettingRoutes {

    static final List<String> REVIEWED = List.of("car", "house", "education");

    static void register(ApiServer server) {
        State state = server.state;

        server.route("userCertificationRealName", r -> {
            Map<String, Object> me = r.me();
            if (r.str("name").isEmpty()) throw new ApiError(1, "请输入真实姓名");
            if (!idNumber(r.str("idcard"))) throw new ApiError(1, "身份证号码不正确");
            state.realNames.put((Integer) me.get("id"), r.str("name") + " " + r.str("idcard").toUpperCase());
            me.put("real", 1);
            single(me);
            return new Message("实名认证成功", null);
        });

        for (String kind : REVIEWED) {
            String route = "userCertification" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
            server.route(route, r -> {
                Map<String, Object> me = r.me();
                int status = ((Number) me.getOrDefault(kind, 0)).intValue();
                if (status == 1) throw new ApiError(1, "认证审核中，请耐心等待");
                if (status == 2) throw new ApiError(1, "已认证成功");
                if (r.str("image").isEmpty()) throw new ApiError(1, "请上传认证图片");
                me.put(kind, 1);
                me.put(kind + "_image", r.str("image"));
                state.log("certification " + kind + " of " + me.get("id") + " waits for review");
                return new Message("提交成功，请等待审核", null);
            });
        }

        server.route("userSetLoginPsw", r -> {
            Map<String, Object> me = r.me();
            String password = r.str("password");
            if (password.length() < 6) throw new ApiError(1, "密码至少6位");
            if (!password.equals(r.str("repass"))) throw new ApiError(1, "两次输入的密码不一致");
            code(state, String.valueOf(me.get("mobile")), r.str("smscode"));
            me.put("password", password);
            return new Message("登录密码已修改", null);
        });

        // The account's mobile, its login, changes to a number that no other account holds, with
        // the code sent to that number.
        server.route("userChangeBindMobile", r -> {
            Map<String, Object> me = r.me();
            String mobile = UserRoutes.mobile(r, "account");
            Map<String, Object> holder = state.userByMobile(mobile);
            if (holder != null && holder != me) throw new ApiError(1, "该手机号已被其他账号绑定");
            code(state, mobile, r.str("smscode"));
            me.put("mobile", mobile);
            return new Message("绑定手机已修改", null);
        });

        server.route("userFeedBack", r -> {
            Map<String, Object> me = r.me();
            if (r.str("content").isEmpty()) throw new ApiError(1, "反馈内容不能为空");
            if (r.str("contact").isEmpty()) throw new ApiError(1, "联系方式不能为空");
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("user_id", me.get("id"));
            feedback.put("content", r.str("content"));
            feedback.put("contact", r.str("contact"));
            feedback.put("create_time", System.currentTimeMillis() / 1000);
            state.feedbacks.add(feedback);
            return new Message("感谢您的反馈", null);
        });

        // The account is closed: no mobile, password, WeChat id or token of its own any more, so it
        // can no longer sign in, and hidden from the index lists like an account without a profile.
        // Its record stays, for the lists of others that name it.
        server.route("userCancelAccount", r -> {
            Map<String, Object> me = r.me();
            if (!r.str("account").equals(me.get("mobile"))) throw new ApiError(1, "账号不正确");
            code(state, r.str("account"), r.str("smscode"));
            for (String key : new String[]{"mobile", "password", "openid", "token"}) me.put(key, "");
            me.put("first", 1);
            me.put("online", 0);
            me.put("cancelled", 1);
            state.log("account " + me.get("id") + " cancelled");
            return new Message("账号已注销", null);
        });

        server.route("getAppPlatformInfo", r -> state.platformInfo);
    }

    /**
     * The album (ids of kept photos and URLs of new ones), the tags, and the names of the province
     * and city picked by their codes in the app's list of places (getAllAddress), as the details
     * give them back.
     */
    static Map<String, Object> profile(ApiServer server, Map<String, Object> me, Request r) {
        State state = server.state;
        Map<String, Object> shaped = new LinkedHashMap<>();
        ApiServer.Handler places = server.handler("getAllAddress");
        if (r.body.containsKey("province_id") && places != null) {
            for (Object place : (List<?>) ((Map<?, ?>) places.handle(r)).get("list")) {
                Object code = ((Map<?, ?>) place).get("itemCode");
                if (r.str("province_id").equals(code)) shaped.put("province", ((Map<?, ?>) place).get("name"));
                if (r.str("city_id").equals(code)) shaped.put("city", ((Map<?, ?>) place).get("name"));
            }
            if (shaped.size() < 2) throw new ApiError(1, "所在地不存在");
        }
        if (r.body.containsKey("album")) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> old = (List<Map<String, Object>>) me.getOrDefault("album", new ArrayList<>());
            List<Map<String, Object>> album = new ArrayList<>();
            for (String entry : r.str("album").split(",")) {
                if (entry.trim().isEmpty()) continue;
                Map<String, Object> photo = null;
                for (Map<String, Object> p : old) {
                    if (p.get("id").equals(entry.trim())) photo = p;
                }
                if (photo == null && !entry.trim().startsWith("http")) throw new ApiError(1, "照片不存在");
                if (photo == null) {
                    photo = new LinkedHashMap<>();
                    photo.put("id", String.valueOf(state.nextPhotoId++));
                    photo.put("thumb", entry.trim());
                    photo.put("filepath", entry.trim());
                }
                album.add(photo);
            }
            if (album.size() > 9) throw new ApiError(1, "相册最多9张照片");
            shaped.put("album", album);
        }
        if (r.body.containsKey("tags")) {
            List<String> tags = new ArrayList<>();
            for (String tag : r.str("tags").split(",")) {
                if (!tag.trim().isEmpty()) tags.add(tag.trim());
            }
            shaped.put("tags", tags);
        }
        return shaped;
    }

    /** The user's QR code, a PNG of the user's share link kept with the uploaded files; its URL. */
    static String qrcode(State state, int userId) {
        String base = "http://127.0.0.1:" + ApiServer.port() + "/";
        try {
            com.google.zxing.common.BitMatrix bits = new com.google.zxing.qrcode.QRCodeWriter().encode(
                    base + "cn/home/share/id/" + userId, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) image.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            javax.imageio.ImageIO.write(image, "png", new java.io.File(state.filesDir, "qrcode_" + userId + ".png"));
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return base + "files/qrcode_" + userId + ".png";
    }

    /** The reviewer's verdict on a submission under review. */
    static void review(State state, int userId, String kind, boolean passed) {
        Map<String, Object> user = state.userById(userId);
        if (user == null || !REVIEWED.contains(kind) || ((Number) user.getOrDefault(kind, 0)).intValue() != 1) {
            throw new IllegalStateException("no " + kind + " certification of " + userId + " under review");
        }
        user.put(kind, passed ? 2 : 3);
    }

    /** Single follows the real-name certification and the marriage (0 单身). */
    static void single(Map<String, Object> user) {
        boolean real = ((Number) user.getOrDefault("real", 0)).intValue() == 1;
        user.put("single", real && String.valueOf(user.getOrDefault("marry", "0")).equals("0") ? 1 : 0);
    }

    /** An 18-character ID number whose last character is its check digit. */
    static boolean idNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static void code(State state, String mobile, String code) {
        if (code.isEmpty() || !code.equals(state.smsCodes.get(mobile))) throw new ApiError(1, "验证码错误");
        state.smsCodes.remove(mobile);
    }
}
