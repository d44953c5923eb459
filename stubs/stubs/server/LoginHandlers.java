package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvoro.android.dianjia.config.AppConfig;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import app.util.AppUtils;

/**
 * Part of the stand-in server: login and registration. Login ways, the one-click login secret,
 * login by password, SMS code or one-click token, logout, image captchas (drawn as digits),
 * SMS codes (kept in the state, where a test reads them as a person reads the message), the
 * register steps, forgot password, push client binding, and the graphic verification service
 * (api/captcha/init, image, verify/first) with app/captcha/validate.
 * Rules: a code is checked once; passwords come encrypted as the app encrypts them (AppConfig's
 * key and suffix) and are decrypted here; after captchaAfterFailures wrong passwords in a row
 * the login needs the image captcha; after smsSendsBeforeCheck SMS codes for one phone the next
 * request answers 500 type 11110001 until a graphic check passes.
 */
public final class LoginHandlers {

    /** The "login" section of the data file, and what the handlers keep. */
    public static class Data {
        public List<Integer> loginPatterns = new ArrayList<>();
        public List<Integer> registerTypes = new ArrayList<>();
        public int captchaAfterFailures = 3;
        public int smsSendsBeforeCheck = 2;
        /** packageName to the one-click login secret handed out for it. */
        public Map<String, String> secrets = new HashMap<>();
        /** image captcha token to its code. */
        public Map<String, String> imageCaptchas = new HashMap<>();
        /** "login:", "register:" or "reset:" + phone to the SMS code sent. */
        public Map<String, String> smsCodes = new HashMap<>();
        /** phone to SMS codes sent since its last graphic check. */
        public Map<String, Integer> smsSends = new HashMap<>();
        /** memberName to wrong passwords in a row. */
        public Map<String, Integer> failures = new HashMap<>();
        /** push client id to memberId. */
        public Map<String, Long> pushClients = new HashMap<>();
        /** graphic verification instances by instanceId. */
        public Map<String, Check> checks = new HashMap<>();
    }

    /** One graphic verification: its type, the answer, and the validate token once passed. */
    public static class Check {
        public String type;
        public int answer;
        public int other;
        public String validate;
    }

    private static final Random RANDOM = new Random();

    static void register(Routes routes) {
        routes.get("service/app/login/loginPattern", LoginHandlers::loginWays);
        routes.post("service/app/login/phoneNumLoginSecret", LoginHandlers::secret);
        routes.post("service/app/login/loginNew670", LoginHandlers::login);
        routes.post("service/app/login/logout", LoginHandlers::logout);
        routes.post("service/app/captcha/getImageCaptcha", LoginHandlers::imageCaptcha);
        routes.post("service/app/captcha/getImageCaptchaNew", LoginHandlers::imageCaptcha);
        routes.post("service/app/captcha/checkCaptcha", LoginHandlers::checkCaptcha);
        routes.post("service/app/login/getCaptchaByLogin", call -> sms(call, "login:", call.json().get("mobilePhone").getAsString(), true));
        routes.post("service/app/order/getCaptcha4RegisterNew310", call -> smsAfterImage(call, "register:", false));
        routes.post("service/app/order/getCaptcha4RestPasswordNew310", call -> smsAfterImage(call, "reset:", true));
        routes.post("service/app/login/listRegisterTypes", call -> Reply.json(call.state.login.registerTypes));
        routes.post("service/app/login/checkContactInfo", LoginHandlers::checkContactInfo);
        routes.post("service/app/login/uploadImage", LoginHandlers::uploadImage);
        routes.post("service/app/login/registerNew611", LoginHandlers::registerAccount);
        routes.post("service/app/order/forceRestPassword410", LoginHandlers::resetPassword);
        routes.post("service/app/gtpush/bindMemberWithClientId", LoginHandlers::bindClient);
        routes.post("service/app/gtpush/unbindMemberWithClientId", LoginHandlers::unbindClient);
        routes.post("service/app/captcha/validate", LoginHandlers::validate);
        routes.post("api/captcha/init", LoginHandlers::checkInit);
        routes.get("api/captcha/image/*", LoginHandlers::checkImage);
        routes.post("api/captcha/verify/first", LoginHandlers::checkFirst);
    }

    static Reply loginWays(Call call) {
        return Reply.json("loginPatternList", call.state.login.loginPatterns);
    }

    static Reply secret(Call call) {
        String packageName = string(call.json(), "packageName");
        if (packageName == null) {
            return Reply.failure(400, "secret0001", "缺少应用包名");
        }
        String secret = call.state.login.secrets.computeIfAbsent(packageName, p -> UUID.randomUUID().toString());
        return Reply.json("secret", secret);
    }

