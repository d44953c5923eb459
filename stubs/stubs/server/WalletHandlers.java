package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvoro.android.dianjia.config.AppConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.util.AppUtils;

/**
 * Part of the stand-in server: the wallet (余额) of the My tab, on the state's wallets (which wallet
 * pay at checkout debits) and the "walletData" section: account details, the balance flow and its
 * filter, recharge through Alipay (a charge is created, Alipay's parameters answered, and the
 * status query credits the balance once Alipay has paid it), recharge rules, banner and result,
 * withdrawals (form id, trade password, at most extractTimesPerDay a day, never above the
 * balance), the bank card, the trade password (set, change, forgotten) and opening or
 * re-activating the wallet with the real name and an SMS code. Trade passwords come as the app
 * encrypts them (their md5 under the member's phone and AppConfig's suffix); SMS codes are kept
 * in the state, where a test reads them, and are used up by the check they pass.
 */
public final class WalletHandlers {

    /** The "walletData" section of the data file, and what the handlers keep. */
    public static class Data {
        public List<Identity> identities = new ArrayList<>();
        public List<Flow> flows = new ArrayList<>();
        public List<Charge> charges = new ArrayList<>();
        public int extractTimesPerDay = 3;
        public String rulesUrl;
        public String bannerImage;
        /** Recharge bonus tiers: from this amount up, the text of the reward. */
        public Map<String, String> rechargeRewards = new HashMap<>();
        /** "bank:", "modifyPay:", "lostPay:", "open:", "extract:" + phone to the SMS code sent. */
        public Map<String, String> smsCodes = new HashMap<>();
    }

    /** The real name and bank card a wallet is opened with (MemberIdentityResp). */
    public static class Identity {
        public long memberId;
        public String memberRealName;
        public String identity;
        public String mobileNo;
        public String bankCardNo;
        public String bankCardName;
        public String bankName;
    }

    /** One change of the balance (ChangeRecordInfoResp). */
    public static class Flow {
        public long memberId;
        public long id;
        public String changeAccountAmount;
        public long createTime;
        public long lastUpdateTime;
        public String orderCode;
        public String remark;
        public String sequenceId;
        /** 1 done, 2 in progress. */
        public int status;
        public String statusName;
        /** 1 in, 2 out. */
        public int type;
        /** 1 recharge, 2 withdrawal, 3 payment, 4 refund. */
        public int typeDetail;
        public String typeDetailName;
    }

    /** A recharge: created, then paid by Alipay, then credited once. */
    public static class Charge {
        public long memberId;
        public String sequenceId;
        public String amount;
        public boolean paid;
        /** Set when Alipay reports the charge failed. */
        public boolean failed;
        public boolean credited;
    }

    private static final Random RANDOM = new Random();
    private static final String[] TYPE_NAMES = {"全部", "充值", "提现", "支付", "退款"};

    static void register(Routes routes) {
        for (String root : new String[]{"service/", "PayService/"}) {
            String a = root + "app/accountInfo/";
            routes.post(a + "getDetailAccountInfo", WalletHandlers::accountInfo);
            routes.post(a + "getFlowPageQueryType", WalletHandlers::queryTypes);
            routes.post(a + "getFlowPageList", WalletHandlers::flows);
            routes.post(a + "getMemberIdentity", call -> Reply.json(identity(call)));
            routes.post(a + "getCaptcha4UpdateBankCard", call -> sms(call, "bank:"));
            routes.post(a + "updateBankCard", WalletHandlers::updateBankCard);
            routes.post(a + "getCaptcha4ResetPaymentPasswordNew", call -> sms(call, "modifyPay:"));
            routes.post(a + "resetPaymentPasswordV500", WalletHandlers::modifyPassword);
            routes.post(a + "getCaptcha4LostPaymentPasswordNew", call -> sms(call, "lostPay:"));
            routes.post(a + "changePayPassword4Forget", WalletHandlers::forgottenPassword);
            routes.post(a + "getCaptcha4openAccount", call -> sms(call, "open:"));
            routes.post(root + "app/bind/bindMemberAccountStep1V590", WalletHandlers::open);
            routes.post(root + "app/bind/reActiveMemberAccountV590", WalletHandlers::reactivate);
            routes.post(root + "app/bind/bindMemberAccountStep2V590", WalletHandlers::setPassword);
            routes.post(root + "app/extract/validateExtractTimes", WalletHandlers::validateExtractTimes);
            routes.post(root + "app/extract/extractAccount", WalletHandlers::extract);
            routes.post(root + "app/charge/chargeAccount", WalletHandlers::createCharge);
            routes.post(root + "app/alipay/chargeByAliPay", WalletHandlers::alipayCharge);
            routes.post(root + "app/charge/queryChargeStatus", WalletHandlers::chargeStatus);
        }
        String r = "service/app/rechargeActive/";
        routes.post(r + "getRechargeActiveRule", call -> Reply.json("appRulesUrl", MyHandlers.image(call, call.state.walletData.rulesUrl)));
        routes.post(r + "getRechargeActiveBanner", call -> Reply.json("appBannerUrl", MyHandlers.image(call, call.state.walletData.bannerImage)));
        routes.post(r + "getRechargeResult", WalletHandlers::rechargeResult);
    }

