/*
 * Holds the server endpoint addresses used by the app's HTTP client, plus the JSON media type for
 * request bodies. Base addresses are built first from the dianjia.server system property, or a
 * built-in host when it is absent. Each endpoint constant then appends a fixed path to one of
 * three bases: the main service base, the PayService base, or the bestRmsDelivery base. Every
 * value is fixed once, during class initialization and in the order written, so a base must be
 * declared above any constant that uses it. The property must also be set before the class is
 * first used.
 */
package com.ixvoro.android.dianjia.config;

import com.squareup.okhttp.MediaType;

/**
 * The class holds only static fields. Because the endpoint strings come from System.getProperty,
 * they are not compile-time constants. Other classes therefore read them from this class at run
 * time instead of copying them in, and the first such read runs the whole static initializer.
 */
public class NetworkConfig {
    /**
     * Despite the name, the parsed type is JSON with UTF-8, so bodies built with it are sent as
     * JSON text. MediaType.parse gives null for a malformed string, so this literal must stay well
     * formed.
     */
    public static final MediaType MEDIA_TYPE_PLAIN_TEXT = MediaType.parse("application/json;charset=UTF-8");

    /**
     * A host name without a scheme, used in this class only by the two h5 page addresses further
     * down. Those addresses are computed at class load, so reassigning this non-final field later
     * does not change them.
     */
    public static String APP_DOMAIN = "www.store.example";
    /**
     * A host name used only for APP_HTTP_URL_PAY. It can be reassigned like the other non-final
     * bases, but any field already built from it keeps the old text.
     */
    public static String APP_DOMAIN_PAY = "www.store.example";
    /**
     * The secure base is the property value, or the default host when the property is absent, with
     * service appended directly. The default ends in a slash, so it yields the host root followed
     * by service. A property value without a trailing slash would run the host and service
     * together with nothing between, so overrides must end in a slash. The result has no trailing
     * slash because every path below begins with one.
     */
    public static String APP_HTTPS_URL = System.getProperty("dianjia.server", "https://www.store.example/") + "service";
    /**
     * Built from the same expression as APP_HTTPS_URL, so the two bases hold equal text. With the
     * default, both use https despite this field's name. Endpoints on either base share one path
     * prefix, and switching a constant between them changes no address.
     */
    public static String APP_HTTP_URL = System.getProperty("dianjia.server", "https://www.store.example/") + "service";
    /**
     * The pay base uses the same property or default but appends PayService, so pay endpoints
     * differ from main ones only in that segment. The trailing-slash rule for overrides applies
     * here too.
     */
    public static String APP_HTTPS_URL_PAY = System.getProperty("dianjia.server", "https://www.store.example/") + "PayService";

    // 邻里域名
    public static String NEIGHBOR_DOMAIN = "www.store.example";
    /**
     * Java rejects a simple-name forward reference in a static initializer, so NEIGHBOR_DOMAIN
     * must stay declared above this line. When the property is set, its value replaces the whole
     * default, NEIGHBOR_DOMAIN plays no part, and bestRmsDelivery is appended to the property
     * value. Without the property, the result is https, then the domain, a slash and
     * bestRmsDelivery.
     */
    public static String APP_HTTP_NEIGHBOR = System.getProperty("dianjia.server", "https://" + NEIGHBOR_DOMAIN + "/") + "bestRmsDelivery";
        /**
         * Built only from APP_DOMAIN_PAY with an http scheme. It does not read the dianjia.server
         * property, so an override leaves this address on the built-in host.
         */
        public static String APP_HTTP_URL_PAY = "http://" + APP_DOMAIN_PAY + "/PayService";

    /**
     * Every endpoint is its base plus a path with a leading slash. With the default, this one is
     * the host root, then service, then this path.
     */
    public static final String GET_REGISTER_CAPTCHA_SERVICE = APP_HTTPS_URL + "/app/order/getCaptcha4RegisterNew310";
    /**
     * Like the registration captcha above, this sits under the order prefix.
     * FORGET_PASSWORD_SERVICE below uses the same prefix.
     */
    public static final String GET_FORGOT_PASSWORD_CAPTCHA_SERVICE = APP_HTTPS_URL + "/app/order/getCaptcha4RestPasswordNew310";

    /**
     * The login calls all use APP_HTTPS_URL. Since that equals APP_HTTP_URL, picking one base over
     * the other here changes no address unless the two base expressions are made to differ.
     */
    public static final String LOGIN_SERVICE = APP_HTTPS_URL + "/app/login/loginNew480";
    /**
     * The login captcha is its own route under the login prefix, separate from the two captcha
     * routes under the order prefix above.
     */
    public static final String GET_VERIFICATION_CODE_SERVICE = APP_HTTPS_URL + "/app/login/getCaptchaByLogin";
    public static final String REGISTER_SERVICE = APP_HTTPS_URL + "/app/login/registerNew410";
    /**
     * The contact-info check sits under the login prefix and, like its neighbours, goes over the
     * secure base.
     */
    public static final String REGISTER_COMPLETE_INFO_SERVICE = APP_HTTPS_URL + "/app/login/checkContactInfo";
    /**
     * The forced password reset sits under the order prefix, not login, even though it is grouped
     * with the login calls.
     */
    public static final String FORGET_PASSWORD_SERVICE = APP_HTTPS_URL + "/app/order/forceRestPassword410";

    /**
     * From here on, most catalog, cart and order endpoints use APP_HTTP_URL. Each constant is
     * resolved once when the class initializes, in the order written.
     */
    public static final String FIRST_PAGE_SERVICE = APP_HTTP_URL + "/app/homepage/getHomePageInfoV313";
    /**
     * The route name itself ends in 310, and the constant's _310 suffix mirrors that path segment.
     */
    public static final String CATEGORY_SERVICE_310 = APP_HTTP_URL + "/app/category/getAllCategoryRelatedSku310";
    public static final String PROMOTE_PRODUCTS_SERVICE = APP_HTTP_URL + "/app/homepage/getPromotItemsV450";
    public static final String TEXT_SEARCH_SERVICE = APP_HTTP_URL + "/app/sku/getSkuPageListV450";
    public static final String PRODUCT_DETAIL_SERVICE = APP_HTTP_URL + "/app/sku/getSkuVersion450";
    public static final String CHECK_ADDRESS_VERSION_SERVICE = APP_HTTP_URL + "/app/district/checkNewAddress";
    public static final String HOT_WORDS_SERVICE = APP_HTTP_URL + "/app/hotsearch/getHotSearchList";
    /**
     * The address file download shares the district prefix with CHECK_ADDRESS_VERSION_SERVICE
     * above, and only the final segment differs.
     */
    public static final String GET_DOWNLOAD_ADDRESS_URL = APP_HTTP_URL + "/app/district/downloadNewAddressFile";
    public static final String GET_PRODUCTS_BY_ACTIVE = APP_HTTP_URL + "/app/active/getSkuPageListInRegulationV450";