    static Reply login(Call call) {
        JsonObject req = call.json();
        Data data = call.state.login;
        int pattern = req.has("loginPattern") ? req.get("loginPattern").getAsInt() : 0;
        String name = string(req, "memberName");
        State.Member member;
        if (pattern == 1) {
            member = name == null ? null : call.state.memberByName(name);
            if (member == null) {
                return Reply.failure(400, "login0001", "该手机号未注册");
            }
            int failures = data.failures.getOrDefault(name, 0);
            if (failures >= data.captchaAfterFailures
                    && !imageCaptchaPasses(data, string(req, "token"), string(req, "captcha"))) {
                return Reply.failure(400, "login0003", "图片验证码错误");
            }
            String md5 = decrypt(string(req, "password"), name + new AppConfig().getEncryptSuffix());
            if (md5 == null || !md5.equals(AppUtils.md5(member.password))) {
                data.failures.put(name, failures + 1);
                return Reply.failure(400, "login0002", "账号或密码错误");
            }
            data.failures.remove(name);
        } else if (pattern == 2) {
            member = name == null ? null : call.state.memberByName(name);
            if (member == null) {
                return Reply.failure(400, "login0001", "该手机号未注册");
            }
            if (!smsPasses(data, "login:" + name, string(req, "smsCaptcha"))) {
                return Reply.failure(400, "login0005", "短信验证码错误");
            }
        } else if (pattern == 3) {
            // The one-click token: "pnvs:" + a secret handed out here + ":" + the phone number.
            String token = string(req, "phoneNumToken");
            String[] parts = token == null ? new String[0] : token.split(":", 3);
            if (parts.length != 3 || !"pnvs".equals(parts[0]) || !data.secrets.containsValue(parts[1])) {
                return Reply.failure(400, "login0006", "本机号码校验失败");
            }
            member = call.state.memberByName(parts[2]);
            if (member == null) {
                return Reply.failure(400, "login0001", "该手机号未注册");
            }
        } else {
            return Reply.failure(400, "login0007", "不支持的登录方式");
        }
        return Reply.json(user(call.state, member));
    }

    /** The UserResp the client stores: the member with a new session's token. */
    static JsonObject user(State state, State.Member member) {
        JsonObject user = new JsonObject();
        user.addProperty("token", state.openSession(member));
        user.addProperty("memberId", member.memberId);
        user.addProperty("memberName", member.memberName);
        user.addProperty("shopName", member.shopName);
        user.addProperty("nameCN", member.shopName);
        user.addProperty("areaId", member.areaId);
        user.addProperty("areaName", member.areaName);
        user.addProperty("enable", member.enable);
        user.addProperty("isSupMember", member.isSupMember);
        user.addProperty("isAgreeUserProtocol", true);
        user.add("contact", member.contact);
        return user;
    }

    static Reply logout(Call call) {
        call.member();
        call.state.sessions.remove(call.header("XTOKEN"));
        return Reply.json(new JsonObject());
    }

    static Reply imageCaptcha(Call call) throws IOException {
        return Reply.json(newImageCaptcha(call.state.login));
    }

    /** Whether this member must type the image captcha now; with a new one when so. */
    static Reply checkCaptcha(Call call) throws IOException {
        Data data = call.state.login;
        String name = string(call.json(), "memberName");
        boolean need = name != null && data.failures.getOrDefault(name, 0) >= data.captchaAfterFailures;
        JsonObject answer = need ? newImageCaptcha(data) : new JsonObject();
        answer.addProperty("needCaptcha", need ? 1 : 0);
        return Reply.json(answer);
    }