    static Wallet wallet(Call call) {
        return CartHandlers.wallet(call);
    }

    static Identity identity(Call call) {
        long memberId = call.member().memberId;
        for (Identity identity : call.state.walletData.identities) {
            if (identity.memberId == memberId) {
                return identity;
            }
        }
        return null;
    }

    /** AccountInfoResp: the wallet and the identity it was opened with. */
    static Reply accountInfo(Call call) {
        State.Member member = call.member();
        Wallet wallet = wallet(call);
        Identity identity = identity(call);
        JsonObject info = new JsonObject();
        info.addProperty("id", member.memberId);
        info.addProperty("memberName", member.memberName);
        info.addProperty("orgName", member.shopName);
        info.addProperty("accountAmount", wallet == null ? "0.00" : wallet.accountAmount);
        info.addProperty("chargeAmount", wallet == null ? "0.00" : wallet.chargeAmount);
        info.addProperty("refundAmount", wallet == null ? "0.00" : wallet.refundAmount);
        info.addProperty("isMemberAccountOpen", wallet == null ? 0 : wallet.isAccountOpen);
        info.addProperty("status", wallet == null ? 0 : wallet.status);
        info.addProperty("qbAccountStatus", wallet == null ? 0 : wallet.qbAccountStatus);
        info.addProperty("phoneNumber", wallet == null ? null : wallet.phoneNumber);
        info.addProperty("alipayAccount", wallet == null ? null : wallet.alipayAccount);
        info.addProperty("passwordSwitch", wallet == null ? 0 : wallet.passwordSwitch);
        info.addProperty("noPasswordAmount", wallet == null ? "0.00" : wallet.noPasswordAmount);
        info.addProperty("memberRealName", identity == null ? null : identity.memberRealName);
        info.addProperty("identity", identity == null ? null : identity.identity);
        return Reply.json(info);
    }

