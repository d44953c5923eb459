package stubs.server;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the stand-in server: its whole state, in memory. Gson fills it from the data file, one
 * top-level key per field; each part adds its field here and its section to the data file.
 */
public final class State {

    public List<Member> members = new ArrayList<>();
    /** Open sessions: XTOKEN to memberId. */
    public Map<String, Long> sessions = new HashMap<>();
    /** Files served by GET at their path after the host (see StartHandlers), e.g. "files/x.png". */
    public Map<String, byte[]> files = new HashMap<>();
    public StartHandlers.Data start;
    public LoginHandlers.Data login;
    /** The shop's catalogue, shared by the parts that list, search or sell SKUs. */
    public Catalogue catalogue;
    public CategoryHandlers.Data category;
    /** The home tab and its screens (HomeHandlers). */
    public HomeHandlers.Data home;
    /** Orders placed at checkout (CartHandlers), listed by the order screens. */
    public List<Order> orders = new ArrayList<>();
    public List<Wallet> wallets = new ArrayList<>();
    public CartHandlers.Data cart;
    /** After checkout: delivery, receipt, evaluation, returns, invoices (OrderHandlers). */
    public OrderHandlers.Data order;
    /** The My tab and account (MyHandlers). */
    public MyHandlers.Data my;
    /** The wallet screens' data besides the wallets themselves (WalletHandlers). */
    public WalletHandlers.Data walletData;
    /** The older generation's own paths (OldHandlers). */
    public OldHandlers.Data old;
    /** The older main screen and its tabs' own paths (OldRestHandlers). */
    public OldRestHandlers.Data oldRest;
    /** The older life tab's parcel service (ExpressHandlers). */
    public ExpressHandlers.Data express;
    /** The older generation's my-account paths (OldMyHandlers). */
    public OldMyHandlers.Data oldMy;
    /** The neighbour parcel station (NeighborHandlers). */
    public NeighborHandlers.Data neighbor;
    /** Places for the location picker (LocationHandlers). */
    public LocationHandlers.Data location;

    static State load(String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            State state = Reply.GSON.fromJson(reader, State.class);
            state.dateSeeds(System.currentTimeMillis());
            return state;
        }
    }

    /**
     * The data file gives the times of the seeded messages, headlines, balance changes, point
     * items, orders, coupons (a negative age: still ahead), display-task signs and awards as their
     * age in milliseconds: they become times of the server's clock, so the app shows them in the
     * recent past.
     */
    private void dateSeeds(long now) {
        home.messages.forEach(message -> message.time = now - message.time);
        home.headlines.forEach(headline -> headline.createTime = now - headline.createTime);
        walletData.flows.forEach(flow -> flow.lastUpdateTime = flow.createTime = now - flow.createTime);
        orders.forEach(order -> order.createTime = now - order.createTime);
        for (MyHandlers.Profile profile : my.profiles) {
            profile.pointItems.forEach(item -> item.addProperty("createTime", now - item.get("createTime").getAsLong()));
        }
        for (MyHandlers.Join join : my.joins) {
            join.signs.forEach(sign -> sign.signDate = MyHandlers.dayOf(now - sign.signDate));
        }
        my.awards.forEach(award -> award.awardTime = now - award.awardTime);
        for (List<MyHandlers.Coupon> coupons : Arrays.asList(my.coupons, my.couponTemplates)) {
            for (MyHandlers.Coupon coupon : coupons) {
                coupon.startTime = now - coupon.startTime;
                coupon.endTime = now - coupon.endTime;
            }
        }
    }

    /** The member of an open session, or null. */
    public Member member(String token) {
        Long memberId = token == null ? null : sessions.get(token);
        if (memberId != null) {
            for (Member member : members) {
                if (member.memberId == memberId) {
                    return member;
                }
            }
        }
        return null;
    }

    public Member memberByName(String memberName) {
        for (Member member : members) {
            if (member.memberName.equals(memberName)) {
                return member;
            }
        }
        return null;
    }

    /** Opens a session for the member and returns its token (the client's XTOKEN). */
    public String openSession(Member member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, member.memberId);
        return token;
    }

    public static class Member {
        public long memberId;
        public String memberName;
        public String password;
        /** What the login answers besides: enable 0 means the account is under review. */
        public int enable = 1;
        /** A member of several areas, who may switch between them (the older My tab offers it). */
        public boolean isSupMember;
        public String shopName;
        public long areaId;
        public String areaName;
        public com.google.gson.JsonObject contact;
    }
}
