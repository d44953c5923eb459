/*
 * Two fixed name lists, registration and login page events and click events, are each checked by a
 * linear scan that returns on the first equal string.
 */
package analytics.event;

import android.text.TextUtils;

/**
 * Event names that ZhugeTracker.track does not send. Matching is exact and case-sensitive, with
 * no trimming.
 */
public class EventFilter {

    /**
     * 页面名称事件埋点
     */
    private static String[] registerPages = {
            "注册页面",
            "注册页面-下一步",
            "注册页面-完成",
            "注册页面-注册成功",
            "注册页面-注册失败",
            "登录注册页面",
            "登录成功",
            "登录失败",
            "忘记密码",
            "忘记密码-提交",
            "忘记密码-成功",
            "忘记密码-失败",
            "登录-登录",};

    /**
     * 点击事件埋点
     */
    private static String[] clickEvents = {
            "修改登录密码",
            "关闭扫码弹框",
            "点击筛选",
            "点击综合排序",
            "点击全部品牌",
            "点击选择分类",
            "服务窗点击",
            "领取记录",
            "商品详情-失败",
            "去购物车结算",
            "加减器",
            "点击语音识别",
            "语音识别成功",
            "奖励领取记录",
            "点击抽奖控件-成功",
            "点击领券控件-成功",
            "点击新主题活动Banner",
            "点击头条分享",
            "我的消息",
            "取消订单成功",
            "取消订单失败",
            "付款成功",
            "付款失败",
            "评价订单",
            "发票记录",
            "开发票",
            "忘记交易密码",
            "修改交易密码",
            "更换手机号",
            "在线客服",
            "关于店加",
            "分享店加",
            "编辑收货地址",
            "编辑收货地址-提交",
            "编辑收货地址-成功",
            "编辑收货地址-失败",
            "创建收货地址-成功",
            "创建收货地址-失败",
            "帮助中心",
            "会员中心",
            "账户信息",
            "退出登录",
            "意见反馈",
            "点击专属推荐",
            "使用优惠",
            "使用积分",
            "选择付款方式",
            "订单提交成功",
            "订单提交失败",
            "提交订单",
            "预约送货时间",
            "结算-继续结算",
            "结算-取消继续结算",
            "结算",
            "结算-成功",
            "结算-失败",
            "扫码找货",
            "账户余额",
            "余额变动记录",
            "余额充值",
            "余额提现",
            "优惠券去使用商品列表",
            "查看优惠券详细规则",
            "点击头条列表",
            "点击首页推荐商品",
            "陈列指南",
            "编辑专票信息"
    };

    /**
     * 是否注册页面
     * @param eventName 事件名称
     * @return 是否注册页面
     */
    public static boolean isRegisterPage(String eventName) {
        // A null or empty name returns false before the loop, so equals is never called on null.
        if (TextUtils.isEmpty(eventName)) {
            return false;
        }

        // Only a whole-string match counts: "注册页面-下一步" matches, but "注册页面-下一步-x" does not, since a
        // shared prefix is not enough.
        for (String event : registerPages) {
            if (eventName.equals(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是点击事件
     * @param eventName 事件名称
     * @return 是否是事件名称
     */
    public static boolean isClickEvent(String eventName) {

        // Same guard as isRegisterPage: null or empty is never treated as a click event.
        if (TextUtils.isEmpty(eventName)) {
            return false;
        }
        // The cost grows with the list length. Because both checks lead to the same result in
        // ZhugeTracker.track, it does not matter which list a name is placed in.
        for (String event : clickEvents) {
            if (eventName.equals(event)) {
                return true;
            }
        }
        return false;
    }
}