    public static final String CHECK_APP_VERSION_SERVICE = APP_HTTP_URL + "/app/version/checkAppVersion";//获取校验版本

    /**
     * Cart routes carry version suffixes such as V500 or New500 inside the final segment. The text
     * here alone decides which server route is called, so changing a suffix points the client at a
     * different route.
     */
    public static final String REBUY_SERVICE = APP_HTTP_URL + "/app/shoppingcar/reBuyNew500";
    public static final String GO_TO_COMPLETE_SERVICE = APP_HTTP_URL + "/app/shoppingcar/goToComplete";
    public static final String GET_SHOPPING_CAR_INFO_SERVICE = APP_HTTP_URL + "/app/shoppingcar/getShoppingCarInfoVersion500";
    public static final String ADD_TO_SHOPPING_CAR_SERVICE = APP_HTTP_URL + "/app/shoppingcar/addToShoppingCarV500";
    public static final String SUB_FROM_SHOPPING_CAR_SERVICE = APP_HTTP_URL + "/app/shoppingcar/subFromShoppingCarV500";
    public static final String CHANGE_SELECTED_STATUS_SERVICE = APP_HTTP_URL + "/app/shoppingcar/changeSelectedStatusV500";
    public static final String AFFIRM_ORDER_SERVICE = APP_HTTP_URL + "/app/shoppingcar/affirmOrderNew500";
    public static final String SUBMIT_ORDER_SERVICE = APP_HTTP_URL + "/app/shoppingcar/submitOrderNew500";
    public static final String CHANGE_SKU_COUNT_SERVICE = APP_HTTP_URL + "/app/shoppingcar/changeSkuCountV500";
    public static final String CHANGE_ALL_SELECTED_STATUS_SERVICE = APP_HTTP_URL + "/app/shoppingcar/changeAllSelectedStatusV500";
    public static final String REMOVE_FROM_SHOPPING_CAR_SERVICE = APP_HTTP_URL + "/app/shoppingcar/removeFromShoppingCarV500";
    public static final String REMOVE_PACKAGE_FROM_SHOPPING_CAR_SERVICE = APP_HTTP_URL + "/app/shoppingcar/removePackageFromShoppingCar";
    /**
     * Package operations share the cart prefix. The base and path are joined with no separator, so
     * the path's own leading slash is the only one between them.
     */
    public static final String CHANGE_PACKAGE_COUNT_SERVICE = APP_HTTP_URL +"/app/shoppingcar/changePackageCount";
    public static final String CHANGE_PACKAGE_SELECTED_STATUS_SERVICE = APP_HTTP_URL +"/app/shoppingcar/changePackageSelectedStatus";
    //我的订单
    public static final String GET_ORDER_PAGE_LIST_SERVICE = APP_HTTP_URL + "/app/order/getOrderPageListV470";
    /**
     * This has the same final segment as CREATE_RETURN_FIRST_SERVICE, but it sits under the order
     * prefix rather than orderReturn, so the two constants name different routes.
     */
    public static final String GET_ORDER_SERVICE = APP_HTTP_URL + "/app/order/getOrderNew500";

    /* 常用联系人*/
    public static final String UPDATE_CONTACT_SERVICE = APP_HTTP_URL + "/app/contact/updateContact";
    /**
     * Create and get share the contact prefix with the update call above, and only the last
     * segment differs.
     */
    public static final String CREATE_CONTACT_SERVICE = APP_HTTP_URL + "/app/contact/createContact";
    public static final String GET_CONTACT_SERVICE = APP_HTTP_URL + "/app/contact/getContact";

    /*个人中心*/
    public static final String GET_MEMBER_INFO_SERVICE = APP_HTTP_URL + "/app/order/getMemberInfo";
    /**
     * The password change goes over APP_HTTPS_URL while the member-info call above uses
     * APP_HTTP_URL. Because both bases are equal, the resulting addresses share one prefix.
     */
    public static final String REST_PASSWORD = APP_HTTPS_URL + "/app/order/restPassword410";
    public static final String GET_MEMBER_POINT_DETAIL = APP_HTTPS_URL + "/app/order/getMemberPointDetail";
    /**
     * This is a web page address, not a service call. It is http plus APP_DOMAIN plus an h5 path,
     * built without the service segment and without the dianjia.server property, so an override
     * does not move it.
     */
    public static final String HELP_URL = "http://" + APP_DOMAIN + "/h5/helper";
    /**
     * It has the same form as HELP_URL and differs only in the final page path.
     */
    public static final String POINTS_DETAIL_URL = "http://" + APP_DOMAIN + "/h5/point";

    //通知相关
    public static final String GET_NOTICE_PAGE_LIST= APP_HTTP_URL+"/app/homepage/getNoticePageList";
    /**
     * The read-status change uses the secure base while the list call above uses the plain one.
     * Both resolve to the same prefix.
     */
    public static final String CHANGE_NOTICE_READ_STATUS= APP_HTTPS_URL+"/app/homepage/chanageNoticeReadStatus";

    //支付宝
    public static final String PAY_ORDER_BY_ALIPAY_SERVICE = APP_HTTP_URL + "/app/alipay/payOrderByAlipay";
    /**
     * Payment status is queried on the main service base under the order prefix, not on the
     * PayService base.
     */
    public static final String GET_ORDER_PAY_STATUS_BY_CODE_SERVICE = APP_HTTP_URL + "/app/order/getOrderPayStatusByCode";

    /**
     * The points-based amount calculation stays on the main service base under the cart prefix,
     * not the PayService base.
     */
    public static final String CALCULATE_AMOUNT_WITH_POINTS_SERVICE = APP_HTTP_URL + "/app/shoppingcar/calculateAmountWithPointsNew500";
    /**
     * This is the batch form of CHANGE_SKU_COUNT_SERVICE, on the same cart prefix with the same
     * V500 suffix.
     */
    public static final String BATCH_CHANGE_SKU_COUNT_SERVICE = APP_HTTP_URL + "/app/shoppingcar/batchChangeSkuCountV500";
    public static final String GET_SKUS_BY_BAR_CODE_SERVICE = APP_HTTP_URL+"/app/sku/getSkusByBarCode";
    /**
     * This is the batch form of REMOVE_FROM_SHOPPING_CAR_SERVICE, on the same cart prefix with the
     * same V500 suffix.
     */
    public static final String BATCH_REMOVE_FROM_SHOPPING_CAR_SERVICE = APP_HTTP_URL + "/app/shoppingcar/batchRemoveFromShoppingCarV500";
    //积分指引
    public static final String GET_POINT_INTRODUCTION_SERVICE = APP_HTTP_URL + "/app/pointintroduction/getPointIntroduction";