    static Reply sms(Call call, String purpose, String phone, boolean registered) {
        Data data = call.state.login;
        if (phone == null || !phone.matches("^1\\d{10}$")) {
            return Reply.failure(400, "sms0001", "手机号格式错误");
        }
        if (registered != (call.state.memberByName(phone) != null)) {
            return registered ? Reply.failure(400, "sms0002", "该手机号未注册") : Reply.failure(400, "sms0003", "该手机号已注册");
        }
        int sends = data.smsSends.getOrDefault(phone, 0);
        if (sends >= data.smsSendsBeforeCheck) {
            return Reply.failure(500, "11110001", "请完成安全验证");
        }
        data.smsSends.put(phone, sends + 1);
        data.smsCodes.put(purpose + phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return Reply.json(new JsonObject());
    }

    static Reply smsAfterImage(Call call, String purpose, boolean registered) {
        JsonObject req = call.json();
        if (!imageCaptchaPasses(call.state.login, string(req, "token"), string(req, "captcha"))) {
            return Reply.failure(400, "captcha0001", "图片验证码错误");
        }
        return sms(call, purpose, string(req, "mobilePhone"), registered);
    }

    static Reply checkContactInfo(Call call) {
        JsonObject req = call.json();
        for (String key : new String[]{"receiver", "phone", "province", "city", "county", "township"}) {
            if (string(req, key) == null) {
                return Reply.failure(400, "register0001", "请将信息填写完整");
            }
        }
        if (req.has("type") && req.get("type").getAsInt() != 1 && string(req, "name") == null) {
            return Reply.failure(400, "register0001", "请将信息填写完整");
        }
        return Reply.json(new JsonObject());
    }

    /** Keeps each uploaded file among the served files and answers their URLs in order. */
    static Reply uploadImage(Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return Reply.failure(400, "upload0001", "没有图片");
        }
        String boundary = "--" + type.substring(at + 9);
        String text = new String(call.bytes, StandardCharsets.ISO_8859_1);
        JsonArray urls = new JsonArray();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) {
                continue;
            }
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String path = "files/upload_" + (call.state.files.size() + 1) + ".jpg";
            call.state.files.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
            urls.add(call.url(path));
        }
        if (urls.size() == 0) {
            return Reply.failure(400, "upload0001", "没有图片");
        }
        JsonObject answer = new JsonObject();
        answer.add("imageUrls", urls);
        return Reply.json(answer);
    }

    /** The last step: the SMS code, then a new member with the shop and contact of step one. */
    static Reply registerAccount(Call call) {
        JsonObject req = call.json();
        String name = string(req, "username");
        if (name == null || call.state.memberByName(name) != null) {
            return Reply.failure(400, "sms0003", "该手机号已注册");
        }
        if (!smsPasses(call.state.login, "register:" + name, string(req, "captcha"))) {
            return Reply.failure(400, "register0002", "短信验证码错误");
        }
        String password = decrypt(string(req, "password"), new AppConfig().getEncryptKey());
        if (password == null) {
            return Reply.failure(400, "register0003", "密码格式错误");
        }
        State.Member member = new State.Member();
        for (State.Member other : call.state.members) {
            member.memberId = Math.max(member.memberId, other.memberId + 1);
        }
        member.memberName = name;
        member.password = password;
        member.shopName = string(req, "name") != null ? string(req, "name") : string(req, "receiver");
        JsonObject contact = new JsonObject();
        contact.addProperty("memberId", member.memberId);
        contact.addProperty("mobilePhone", string(req, "phone"));
        for (String key : new String[]{"receiver", "province", "city", "county", "township", "street", "houseNumber"}) {
            contact.addProperty(key, string(req, key));
        }
        member.contact = contact;
        call.state.members.add(member);
        return Reply.json(new JsonObject());
    }

    static Reply resetPassword(Call call) {
        JsonObject req = call.json();
        String phone = string(req, "mobilePhone");
        State.Member member = phone == null ? null : call.state.memberByName(phone);
        if (member == null) {
            return Reply.failure(400, "sms0002", "该手机号未注册");
        }
        if (!smsPasses(call.state.login, "reset:" + phone, string(req, "captcha"))) {
            return Reply.failure(400, "reset0001", "短信验证码错误");
        }
        String password = decrypt(string(req, "newPassword"), new AppConfig().getEncryptKey());
        if (password == null) {
            return Reply.failure(400, "register0003", "密码格式错误");
        }
        member.password = password;
        call.state.login.failures.remove(phone);
        return Reply.json(user(call.state, member));
    }

    static Reply bindClient(Call call) {
        String cid = string(call.json(), "cid");
        if (cid == null) {
            return Reply.failure(400, "push0001", "缺少推送编号");
        }
        call.state.login.pushClients.put(cid, call.member().memberId);
        return Reply.json(new JsonObject());
    }

    static Reply unbindClient(Call call) {
        call.member();
        call.state.login.pushClients.remove(string(call.json(), "cid"));
        return Reply.json(new JsonObject());
    }

    /** The app hands on a passed graphic check; it clears the SMS count of every phone. */
    static Reply validate(Call call) {
        JsonObject req = call.json();
        Check check = call.state.login.checks.get(string(req, "instanceId"));
        JsonObject answer = new JsonObject();
        if (check != null && check.validate != null && check.validate.equals(string(req, "validateToken"))) {
            call.state.login.checks.remove(string(req, "instanceId"));
            call.state.login.smsSends.clear();
            answer.addProperty("status", 200);
        } else {
            answer.addProperty("status", 400);
        }
        return Reply.json(answer);
    }

    static Reply checkInit(Call call) {
        Map<String, String> form = form(call.body);
        String type = form.get("type");
        if (form.get("appKey") == null || form.get("appKey").isEmpty() || type == null) {
            return checkReply(false, "4001", "参数错误", null);
        }
        Check check = new Check();
        check.type = type;
        if ("rotate_pic".equals(type)) {
            check.answer = 30 + 10 * RANDOM.nextInt(31);
        } else if ("slide_pic".equals(type)) {
            check.answer = 40 + RANDOM.nextInt(45);
        } else if ("inference_pic".equals(type)) {
            check.answer = RANDOM.nextInt(8);
            check.other = (check.answer + 1 + RANDOM.nextInt(7)) % 8;
        } else if ("textSel_pic".equals(type)) {
            check.answer = 100 + RANDOM.nextInt(900);
        } else {
            return checkReply(false, "4002", "不支持的类型", null);
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        call.state.login.checks.put(id, check);
        JsonObject data = new JsonObject();
        data.addProperty("instanceId", id);
        data.addProperty("type", type);
        return checkReply(true, "200", "", data);
    }

    /** rotate and inference: the image bytes; slide and textSel: JSON with base64 images. */
    static Reply checkImage(Call call) throws IOException {
        String[] parts = call.path.split("/");
        Check check = call.state.login.checks.get(parts[parts.length - 1]);
        if (check == null) {
            return checkReply(false, "5001", "实例已过期", null);
        }
        JsonObject data = new JsonObject();
        switch (check.type) {
            case "rotate_pic":
                return Reply.bytes("image/png", png(rotateImage(check.answer)));
            case "inference_pic":
                return Reply.bytes("image/png", png(inferenceImage(check.answer, check.other)));
            case "slide_pic":
                BufferedImage[] slide = slideImages(check.answer);
                data.addProperty("image", Base64.getEncoder().encodeToString(png(slide[0])));
                data.addProperty("cropImage", Base64.getEncoder().encodeToString(png(slide[1])));
                return checkReply(true, "200", "", data);
            default:
                String digits = String.valueOf(check.answer);
                data.addProperty("image", Base64.getEncoder().encodeToString(png(textImage(digits))));
                JsonArray list = new JsonArray();
                for (char c : digits.toCharArray()) {
                    list.add(String.valueOf(c));
                }
                data.add("textList", list);
                return checkReply(true, "200", "", data);
        }
    }

    static Reply checkFirst(Call call) {
        Map<String, String> form = form(call.body);
        Check check = call.state.login.checks.get(form.get("instanceId"));
        if (check == null) {
            return checkReply(false, "5001", "实例已过期", null);
        }
        String given = form.get("verifyReq");
        boolean passed;
        try {
            passed = passes(check, given);
        } catch (RuntimeException e) {
            passed = false;
        }
        if (!passed) {
            return checkReply(false, "5002", "验证失败", null);
        }
        check.validate = UUID.randomUUID().toString().replace("-", "");
        JsonObject data = new JsonObject();
        data.addProperty("code", "200");
        data.addProperty("validate", check.validate);
        data.addProperty("verifyReq", given);
        data.addProperty("currVerifyReq", given);
        return checkReply(true, "200", "", data);
    }

    private static boolean passes(Check check, String given) {
        switch (check.type) {
            case "rotate_pic":
                int off = Math.abs(Integer.parseInt(given.trim()) - check.answer) % 360;
                return Math.min(off, 360 - off) <= 10;
            case "slide_pic":
                return Math.abs(Double.parseDouble(given.trim()) - check.answer) <= 3;
            case "inference_pic":
                JsonArray cells = Reply.GSON.fromJson(given, JsonArray.class);
                int a = cell(cells.get(0).getAsString());
                int b = cell(cells.get(1).getAsString());
                return (a == check.answer && b == check.other) || (a == check.other && b == check.answer);
            default:
                JsonArray points = Reply.GSON.fromJson(given, JsonArray.class);
                if (points.size() != 3) {
                    return false;
                }
                for (int i = 0; i < 3; i++) {
                    JsonObject point = points.get(i).getAsJsonObject();
                    double dx = point.get("centerX").getAsDouble() - (40 + 80 * i);
                    double dy = point.get("centerY").getAsDouble() - 50;
                    if (dx * dx + dy * dy > 30 * 30) {
                        return false;
                    }
                }
                return true;
        }
    }

    /** "rc": row 0 or 1, column 0 to 3, as the client numbers the 4 x 2 grid. */
    private static int cell(String rc) {
        return (rc.charAt(0) - '0') * 4 + (rc.charAt(1) - '0');
    }

    private static Reply checkReply(boolean success, String code, String message, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("success", success);
        answer.addProperty("message", message);
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static JsonObject newImageCaptcha(Data data) throws IOException {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        String token = UUID.randomUUID().toString().replace("-", "");
        data.imageCaptchas.put(token, code);
        JsonObject captcha = new JsonObject();
        captcha.addProperty("imageStr", Base64.getEncoder().encodeToString(png(textImage(code))));
        captcha.addProperty("token", token);
        return captcha;
    }

    /** A captcha token is good for one check. */
    private static boolean imageCaptchaPasses(Data data, String token, String code) {
        String expected = token == null ? null : data.imageCaptchas.remove(token);
        return expected != null && expected.equalsIgnoreCase(code);
    }

    /** An SMS code is good for one check. */
    private static boolean smsPasses(Data data, String key, String code) {
        String expected = data.smsCodes.remove(key);
        return expected != null && expected.equals(code);
    }

    private static String decrypt(String hex, String key) {
        return hex == null || hex.isEmpty() ? null : AppUtils.decryptText(hex, key);
    }

    static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() && !object.get(key).getAsString().isEmpty()
                ? object.get(key).getAsString() : null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    // Pictures: plain shapes and seven-segment digits, no fonts.

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Graphics2D paper(BufferedImage image, Color color) {
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        return g;
    }

    /** Digits 80 px apart, each centred at (40 + 80 i, 50), on a light background. */
    static BufferedImage textImage(String digits) {
        BufferedImage image = new BufferedImage(80 * digits.length(), 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = paper(image, new Color(0xF2F2F2));
        g.setColor(new Color(0x1A237E));
        // segments a b c d e f g of a 30 x 60 digit
        int[][] bars = {{0, 0, 30, 6}, {24, 0, 6, 33}, {24, 27, 6, 33}, {0, 54, 30, 6}, {0, 27, 6, 33}, {0, 0, 6, 33}, {0, 27, 30, 6}};
        String[] lit = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};
        for (int i = 0; i < digits.length(); i++) {
            for (char segment : lit[digits.charAt(i) - '0'].toCharArray()) {
                int[] bar = bars[segment - 'a'];
                g.fillRect(80 * i + 25 + bar[0], 20 + bar[1], bar[2], bar[3]);
            }
        }
        g.dispose();
        return image;
    }

    /** An upright arrow on a disc, turned clockwise by the given degrees. */
    static BufferedImage rotateImage(int degrees) {
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = paper(image, Color.WHITE);
        g.setColor(new Color(0x90CAF9));
        g.fillOval(0, 0, 160, 160);
        g.rotate(Math.toRadians(degrees), 80, 80);
        g.setColor(new Color(0xC62828));
        g.fillPolygon(new Polygon(new int[]{80, 40, 120}, new int[]{20, 70, 70}, 3));
        g.fillRect(65, 70, 30, 70);
        g.dispose();
        return image;
    }

    /** A 4 x 2 grid of colour bands in order, with two cells swapped. */
    static BufferedImage inferenceImage(int first, int second) {
        BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = paper(image, Color.WHITE);
        for (int cell = 0; cell < 8; cell++) {
            int shown = cell == first ? second : cell == second ? first : cell;
            g.setColor(Color.getHSBColor(shown / 8f, 0.7f, 0.9f));
            g.fillRect((cell % 4) * 100, (cell / 4) * 100, 100, 100);
        }
        g.dispose();
        return image;
    }

    /** The background with a hole whose centre is at the given percentage of the width, and the piece. */
    static BufferedImage[] slideImages(int percent) {
        BufferedImage image = new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = paper(image, new Color(0xA5D6A7));
        g.setColor(new Color(0x424242));
        g.fillRect(300 * percent / 100 - 20, 55, 40, 40);
        g.dispose();
        BufferedImage piece = new BufferedImage(40, 150, BufferedImage.TYPE_INT_ARGB);
        Graphics2D p = piece.createGraphics();
        p.setColor(new Color(0xA5D6A7));
        p.fillRect(0, 55, 40, 40);
        p.dispose();
        return new BufferedImage[]{image, piece};
    }
}