    /** The filter: all, then each kind of change with its states. */
    static Reply queryTypes(Call call) {
        call.member();
        JsonArray list = new JsonArray();
        for (int type = 0; type < TYPE_NAMES.length; type++) {
            JsonObject kind = new JsonObject();
            kind.addProperty("typeName", TYPE_NAMES[type]);
            kind.addProperty("typeDetail", type == 0 ? -1 : type);
            JsonArray statuses = new JsonArray();
            String[] names = {"全部", "已完成", "处理中"};
            for (int status = 0; status < names.length; status++) {
                JsonObject state = new JsonObject();
                state.addProperty("status", status == 0 ? -1 : status);
                state.addProperty("statusName", names[status]);
                state.addProperty("enable", true);
                statuses.add(state);
            }
            kind.add("statusList", statuses);
            list.add(kind);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return Reply.json(answer);
    }

    /** A page of the member's flow, newest first; typeDetail or status -1 (the app's "all") means any. */
    static Reply flows(Call call) {
        long memberId = call.member().memberId;
        JsonObject req = call.json();
        int typeDetail = req.has("typeDetail") ? req.get("typeDetail").getAsInt() : -1;
        int status = req.has("status") ? req.get("status").getAsInt() : -1;
        JsonArray all = new JsonArray();
        List<Flow> flows = call.state.walletData.flows;
        for (int i = flows.size() - 1; i >= 0; i--) {
            Flow flow = flows.get(i);
            if (flow.memberId == memberId && (typeDetail <= 0 || flow.typeDetail == typeDetail) && (status <= 0 || flow.status == status)) {
                all.add(Reply.GSON.toJsonTree(flow));
            }
        }
        JsonObject page = MyHandlers.page(req, all);
        int size = page.get("objectsPerPage").getAsInt();
        page.addProperty("totalPageNum", (all.size() + size - 1) / size);
        return Reply.json(page);
    }

    static Flow addFlow(Call call, int typeDetail, String amount, int status, String sequenceId) {
        Flow flow = new Flow();
        flow.memberId = call.member().memberId;
        flow.id = call.state.walletData.flows.size() + 1;
        flow.typeDetail = typeDetail;
        flow.typeDetailName = TYPE_NAMES[typeDetail];
        flow.type = typeDetail == 1 || typeDetail == 4 ? 1 : 2;
        flow.changeAccountAmount = (flow.type == 1 ? "+" : "-") + amount;
        flow.status = status;
        flow.statusName = status == 1 ? "已完成" : "处理中";
        flow.createTime = System.currentTimeMillis();
        flow.lastUpdateTime = flow.createTime;
        flow.sequenceId = sequenceId;
        call.state.walletData.flows.add(flow);
        return flow;
    }

    /** The phone the code goes to: the request's phoneNumber, else the member's name. */
    static Reply sms(Call call, String purpose) {
        String phone = LoginHandlers.string(call.json(), "phoneNumber");
        if (phone == null) {
            phone = call.member().memberName;
        }
        call.member();
        if (!phone.matches("^1\\d{10}$")) {
            return Reply.failure(400, "sms0001", "手机号格式错误");
        }
        call.state.walletData.smsCodes.put(purpose + phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return Reply.json(new JsonObject());
    }

    /** Checks the code sent for the purpose to the wallet's phone or the member's name. */
    static boolean smsPasses(Call call, String purpose, String phone, String code) {
        if (phone == null) {
            Wallet wallet = wallet(call);
            phone = wallet != null && wallet.phoneNumber != null ? wallet.phoneNumber : call.member().memberName;
        }
        String expected = call.state.walletData.smsCodes.get(purpose + phone);
        return expected != null && expected.equals(code) && call.state.walletData.smsCodes.remove(purpose + phone) != null;
    }

    /** The md5 of the trade password the app sent (encrypted with the member's phone). */
    static String sentPassword(Call call, String encrypted) {
        return MyHandlers.decrypt(encrypted, call.member().memberName + new AppConfig().getEncryptSuffix());
    }

    static Reply updateBankCard(Call call) {
        JsonObject req = call.json();
        Identity identity = identity(call);
        if (identity == null) {
            return Reply.failure(400, "wallet0001", "钱包未开通");
        }
        String card = LoginHandlers.string(req, "bankCardNumber");
        if (card == null || !card.replace(" ", "").matches("\\d{12,19}") || LoginHandlers.string(req, "bankName") == null) {
            return Reply.failure(400, "bank0001", "请填写正确的银行卡信息");
        }
        if (!smsPasses(call, "bank:", identity.mobileNo, LoginHandlers.string(req, "captcha"))) {
            return Reply.failure(400, "sms0004", "验证码错误");
        }
        identity.bankCardNo = card.replace(" ", "");
        identity.bankName = LoginHandlers.string(req, "bankName");
        return Reply.json(new JsonObject());
    }

    /** Change: the old password, the code sent to the phone named, then the new one. */
    static Reply modifyPassword(Call call) {
        JsonObject req = call.json();
        Wallet wallet = wallet(call);
        if (wallet == null || wallet.qbAccountStatus != 2) {
            return Reply.failure(400, "wallet0001", "钱包未开通");
        }
        String old = sentPassword(call, LoginHandlers.string(req, "oldPaymentPassword"));
        if (old == null || !old.equals(wallet.passwordMd5())) {
            return Reply.failure(400, "pay0001", "原交易密码错误");
        }
        if (!smsPasses(call, "modifyPay:", LoginHandlers.string(req, "phoneNumber"), LoginHandlers.string(req, "captcha"))) {
            return Reply.failure(400, "sms0004", "验证码错误");
        }
        return newPassword(call, wallet, LoginHandlers.string(req, "newPaymentPassword"));
    }

    static Reply forgottenPassword(Call call) {
        JsonObject req = call.json();
        Wallet wallet = wallet(call);
        if (wallet == null || wallet.qbAccountStatus != 2) {
            return Reply.failure(400, "wallet0001", "钱包未开通");
        }
        if (!smsPasses(call, "lostPay:", null, LoginHandlers.string(req, "captcha"))) {
            return Reply.failure(400, "sms0004", "验证码错误");
        }
        return newPassword(call, wallet, LoginHandlers.string(req, "newPaymentPassword"));
    }

    static Reply newPassword(Call call, Wallet wallet, String encrypted) {
        String md5 = sentPassword(call, encrypted);
        if (md5 == null) {
            return Reply.failure(400, "pay0002", "交易密码格式错误");
        }
        wallet.paymentPasswordMd5 = md5;
        return Reply.json(new JsonObject());
    }

    /** Opening or re-activating: the real name, an 18-character identity number and the SMS code. */
    static Reply open(Call call) {
        JsonObject req = call.json();
        State.Member member = call.member();
        String name = LoginHandlers.string(req, "memberRealName");
        String number = LoginHandlers.string(req, "identity");
        if (name == null || number == null || number.length() != 18) {
            return Reply.failure(400, "wallet0002", "实名信息有误");
        }
        Identity identity = identity(call);
        if (identity != null && !number.equals(identity.identity)) {
            return Reply.failure(400, "wallet0003", "身份信息与开户信息不一致");
        }
        if (!smsPasses(call, "open:", member.memberName, LoginHandlers.string(req, "verifyCode"))) {
            return Reply.failure(400, "sms0004", "验证码错误");
        }
        if (identity == null) {
            identity = new Identity();
            identity.memberId = member.memberId;
            identity.mobileNo = member.memberName;
            call.state.walletData.identities.add(identity);
        }
        identity.memberRealName = name;
        identity.identity = number;
        Wallet wallet = wallet(call);
        if (wallet == null) {
            wallet = new Wallet();
            wallet.memberId = member.memberId;
            wallet.phoneNumber = member.memberName;
            call.state.wallets.add(wallet);
        }
        wallet.isAccountOpen = 1;
        wallet.qbAccountStatus = 1;
        return Reply.json(new JsonObject());
    }

    /** Re-activating an account the upgrade closed: checked as opening, then active again with the trade password it kept. */
    static Reply reactivate(Call call) {
        Reply reply = open(call);
        if (reply.status == 200) {
            wallet(call).qbAccountStatus = 2;
            wallet(call).status = 1;
        }
        return reply;
    }

    /** The last step of opening: the trade password; the wallet is then active. */
    static Reply setPassword(Call call) {
        Wallet wallet = wallet(call);
        if (wallet == null || wallet.qbAccountStatus == 0) {
            return Reply.failure(400, "wallet0004", "请先完成实名认证");
        }
        Reply reply = newPassword(call, wallet, LoginHandlers.string(call.json(), "paymentPassword"));
        wallet.qbAccountStatus = 2;
        wallet.status = 1;
        return reply;
    }

    static int withdrawalsToday(Call call) {
        long today = MyHandlers.dayOf(System.currentTimeMillis());
        long memberId = call.member().memberId;
        int count = 0;
        for (Flow flow : call.state.walletData.flows) {
            if (flow.memberId == memberId && flow.typeDetail == 2 && flow.createTime >= today) {
                count++;
            }
        }
        return count;
    }

    static Reply validateExtractTimes(Call call) {
        int limit = call.state.walletData.extractTimesPerDay;
        JsonObject answer = new JsonObject();
        answer.addProperty("result", withdrawalsToday(call) < limit);
        answer.addProperty("remark", "每天最多提现" + limit + "次，请明天再来");
        return Reply.json(answer);
    }

    /**
     * A withdrawal (header fmtoken: a form id, used up once the checks pass): lowers the balance and is in progress in the flow.
     * The older form sends the amount as extractAccount, with the Alipay account and the SMS code
     * sent to its phoneNumber ("extract:").
     */
    static Reply extract(Call call) {
        Wallet wallet = wallet(call);
        JsonObject req = call.json();
        String formId = String.valueOf(call.header("fmtoken"));
        if (!call.state.cart.formIds.contains(formId)) {
            return Reply.failure(400, "400", "提现信息已失效，请重新进入");
        }
        Reply wrong = CartHandlers.wrongPassword(call, wallet);
        if (wrong != null) {
            return wrong;
        }
        boolean older = req.has("extractAccount");
        if (older && !smsPasses(call, "extract:", LoginHandlers.string(req, "phoneNumber"), LoginHandlers.string(req, "captcha"))) {
            return Reply.failure(400, "sms0004", "验证码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(LoginHandlers.string(req, older ? "extractAccount" : "extractAmount"));
        } catch (RuntimeException e) {
            return Reply.failure(400, "extract0001", "请输入正确的提现金额");
        }
        BigDecimal balance = new BigDecimal(wallet.accountAmount);
        if (amount.signum() <= 0) {
            return Reply.failure(400, "extract0001", "请输入正确的提现金额");
        }
        if (amount.compareTo(balance) > 0) {
            return Reply.failure(400, "extract0002", "提现金额超出可提现余额");
        }
        if (withdrawalsToday(call) >= call.state.walletData.extractTimesPerDay) {
            return Reply.failure(400, "extract0003", "今日提现次数已用完");
        }
        call.state.cart.formIds.remove(formId);
        wallet.accountAmount = CartHandlers.money(balance.subtract(amount));
        addFlow(call, 2, CartHandlers.money(amount), 2, null);
        return Reply.json(new JsonObject());
    }

    /** A recharge of chargeAmount under a form id (header fmtoken); answers its sequenceId. */
    static Reply createCharge(Call call) {
        Wallet wallet = wallet(call);
        if (wallet == null || wallet.qbAccountStatus != 2) {
            return Reply.failure(400, "wallet0001", "钱包未开通");
        }
        if (!call.state.cart.formIds.remove(String.valueOf(call.header("fmtoken")))) {
            return Reply.failure(400, "400", "充值信息已失效，请重新进入");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(LoginHandlers.string(call.json(), "chargeAmount"));
        } catch (RuntimeException e) {
            return Reply.failure(400, "charge0001", "请输入正确的充值金额");
        }
        if (amount.signum() <= 0) {
            return Reply.failure(400, "charge0001", "请输入正确的充值金额");
        }
        Charge charge = new Charge();
        charge.memberId = call.member().memberId;
        charge.sequenceId = "CZ" + charge.memberId + "-" + (call.state.walletData.charges.size() + 1);
        charge.amount = CartHandlers.money(amount);
        call.state.walletData.charges.add(charge);
        return Reply.json("sequenceId", charge.sequenceId);
    }

    static Charge charge(Call call) {
        String sequenceId = LoginHandlers.string(call.json(), "sequenceId");
        long memberId = call.member().memberId;
        for (Charge charge : call.state.walletData.charges) {
            if (charge.memberId == memberId && charge.sequenceId.equals(sequenceId)) {
                return charge;
            }
        }
        throw new Reply.Refusal(Reply.failure(400, "charge0002", "充值单不存在"));
    }

    /** ChargeByAliPayResponse: type 1, Alipay's cashier page for the charge. */
    static Reply alipayCharge(Call call) {
        Charge charge = charge(call);
        JsonObject answer = new JsonObject();
        answer.addProperty("type", 1);
        answer.addProperty("content", call.url("alipay/cashier?sequenceId=" + charge.sequenceId + "&amount=" + charge.amount));
        return Reply.json(answer);
    }

    /** {"status": "1"} once Alipay has paid the charge (the balance is then credited once), "2" once it failed, else "0". */
    static Reply chargeStatus(Call call) {
        Charge charge = charge(call);
        if (charge.paid && !charge.credited) {
            Wallet wallet = wallet(call);
            wallet.accountAmount = CartHandlers.money(new BigDecimal(wallet.accountAmount).add(new BigDecimal(charge.amount)));
            wallet.chargeAmount = CartHandlers.money(new BigDecimal(wallet.chargeAmount).add(new BigDecimal(charge.amount)));
            addFlow(call, 1, charge.amount, 1, charge.sequenceId);
            charge.credited = true;
        }
        return Reply.json("status", charge.paid ? "1" : charge.failed ? "2" : "0");
    }

    /** The reward of the highest tier the amount reaches, or none. */
    static Reply rechargeResult(Call call) {
        call.member();
        JsonObject req = call.json();
        double amount = req.has("amount") ? req.get("amount").getAsDouble() : 0;
        double best = -1;
        String reward = null;
        for (Map.Entry<String, String> tier : call.state.walletData.rechargeRewards.entrySet()) {
            double from = Double.parseDouble(tier.getKey());
            if (amount >= from && from > best) {
                best = from;
                reward = tier.getValue();
            }
        }
        return Reply.json("activeDescribe", reward);
    }
}