    //优惠券
    public static final String HAS_NEW_SERVICE= APP_HTTP_URL+"/app/coupon/hasNewCoupon";
    /**
     * The current and past coupon lists share the coupon prefix and the 460 suffix in their final
     * segments.
     */
    public static final String GET_COUPON_PAGE_LIST_SERVICE=APP_HTTP_URL+"/app/coupon/getCouponPageList460";
    public static final String GET_PAST_COUPON_PAGE_LIST_SERVICE=APP_HTTP_URL+"/app/coupon/getPastCouponPageList460";
    /**
     * Here the version suffix 1130 is part of the final route segment.
     */
    public static final String GET_COUPON_SERVICE=APP_HTTP_URL+"/app/coupon/getCoupon1130";

    public static final String CHANGE_HAS_NEW_COUPON_SERVICE=APP_HTTP_URL+"/app/coupon/changeHasNewCoupon";

    public static final String CANCEL_ORDER_SERVICE =APP_HTTP_URL+"/app/order/cancelOrderNew";
    public static final String GET_HELP_CENTER_SERVICE =APP_HTTP_URL+"/app/helpCenter/getHelpCenter";
    /**
     * Bind and unbind share the gtpush prefix and differ only in their final segment.
     */
    public static final String BIND_MEMBER_WITH_CLIENTID_SERVICE =APP_HTTP_URL+"/app/gtpush/bindMemberWithClientId";
    public static final String UNBIND_MEMBER_WITH_CLIENTID_SERVICE =APP_HTTP_URL+"/app/gtpush/unbindMemberWithClientId";

    public static final String GET_URL_SHARE_SERVICE =APP_HTTP_URL+"/app/sku/getUrl4Share";

    /**
     * Counting calls live under numRecord. BANNER_NUM_RECORD_SERVICE and
     * RECORD_SHOPPING_CAR_SERVICE further down use the same prefix.
     */
    public static final String INSERT_NUM_RECORD_SERVICE= APP_HTTP_URL+"/app/numRecord/insertNumRecord";

    public static final String GET_UNREAD_NOTICE_COUNT_SERVICE = APP_HTTP_URL+"/app/notice/getTotalUnreadNoticeCountV420";

    /* 运灵犀 */
    //订单完成信息统计
    public static final String GET_ORDER_FINISH_STATISTIC_SERVICE=APP_HTTP_URL+"/app/order/getOrderFinishStatistic";
    //任务派工
    public static final String AFFIRM_DELIVER_SERVICE=APP_HTTP_URL+"/app/order/affirmDeliverNew";
    //传单宣传功能是否可用
    public static final String CHECK_PROPAGANDISTC_PAGE_ENABLE_SERVICE=APP_HTTP_URL+"/app/propagandisticpage/checkPropagandisticPageEnable";
    //获取页面宣传页面
    public static final String GET_PROPAGANDISTIC_PAGE_SERVICE=APP_HTTP_URL+"/app/propagandisticpage/getPropagandisticPage";

    public static final String ANDROID_ATTACHMENT_SERVICE=APP_HTTP_URL+"/app/district/androidAttachment";

    /*账户*/
    //获取账号详情
    public static final String GET_DETAIL_ACCOUNT_INFO_SERVICE = APP_HTTPS_URL_PAY + "/app/accountInfo/getDetailAccountInfo";
    //验证身份，获取是否开过户信息
    public static final String BIND_MEMBER_ACCOUNT_STEP_FIRST_SERVICE = APP_HTTPS_URL_PAY + "/app/bind/bindMemberAccountStep1";
    //绑定会员和账户
    public static final String BIND_MEMBER_ACCOUNT_STEP_SECOND_SERVICE = APP_HTTPS_URL_PAY + "/app/bind/bindMemberAccountStep2V500";
    //绑定获取验证码
    public static final String GET_CAPTCHA_BIND_SERVICE = APP_HTTPS_URL_PAY + "/app/bind/getCaptcha4BindNew";
    //获取安全问题
    public static final String GET_SECURITY_ANSWERS_SERVICE = APP_HTTPS_URL_PAY + "/app/bind/getSecurityAnswers";
    //获取充值验证码
    public static final String GET_CAPTCHA_CHARGE_SERVICE = APP_HTTPS_URL_PAY + "/app/charge/getCaptcha4Charge";
    //充值账户
    public static final String CHARGE_ACCOUNT_SERVICE = APP_HTTPS_URL_PAY + "/app/charge/chargeAccountV500";
    //通过充值码查询充值状态
    public static final String GET_CHARGE_STATUS_BY_CODE_SERVICE = APP_HTTPS_URL_PAY + "/app/charge/queryChargeStatus";
    //支付宝充值
    public static final String CHARGE_BY_ALIPAY_SERVICE = APP_HTTPS_URL_PAY + "/app/alipay/chargeByAliPayV540";
    //获取提现验证码
    public static final String GET_CAPTCHA_EXTRACT_SERVICE = APP_HTTPS_URL_PAY + "/app/extract/getCaptcha4ExtractNew";
    //提现
    public static final String EXTRACT_ACCOUNT_SERVICE = APP_HTTPS_URL_PAY + "/app/extract/extractAccountV500";
    //获取账户手机号和最大提现限制
    public static final String GET_SIMPLE_ACCOUNT_INFO_SERVICE = APP_HTTPS_URL_PAY + "/app/extract/getSimpleAccountInfo";
    //修改支付密码
    public static final String RESET_PAYMENT_PASSWORD_SERVICE = APP_HTTPS_URL_PAY + "/app/accountInfo/resetPaymentPasswordV500";
    //获取短信验证码
    public static final String GET_CAPTCHA_RESET_PAYMENT_SERVICE = APP_HTTPS_URL_PAY + "/app/accountInfo/getCaptcha4ResetPaymentPasswordNew";
    //重置支付密码--第1步
    public static final String FORCE_RESET_PAYMENT_PASSWORD_STEP_FIRST_SERVICE = APP_HTTPS_URL_PAY + "/app/accountInfo/forceResetPaymentPasswordStep1330";
    //重置支付密码--第2步
    public static final String FORCE_RESET_PAYMENT_PASSWORD_STEP_SECOND_SERVICE = APP_HTTPS_URL_PAY + "/app/accountInfo/forceResetPaymentPasswordStep2";
    //重置支付密码--第3步
    public static final String FORCE_RESET_PAYMENT_PASSWORD_SERVICE = APP_HTTPS_URL_PAY + "/app/accountInfo/changePayPassword4Forget";
    //获取忘记交易密码验证码
    public static final String GET_CAPTCHA_LOST_PAYMENT_PASSWORD_SERVICE = APP_HTTPS_URL_PAY + "/app/accountInfo/getCaptcha4LostPaymentPasswordNew";
    //获取安全问题及验证码
    public static final String GET_MEMBER_SECURITY_QUESTION_SERVICE = APP_HTTPS_URL_PAY + "/app/accountInfo/getMemberSecurityQuestion";
    //获取账户收支明细列表
    public static final String GET_FLOW_PAGE_LIST_SERVICE = APP_HTTPS_URL_PAY + "/app/accountInfo/getFlowPageList";
    //获取账户收支明细列表可筛选的类型
    public static final String GET_FLOW_PAGE_QUERY_TYPE_SERVICE = APP_HTTPS_URL_PAY + "/app/accountInfo/getFlowPageQueryType";
    //获取账户余额信息
    public static final String GET_ACCOUNT_AMOUNT_INFO_SERVICE = APP_HTTPS_URL_PAY + "/app/payment/getAccountAmountInfo";
    //余额支付
    public static final String PAY_BY_ACCOUNT_AMOUNT_SERVICE = APP_HTTPS_URL_PAY + "/app/payment/payByAccountAmountV500";
    //是否可以提现
    public static final String VALIDATE_EXTRACT_TIMES_SERVICE = APP_HTTPS_URL_PAY + "/app/extract/validateExtractTimes";
    //校验支付密码
    public static final String CHECK_PAY_PASSWORD_SERVICE = APP_HTTPS_URL_PAY + "/app/payment/checkPayPassword";
    //获取支付签名
    public static final String GET_DIANJIA_PAY_SIGN_SERVICE = APP_HTTP_URL + "/app/shoppingcar/getDianjiaPaySignV460";
    /*获取form-id*/
    public static final String GET_FORM_ID_SERVICE = APP_HTTPS_URL_PAY + "/app/form/getFormId";

