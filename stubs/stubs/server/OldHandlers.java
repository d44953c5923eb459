package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the stand-in server: the paths only the older generation's OkHttp 2 layer calls (bare
 * model bodies on 2xx, ErrorMessageModel{type, title, detail} otherwise; 401 for an unknown
 * XTOKEN). Wallet opening: the security questions and the bind captcha.
 */
public final class OldHandlers {

    /** The "old" section of the data file. */
    public static class Data {
        public List<SecurityQuestion> securityQuestions = new ArrayList<>();
        /** Bind captchas sent: phone number to code. */
        public Map<String, String> bindCaptchas = new HashMap<>();
    }

    public static class SecurityQuestion {
        public long id;
        public String securityQuestion;
    }

    static void register(Routes routes) {
        routes.post("PayService/app/bind/getSecurityAnswers", call -> Reply.json("list", call.state.old.securityQuestions));
        routes.post("PayService/app/bind/getCaptcha4BindNew", OldHandlers::bindCaptcha);
    }

    /**
     * The captcha that opens the wallet goes to the member's own phone; another number is
     * refused.
     */
    static Reply bindCaptcha(Call call) {
        State.Member member = call.member();
        String phone = call.json().has("phoneNumber") ? call.json().get("phoneNumber").getAsString() : "";
        String own = member.contact != null && member.contact.has("mobilePhone")
                ? member.contact.get("mobilePhone").getAsString() : member.memberName;
        if (!phone.equals(own)) {
            return Reply.failure(400, "bind0001", "请使用注册手机号开通余额交易");
        }
        String code = String.format("%06d", new Random().nextInt(1000000));
        call.state.old.bindCaptchas.put(phone, code);
        return Reply.json(new HashMap<String, Object>());
    }
}