    /* 申请退货 */
    //上传图片
    public static final String UPLOAD_IMAGE_SERVICE = APP_HTTP_URL + "/app/orderReturn/uploadImage";

    /* 评价送积分 */
    public static final String GET_ACTIVITIES_PER_MONTH_SERVICE = APP_HTTP_URL + "/app/notice/getCumulativeNotice";

    /* 申请退货 */
    public static final String GET_RETURN_REASON_SERVICE = APP_HTTP_URL + "/app/orderReturn/getReason";
    /**
     * Return creation is split across this constant and CREATE_RETURN_SECOND_SERVICE. Both sit
     * under the orderReturn prefix on the main service base.
     */
    public static final String CREATE_RETURN_FIRST_SERVICE = APP_HTTP_URL + "/app/orderReturn/getOrderNew500";
    public static final String CREATE_RETURN_SECOND_SERVICE = APP_HTTP_URL + "/app/orderReturn/createNew";
    /**
     * Return details use the same orderReturn prefix as the two creation constants above.
     */
    public static final String GET_RETURN_SERVICE = APP_HTTP_URL + "/app/orderReturn/getReturnV500";


    /* 单个会员通知 */
    public static final String GET_MEMBER_NOTICE_LIST_SERVICE = APP_HTTP_URL + "/app/notice/getMemberNoticeList";
    /**
     * This shares the notice prefix and the V420 route suffix with
     * GET_UNREAD_NOTICE_COUNT_SERVICE.
     */
    public static final String CHECK_NEW_NOTICE_SERVICE = APP_HTTP_URL + "/app/notice/checkNewNoticeV420";
    //标记已读未读
    public static final String READ_NOTICE_ALREADY_SERVICE = APP_HTTP_URL + "/app/notice/readNoticeAlready";
    /*优惠券中心*/
    //获取优惠券列表
    public static final String GET_COUPON_CENTER_LIST_SERVICE = APP_HTTP_URL + "/app/couponactive/getList460";
    //获取未查看的优惠券数量
    public static final String GET_UNCHECKED_COUPON_NUM_SERVICE = APP_HTTP_URL + "/app/couponactive/getNum";
    //获取优惠券记录列表
    public static final String GET_COUPON_RECORD_LIST_SERVICE = APP_HTTP_URL + "/app/couponactive/getRecordList460";
    //查收优惠券
    public static final String TAKE_COUPON_DONE_SERVICE = APP_HTTP_URL + "/app/couponactive/takeCoupon";

    //店家切换地区
    public static final String SUPER_ACCOUNT_CHANGE_AREA_SERVICE = APP_HTTP_URL + "/app/member/changeArea";
    /**
     * This pairs with the change-area call above. Both sit under the member prefix of the main
     * service base.
     */
    public static final String SUPER_ACCOUNT_GET_AREA_LIST_SERVICE = APP_HTTP_URL + "/app/member/getAreaList";

    /*运利西*/
    //运利西服务状态
    public static final String YLX_GET_SERVICE_STATUS_SERVICE = APP_HTTP_URL + "/app/yolexi/serviceStatus";
    //运利西获取任务海报页面
    public static final String YLX_GET_PROPAGANDA_PAGE_SERVICE = APP_HTTP_URL + "/app/yolexi/post";
    //融运利西获取加入页面
    public static final String YLX_GET_REWARD_PAGE_SERVICE = APP_HTTP_URL + "/app/yolexi/rewardPage";
    //融运利西获取引导页信息
    public static final String YLX_GET_GUIDE_MANUAL_SERVICE = APP_HTTP_URL + "/app/yolexi/guide";
    //融运利西获取页面头图
    public static final String YLX_GET_IMAGES_SERVICE = APP_HTTP_URL + "/app/yolexi/profitAmount/getActiveImages";
    //融运利西获取用户协议
    public static final String YLX_GET_USER_PROTOCOL_SERVICE = APP_HTTP_URL + "/app/yolexi/aggrementPage";
    //融运利西修改账号信息
    public static final String YLX_MODIFY_ACCOUNT_INFO_SERVICE = APP_HTTP_URL + "/app/yolexi/updateAccount";
    //融运利西申请服务
    public static final String YLX_APPLY_SERVICE = APP_HTTP_URL + "/app/yolexi/openService";
    //融运利西获取账户详情
    public static final String YLX_GET_ACCOUNT_DETAIL_SERVICE = APP_HTTP_URL + "/app/yolexi/getAccountDetail";
    //融运利西获取订单状态列表
    public static final String YLX_GET_ORDER_STATUS_LIST_SERVICE = APP_HTTP_URL + "/app/yolexi/orderStatus";
    //融运利西根据状态获取订单列表
    public static final String YLX_GET_ORDER_LIST_SERVICE = APP_HTTP_URL + "/app/yolexi/orders";
    //融运利西搜索订单列表
    public static final String YLX_SEARCH_ORDERS_SERVICE = APP_HTTP_URL + "/app/yolexi/ordersByInput";
    //融运利西获取订单详情
    public static final String YLX_GET_ORDER_DETAIL_SERVICE = APP_HTTP_URL + "/app/yolexi/orderDetail";

    //分类页热门推荐
    public static final String SUGGEST_SERVICE = APP_HTTP_URL + "/app/sku/suggest";


    //会员等级权益接口
    //店铺等级页面数据接口
    public static final String GET_MEMBER_LEVEL_SERVICE =APP_HTTP_URL +"/app/memberLevel/getMemberLevel" ;
    //申请会员等级
     public static final String APPLY_CHANGE_LEVEL_SERVICE =APP_HTTP_URL +"/app/memberLevel/applyChangeLevel" ;
    //获取升级页面介绍和协议
    public static final String GET_INTRODUCE_MEMBER_LEVEL_SERVICE =APP_HTTP_URL+"/app/memberLevel/getIntroduce4MemberLevel" ;
    //消息通知列表生活服务
    public static final String GET_LIFE_SERVICE_NOTIFICATION_SERVICE =APP_HTTP_URL+"/app/notice/getLifeServiceNotificationV420";
    //订单通知列表
    public static final String GET_ORDER_NOTIFICATION_SERVICE =APP_HTTP_URL+"/app/notice/getOrderNotification";

    /* 发票 */
    //发票记录列表
    public static final String GET_INVOICE_RECORD_LIST_SERVICE = APP_HTTP_URL + "/app/orderInvoice/invoicePage480";
    //取消发票
    public static final String CANCEL_INVOICE_SERVICE = APP_HTTP_URL + "/app/orderInvoice/invoiceCancel480";
    //获取开发票订单列表
    public static final String GET_ORDERS_FOR_INVOICE_SERVICE = APP_HTTP_URL + "/app/orderInvoice/orderListV480";
    //获取发票详情
    public static final String GET_INVOICE_DETAIL_SERVICE = APP_HTTP_URL + "/app/orderInvoice/invoiceInfo480";
    //提交发票
    public static final String SUBMIT_INVOICE_NEW_SERVICE = APP_HTTP_URL + "/app/orderInvoice/invoiceSaveNew";

    //    生活服务图片获取
    public static final String GET_IMAGE_URL_SERVICE = APP_HTTP_URL + "/app/resourceImage/getImage";
    //    获取生活服务具体内容
    public static final String GET_LIFE_CONTENT_SERVICE = APP_HTTP_URL + "/app/lifeService/getLifeServiceList";
    //    开户服务页面获取账户详情
    public static final String GET_WAT_ACCOUNT_SERVICE = APP_HTTP_URL + "/app/wat/getWatAccountDetail";
    //    开户服务页面开户
    public static final String SUBMIT_WAT_SERVICE = APP_HTTP_URL + "/app/wat/openWatAccount";
    //    根据快递单号id查询订单详细信息
    public static final String SEARCH_MY_EXPRESS_SERVICE = APP_HTTP_URL + "/app/wat/getOrderInfo";
    //    批量揽收
    public static final String TAKE_MY_EXPRESS_SERVICE = APP_HTTP_URL + "/app/wat/acquireOrder";
    //    单个揽收
    public static final String TAKE_MY_SINGLE_EXPRESS_SERVICE = APP_HTTP_URL + "/app/wat/singleAcquireOrder";
    //    获取商家订单统计
    public static final String GET_BUSINESS_STATIS_SERVICE = APP_HTTP_URL + "/app/wat/orderStatistics";
    //    获取费用明细
    public static final String GET_BUSINESS_DETAIL_SERVICE = APP_HTTP_URL + "/app/wat/pickUpDetail";
    //    获取订单状态数量
    public static final String GET_WAT_ORDER_STATUS_SERVICE = APP_HTTP_URL + "/app/wat/getOrderStatus";
    //    获取短信验证码
    public static final String WAT_SEND_SMS_SERVICE = APP_HTTP_URL + "/app/wat/sendSMS";
    //    获取轻松送订单详情
    public static final String GET_WAT_ORDER_DETAIL_SERVICE = APP_HTTP_URL + "/app/wat/orderDetail";
    //    获取轻松送订单列表
    public static final String GET_WAT_ORDER_LIST_SERVICE = APP_HTTP_URL + "/app/wat/orderPickManage";
    //查询拒绝原因列表
    public static final String GET_REFUSE_REASON_LIST_SERVICE = APP_HTTP_URL + "/app/wat/rejectReasonList";
    //拒绝快递
    public static final String GET_REFUSE_EXPRESS_SERVICE = APP_HTTP_URL + "/app/wat/orderReject";
    //轻松包编辑订单
    public static final String EDIT_EXPRESS_SERVICE = APP_HTTP_URL + "/app/wat/orderUpdate";
    //          手动添加快递单
    public static final String ADD_EXPRESS_MANUAL_SERVICE = APP_HTTP_URL + "/app/wat/orderAdd";
    //确认快递入库
    public static final String CONFIRM_EXPRESS_IN_STORE_SERVICE = APP_HTTP_URL + "/app/wat/orderStorage";

    //    记录待入库快递
    public static final String TAKE_EXPRESS_IN_STORE_SERVICE = APP_HTTP_URL + "/app/wat/recordOrder";
    //    获取待入库快递
    public static final String GET_WAITING_EXPRESS_SERVICE = APP_HTTP_URL + "/app/wat/getRecordOrder";
    //    删除待入库快递
    public static final String DELETE_WAITING_EXPRESS_SERVICE = APP_HTTP_URL + "/app/wat/orderDelete";

    //充值活动banner
    public static final String GET_RECHARGE_ACTIVE_BANNER_SERVICE= APP_HTTP_URL+"/app/rechargeActive/getRechargeActiveBanner";
    /**
     * The rule and result calls share the rechargeActive prefix with the banner call above. All
     * three use the main service base, not the PayService base used by the account charge calls.
     */
    public static final String GET_RECHARGE_ACTIVE_RULE_SERVICE= APP_HTTP_URL+"/app/rechargeActive/getRechargeActiveRule";
    public static final String GET_RECHARGE_RESULT_SERVICE= APP_HTTP_URL+"/app/rechargeActive/getRechargeResult";
    //重新添加待出单包裹
    public static final String READD_WAITING_EXPRESS_SERVICE = APP_HTTP_URL + "/app/wat/orderReAdd";

    //提示或者关闭提示历史订单评价消息
    public static final String CHECK_NEW_ADVICE_ORDERS_SERVICE = APP_HTTP_URL + "/app/order/hasNewAdviceOrder";

    //历史订单查询评价标签
    public static final String GET_ADVICE_LABELS_SERVICE = APP_HTTP_URL + "/app/order/getAdviceLabelList";
    //历史订单评价
    public static final String EVALUATION_ORDERS_SERVICE = APP_HTTP_URL + "/app/order/advice";

    //历史订单查看评价详情
    public static final String GET_ADVICE_DETAIL_SERVICE = APP_HTTP_URL + "/app/order/getAdvice";
    //设置历史订单信息已查看
    public static final String SET_ADVICE_MESSAGE_READ_SERVICE = APP_HTTP_URL + "/app/order/cancelHasNewAdviceOrder";


    //单个入库
    public static final String ADD_SINGLE_EXPRESS_SERVICE = APP_HTTP_URL + "/app/wat/singleStorage";

    //领优惠券专用
    public static final String TAKE_COUPON_SERVICE = APP_HTTP_URL + "/app/festivalactivity/takeCoupon";
    //领优惠券
    public static final String FORMAL_TAKE_COUPON_SERVICE = APP_HTTP_URL + "/app/formalfestivalactivity/takeCoupon";

    //获取ofpay支付url
    public static final String INTERACT_WITH_OF_SERVICE = APP_HTTP_URL + "/app/ofpay/payUrl";
    //建议反馈
    public static final String SUGGESTION_FEEDBACK_SERVICE = APP_HTTP_URL + "/app/suggestionFeedback/createFeedback";

    //    优惠券提醒
    public static final String COUPON_REMINDER_SERVICE = APP_HTTP_URL + "/app/shoppingcar/couponReminderNew";

    //获取与提交专用发票抬头模板
    public static final String SUBMIT_SPECIAL_INVOICE_TEMP_SERVICE = APP_HTTP_URL + "/app/orderInvoice/updateDefaultSpecialInvoiceTitle";
    /**
     * This is the read counterpart of the template update above. Both sit on the orderInvoice
     * prefix.
     */
    public static final String GET_SPECIAL_INVOICE_TEMP_SERVICE = APP_HTTP_URL + "/app/orderInvoice/getDefaultSpecialInvoiceTitle";

    //    获取小程序更新地址
    public static final String GET_PATCH_PROGRAM_SERVICE = APP_HTTP_URL + "/app/patchProgram/getPatchProgram";
//    查询默认密码是否提示用户修改
    public static final String CHECK_PSD_MODIFIRY_SERVICE = APP_HTTP_URL + "/app/defaultPasswdNotice/getDefaultPasswdNotice";

    //领优惠券
    public static final String NEW_SUBJECT_TAKE_COUPON_SERVICE = APP_HTTP_URL + "/app/newsubjectactivity/takeCoupon";
    //获取系统时间
    public static final String GET_CURRENT_TIME_SERVICE = APP_HTTP_URL + "/app/homepage/getCurrentSysTime";
    //兑换券码
    public static final String EXCHANGE_COUPON_CODE_SERVICE = APP_HTTP_URL + "/app/exchangeactive/exchange";
    //获取退货原因列表
    public static final String GET_RETURN_SUGGESTION_SERVICE = APP_HTTP_URL + "/app/orderReturn/getOrderReturnReason";
    //修改退货原因列表
    public static final String MODIFY_RETURN_REASON_SERVICE = APP_HTTP_URL + "/app/orderReturn/updateOrderReturnReasons";
    //获取供应商信息
    public static final String SUPPLIER_CERTIFICATE_SERVICE = APP_HTTP_URL+"/app/supplier/getSupplierInfo";
    //对于购物车中的商品进行全选和全不选
    public static final String BATCH_SHOPPING_CAR_SELECT_SERVICE = APP_HTTP_URL + "/app/shoppingcar/batchChangeSelectedStatusV500";
    //退出登录
    public static final String LOGOUT_SERVICE = APP_HTTP_URL + "/app/login/logout";

    //获取品牌馆详情页
    public static final String GET_BRAND_HOUSE_DETAIL_SERVICE = APP_HTTP_URL + "/app/brandMuseum/getInnerBrandMuseum";

    //首页广告位点击统计
    public static final String BANNER_NUM_RECORD_SERVICE = APP_HTTP_URL + "/app/numRecord/recordBanner";
    //校验短信验证码
    public static final String GET_CHECKCAPTCHA_SERVICE = APP_HTTPS_URL + "/app/captcha/checkCaptcha";
    //获取验证码图片
    public static final String GET_IMAGE_CAPTCHA_SERVICE = APP_HTTPS_URL + "/app/captcha/getImageCaptcha";

    //获取原手机号短信
    public static final String GET_PHONE_CAPTCHA_SERVICE = APP_HTTP_URL + "/app/resetUserName/getCaptchaByOName";
    //验证原手机号验证码
    public static final String CHACK_PHONE_CAPTCHA_SERVICE = APP_HTTP_URL + "/app/resetUserName/checkOldName";
    //验证新手机号验证码
    public static final String CHACK_NEW_PHONE_CAPTCHA_SERVICE = APP_HTTP_URL + "/app/resetUserName/checkNewName";
    //获取新手机号验证码
    public static final String GET_NEW_PHONE_CAPTCHA_SERVICE = APP_HTTP_URL + "/app/resetUserName/getCaptchaByNewName";

    /*运利西*/
    //编辑运利西快递单号
    public static final String EDIT_YLX_EXPRESS_CODES_SERVICE= APP_HTTP_URL+"/app/yolexi/editYLXExpressBill";

    /*今日推荐*/
    //今日推荐商品
    public static final String GET_TODAY_PROMOTION_DETAIL_SERVICE =APP_HTTP_URL +"/app/homepage/getTodaySaleListV450";

    /*优惠券*/
    //获取对应券码的商品列表
    public static final String GET_SKUS_USE_COUPON_SERVICE =APP_HTTP_URL +"/app/coupon/getSkuPageListInCouponV450";

    /*品牌馆*/
    //获取品牌馆商品
    public static final String GET_PRODUCTS_IN_ACTIVE_SERVICE =APP_HTTP_URL +"/app/orderrebate/getSkuPageListV450";

    /*进店沙盘*/
    //进店沙盘获取商家任务列表
    public static final String GET_MY_EXHIBITION_LIST =APP_HTTP_URL +"/app/instorevisuals/getMyActivePageList";
    //获取中奖记录列表
    public static final String GET_REWARD_RECORD_LIST_SERVICE = APP_HTTP_URL + "/app/instorevisuals/awardrecord/getPageList";
    //获取会员任务大厅列表
    public static final String GET_ALL_TASK_LIST_SERVICE =APP_HTTP_URL+"/app/instorevisuals/getPageList";
    //获取活动详情
    public static final String GET_TASK_DETAILS_SERVICE =APP_HTTP_URL+"/app/instorevisuals/getActiveV450";
    //报名活动
    public static final String GET_REGISTRATION_SERVICE =APP_HTTP_URL+"/app/instorevisuals/joinrecord/join";
    //获取照片预览结果
    public static final String GET_PREVIEW_RESULT_SERVICE =APP_HTTP_URL+"/app/instorevisuals/joinrecord/getJoin";
    //获取活动示例图
    public static final String GET_SAMPLE_PICTURE_SERVICE =APP_HTTP_URL+"/app/instorevisuals/getSamplePicV2";
    //提交照片预览
    public static final String SUBMIT_PIC_PREVIEW_SERVICE =APP_HTTP_URL+"/app/instorevisuals/joinrecord/uploadPic";
    //进店沙盘：获取过去指定天数内签到记录
    public static final String GET_RECORDLIST_SERVICE =APP_HTTP_URL+"/app/instorevisuals/signrecord/getRecordList";
    //进店沙盘：上传签到图片
    public static final String GET_SIGNRECORD_SERVICE=APP_HTTP_URL+"/app/instorevisuals/signrecord/uploadPic";
    //进店沙盘:查看某天签到情况
    public static final String GET_SOMEDAY_SIGN_SERVICE=APP_HTTP_URL+"/app/instorevisuals/signrecord/getSign";

    /*会员储蓄*/
    //获取储蓄信息
    public static final String GET_BEST_BEAN_INFO_SERVICE =APP_HTTPS_URL_PAY +"/app/bestpoint/getBestBeanStatus";
    //修改积分储蓄，用于开关自动充值
    public static final String SET_AUTO_CHARGE_BEAN_SERVICE =APP_HTTPS_URL_PAY +"/app/bestpoint/ChangeAutoChargeStatus";
    //获取积分流水可筛选的类型
    public static final String GET_BEAN_CHANGE_RECORDS_STATUS_SERVICE =APP_HTTPS_URL_PAY +"/app/accountInfo/getPointFlowPageQueryType";
    //获取积分流水
    public static final String GET_BEAN_CHANGE_RECORDS_SERVICE =APP_HTTPS_URL_PAY +"/app/accountInfo/getPointFlowPageList";
    //点积积分充值id
    public static final String GET_BEAN_PAY_ID_SERVICE =APP_HTTPS_URL_PAY +"/app/bestpoint/getPayId";
    //充值积分
    public static final String BEST_BEAN_CHARGE_SERVICE =APP_HTTPS_URL_PAY +"/app/bestpoint/chargeAmount";

    //错误日志上传
    public static final String OPERATION_LOGGER_SERVICE =APP_HTTP_URL +"/app/loggerError/iosLoggerError";
    //获取会员储蓄是否开通bestbean
    public static final String GET_BEST_BEAN_STATUS_SERVICE= APP_HTTPS_URL_PAY +"/app/bestpoint/getBestPointStatusOnly";

    //获取图片验证码
    public static final String GET_PICTURE_CAPTCH_SERVICE= APP_HTTPS_URL +"/app/captcha/getImageCaptchaNew";

    /*分享活动*/
    public static final String NEW_ACTIVE_URL_SERVICE= APP_HTTP_URL +"/app/shareUrl/getActivityUrl4Share";
    /**
     * This shares the shareUrl prefix with NEW_ACTIVE_URL_SERVICE above and differs only in the
     * final segment.
     */
    public static final String NEW_ACTIVE_DECRYPT_URL_SERVICE= APP_HTTP_URL +"/app/shareUrl/getActivityInfoByUrl";

    //今日特卖分页查询
    public static final String TODAY_RECOMMEND_SERVICE =APP_HTTP_URL +"/app/todaysales/getpagelistV450";

    //购物车记录统计
    public static final String RECORD_SHOPPING_CAR_SERVICE =APP_HTTP_URL +"/app/numRecord/recordShoppingCar";

    //首页广告
    public static final String ADVIERTISEMENT_SERVICE =APP_HTTP_URL +"/app/homepage/getAdvertiseV490";
    //获取评价标签
    public static final String GET_LABEL_SERVICE =APP_HTTP_URL +"/app/order/getAdviceLabelListNew";
    //历史订单查看评价详情
    public static final String GETADVICE_NEW_SERVICE = APP_HTTP_URL + "/app/order/getAdviceNew";
    //提交历史评价
    public static final String SUBMIT_EVALUATION_SERVICE = APP_HTTP_URL + "/app/order/adviceNew";
    //领优惠券规则接口
    public static final String GET_RELUS_SERVICE =APP_HTTP_URL + "/app/newsubjectactivity/getDrawRule";


    //首页获取店家头条列表
    public static final String GET_PAGE_LIST_SERVICE =APP_HTTP_URL +"/app/headline/getPageList";
    //购物车推荐接口
    public static final String GET_CART_GUESS_LIKE_SERVICE =APP_HTTP_URL +"/app/recommend/cart";

    /**
     * It has no comment header of its own. It uses the participate prefix on the main service
     * base, not the bestRmsDelivery base that the neighbour calls below use.
     */
    public static final String APPLY_NEIGHBOR_COOPERATION_SERVICE = APP_HTTP_URL+"/app/participate/communityParticipateApplication";

    //点赞
    public static final String GET_HEAD_LINE_STAR_SERVICE =APP_HTTP_URL +"/app/headline/star";
    //头条内容解密接口
    public static final String HEADLINE_DECODE_SERVICE =APP_HTTP_URL +"/app/headline/decode";

    /*邻里接口*/
    //获取快递员列表
    public static final String QUERY_COURIER_LIST_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/courier/queryCourierList";
    //删除快递员
    public static final String DELETE_COURIER_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/courier/deleteCourier";
    //添加快递员
    public static final String ADD_NEW_COURIER_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/courier/addCourier";
    //编辑快递员
    public static final String EDIT_COURIER_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/courier/modifyCourier";
    //获取快递公司列表
    public static final String GET_COMPANY_LIST_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/company/getExpressCompanyList";
    //获取商家信息
    public static final String GET_STORE_INFO_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/store/getStoreInfo";
    //邻里获取首页数据
    public static final String GET_LIN_LI_HOME_DATA_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/expressTask/queryNotFinishExpressTask";
    //快递单列表
    public static final String DELIERY_MANAGEMENT_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/expressOrder/listExpressOrder";
    //修改快递单
    public static final String MODIFY_DELIVERY_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/expressOrder/modifyExpressOrder";
    //取件
    public static final String WAIT_TAKE_AWAY_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/operateExpressOrder/takeExpress";

    //拒绝揽件
    public static final String RETURN_ORDER_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/operateExpressOrder/refuseExpress";

    //获取订单操作信息
    public static final String QUERY_EXPRESS_INFO_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/operateExpressOrder/queryExpressInfo";

    //删除订单
    public static final String DELETE_EXPRESS_ORDER_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/expressOrder/deleteExpressOrder";
    //获取开通邻里的dianjiaId
    public static final String NEIGHBOR_QUERY_PHONE_NUMBER=APP_HTTP_NEIGHBOR+"/delivery/twinkle/billReceiver";
    //扫码获取信息
    public static final String GET_EXPRESS_COMPANY_AND_COURIER_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/company/getExpressCompanyAndCourier";
    //邻里添加快递
    public static final String ADD_DELIVERY_RECORD_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/expressOrder/createExpressOrder";
    //添加派件单
    public static final String CREATE_EXPRESS_TASK_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/expressTask/createExpressTask";
    //确认揽件
    public static final String CONFIRM_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/operateExpressOrder/takeExpress";
    //继续入单
    public static final String CONTINUE_ENTRY_SERVICE=APP_HTTP_NEIGHBOR+"/delivery/expressTask/queryExpressTaskDetail";
    //快递单详情
    public static final String QUERY_EXPRESS_ORDERDETAI=APP_HTTP_NEIGHBOR+"/delivery/expressOrder/queryExpressOrderDetail";
    //获取快递员详情
    public static final String QUERY_COURIER_DETAILS_SERVICE =APP_HTTP_NEIGHBOR+"/delivery/courier/queryCourierDetail";
    //发送短信
    public static final String SEND_MEASSAGE_SERVICE =APP_HTTP_NEIGHBOR+"/delivery/expressOrder/sendSMS";

    //商家直送商品列表
    public static final String GET_DELIVERY_SKU_PAGE_LIST_SERVICE =APP_HTTP_URL +"/app/sku/getDirectDeliverySkuPageListV450";

    //服务条款确认
    public static final String SERVICETERM_CONFIRM_SERVICE =APP_HTTP_URL+"/app/serviceTerm/confirm";

    //服务内容
    public static final String GET_PROTOCOL_CONTENT =APP_HTTP_URL+ "/app/serviceTerm/content";

    //查询拒绝揽件原因
    public static final String GET_REFUSE_TYPE_LIST_SERVICE =APP_HTTP_NEIGHBOR+"/delivery/operateExpressOrder/getRefuseTypeList";

    //计算去申请售后订单金额
    public static final String CALCULATE_RETURN_ORDER_AMOUNT_SERVICE =APP_HTTP_URL+"/app/orderReturn/calculateDiscountShareRefundAmount";

    //店家头条创建评论接口
    public static final String CREATE_HEAD_LINE_COMMENT_SERVICE =APP_HTTP_URL+"/app/headlinecomment/createHeadlineComment";

    //选择可使用的优惠券以及优惠金额
    public static final String GET_CHANGE_COPON_NUM_SEREVICE =APP_HTTP_URL+"/app/shoppingcar/changeSelectedCouponNumV500";

    //获取发票基本信息
    public static final String GET_INVOICE_INFO_SEREVICE = APP_HTTP_URL + "/app/invoiceInfo/getInvoiceTitle";

    //更新发票基本信息
    public static final String UPDATE_INVOICE_INFO_SEREVICE = APP_HTTP_URL + "/app/invoiceInfo/updateInvoiceTitle";

    //开票确认订单页
    public static final String CONFIRM_INVOICE_ORDER_SERVICE = APP_HTTP_URL + "/app/orderInvoice/confirmInfo4CreateInvoice";

    //申请开发票
    public static final String APPLY_INVOICE_FOR_ORDER_SERVICE = APP_HTTP_URL + "/app/orderInvoice/submitCreateInvoiceApply";


    //获取搜索提示内容
    public static final String GET_SEARCH_HINT_LIST_SERVICE =APP_HTTP_URL + "/app/darktext/getDarkText";
    //获取套餐详情
    public static final String SET_MEAL_DETAILS_SERVICE =APP_HTTP_URL + "/app/packageAreaSku/getPackageAreaSku";

    //添加套餐到购物车
    public static final String ADD_PACKAGE_TO_SHOPPING_CAR =APP_HTTP_URL + "/app/shoppingcar/addPackageToShoppingCar";

    /*微信支付*/
    public static final String PAY_ORDER_BY_WECHATPAY_SERVICE = APP_HTTP_URL+"/app/wxpay/payOrderByWxpay";

    /**
     * These six account calls all go to the PayService base, and their comments sit at the end of
     * each line rather than above it.
     */
    public static final String GETMEMBERIDENTITY_SERVICE = APP_HTTPS_URL_PAY+"/app/accountInfo/getMemberIdentity";//获取会员开户状态
    public static final String ACCOUNT_SUBMIT_SERVICE = APP_HTTPS_URL_PAY+"/app/bind/bindMemberAccountStep1V500";//开户提交
    public static final String UPDATE_BANKCARD_SERVICE = APP_HTTPS_URL_PAY+"/app/accountInfo/updateBankCard";//更改银行卡
    public static final String GET_UPDATE_BANK_CAPTCHA_SERVICE = APP_HTTPS_URL_PAY+"/app/accountInfo/getCaptcha4UpdateBankCard";//更改银行卡时获取验证码
    public static final String RESET_ACCOUNT_SERVICE = APP_HTTPS_URL_PAY+"/app/bind/reActiveMemberAccount";//重新激活账户
    /**
     * The captcha for opening an account also uses the PayService base, under accountInfo like the
     * bank-card update above.
     */
    public static final String FIRST_ACCOUNT_AND_REST_ACCOUNT_SERVICE = APP_HTTPS_URL_PAY+"/app/accountInfo/getCaptcha4openAccount";//开户获取验证码
    //分类页热推
    public static final String CATEGORY_HOT_RECOMMEND_SERVICE = APP_HTTP_URL+ "/app/moduleRecommend/getRecommend";
    //支付宝支付
    public static final String GET_ALIPAY_PARAM_SERVICE = APP_HTTPS_URL + "/app/alipay/payOrderByCNet";
}
