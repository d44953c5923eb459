/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit builds the implementation,
 * and each method becomes one request whose relative path is resolved against the base URL of the
 * Retrofit instance that creates it. Each call returns an RxJava Observable that sends the request
 * when subscribed, emits the decoded response once and completes. It signals onError when the
 * exchange fails or, for typed results, when the status is not 2xx. Typed request objects and
 * free-form Map bodies are both serialized by the configured converter, while ResponseBody results
 * skip conversion and leave parsing to the caller. The interface keeps no state and enforces no
 * order between calls, so multi-step flows such as captcha, registration, username change and
 * payment rely on callers issuing requests in sequence.
 */
package app.network;

import io.reactivex.Observable;

import com.ixvoro.reslibrary.req.BatchChangeSkuCountReq;
import com.ixvoro.reslibrary.req.BatchSelectedReq;
import com.ixvoro.reslibrary.req.CalculateAmountWithPointsReq;
import com.ixvoro.reslibrary.req.CancelInvoiceReq;
import com.ixvoro.reslibrary.req.CartPayReq;
import com.ixvoro.reslibrary.req.ChangeRecordPageListReq;
import com.ixvoro.reslibrary.req.CreateReturnReq;
import com.ixvoro.reslibrary.req.EvaluationReq;
import com.ixvoro.reslibrary.req.ExtractAccountReq;
import com.ixvoro.reslibrary.req.H5TakeCouponReq;
import com.ixvoro.reslibrary.req.HeadlineCommentReq;
import com.ixvoro.reslibrary.req.ImageCaptchaReq;
import com.ixvoro.reslibrary.req.InvoiceApplyReq;
import com.ixvoro.reslibrary.req.InvoiceRecordReq;
import com.ixvoro.reslibrary.req.LoginCaptchaReq;
import com.ixvoro.reslibrary.req.ModifyReturnReasonReq;
import com.ixvoro.reslibrary.req.MsgCaptchaReq;
import com.ixvoro.reslibrary.req.NearByLocationReq;
import com.ixvoro.reslibrary.req.NormalMessageReq;
import com.ixvoro.reslibrary.req.OrderRebateReq;
import com.ixvoro.reslibrary.req.PageReq;
import com.ixvoro.reslibrary.req.PaymentPasswordReq;
import com.ixvoro.reslibrary.req.RegisterFirReq;
import com.ixvoro.reslibrary.req.RegisterSecReq;
import com.ixvoro.reslibrary.req.RequestInvoiceInfoReq;
import com.ixvoro.reslibrary.req.ResetBalanceReq;
import com.ixvoro.reslibrary.req.ResetPwdReq;
import com.ixvoro.reslibrary.req.ReturnSkuCalculationReq;
import com.ixvoro.reslibrary.req.SameProductsReq;
import com.ixvoro.reslibrary.req.SignReq;
import com.ixvoro.reslibrary.req.SpecialRecommendReq;
import com.ixvoro.reslibrary.req.SubmitOrdersReq;
import com.ixvoro.reslibrary.req.SupplierSkuReq;
import com.ixvoro.reslibrary.req.TextSearchReq;
import com.ixvoro.reslibrary.req.UserReq;
import com.ixvoro.reslibrary.req.UsualBuyReq;
import com.ixvoro.reslibrary.req.VerifyReq;
import com.ixvoro.reslibrary.resp.AccountAmountInfoModel;
import com.ixvoro.reslibrary.resp.AccountInfoResp;
import com.ixvoro.reslibrary.resp.AddressVersionResp;
import com.ixvoro.reslibrary.resp.AdvertisementListResp;
import com.ixvoro.reslibrary.resp.AppVersionResp;
import com.ixvoro.reslibrary.resp.BrandMuseumResp;
import com.ixvoro.reslibrary.resp.CalculateAmountWithPointsResp;
import com.ixvoro.reslibrary.resp.CartExchangeResp;
import com.ixvoro.reslibrary.resp.CartPayResp;
import com.ixvoro.reslibrary.resp.CartResponse;
import com.ixvoro.reslibrary.resp.CategoryCollectionResp;
import com.ixvoro.reslibrary.resp.ChangeRecordPageListResp;
import com.ixvoro.reslibrary.resp.ChangeRecordQueryTypeResp;
import com.ixvoro.reslibrary.resp.ChargeByAliPayResponse;
import com.ixvoro.reslibrary.resp.CouponCenterInfoResp;
import com.ixvoro.reslibrary.resp.CouponCenterListResp;
import com.ixvoro.reslibrary.resp.CouponPastResp;
import com.ixvoro.reslibrary.resp.CouponRecordListResp;
import com.ixvoro.reslibrary.resp.CouponRemindModel;
import com.ixvoro.reslibrary.resp.CouponResp;
import com.ixvoro.reslibrary.resp.CumulativeRebateResp;
import com.ixvoro.reslibrary.resp.EmptyResp;
import com.ixvoro.reslibrary.resp.EvaluationLabelResp;
import com.ixvoro.reslibrary.resp.EvaluationOrderDetailResp;
import com.ixvoro.reslibrary.resp.EvaluationResultResp;
import com.ixvoro.reslibrary.resp.ExchangeCouponResp;
import com.ixvoro.reslibrary.resp.ExhibitImgResp;
import com.ixvoro.reslibrary.resp.ExhibitionDetailResp;
import com.ixvoro.reslibrary.resp.ExhibitionListResp;
import com.ixvoro.reslibrary.resp.ExhibitionRecordListResp;
import com.ixvoro.reslibrary.resp.ExpressPackageResp;
import com.ixvoro.reslibrary.resp.FirstPageResp;
import com.ixvoro.reslibrary.resp.GetAlipayParamModel;
import com.ixvoro.reslibrary.resp.H5TakeCouponResp;
import com.ixvoro.reslibrary.resp.HasNewAdviceOrderResp;
import com.ixvoro.reslibrary.resp.HeadlineListDetailsResp;
import com.ixvoro.reslibrary.resp.HeadlineStarResp;
import com.ixvoro.reslibrary.resp.HeadlinesResp;
import com.ixvoro.reslibrary.resp.HomePopWindowActionResp;
import com.ixvoro.reslibrary.resp.HomePopWindowResp;
import com.ixvoro.reslibrary.resp.HotSaleResp;
import com.ixvoro.reslibrary.resp.HotSearchResp;
import com.ixvoro.reslibrary.resp.ImageCaptchaResp;
import com.ixvoro.reslibrary.resp.ImageResResp;
import com.ixvoro.reslibrary.resp.ImageUrlResp;
import com.ixvoro.reslibrary.resp.InvoiceDetailResp;
import com.ixvoro.reslibrary.resp.InvoiceInfoResp;
import com.ixvoro.reslibrary.resp.InvoiceOrderResp;
import com.ixvoro.reslibrary.resp.InvoiceRecordsResp;
import com.ixvoro.reslibrary.resp.LifeServiceModel;
import com.ixvoro.reslibrary.resp.LoginCaptchaResp;
import com.ixvoro.reslibrary.resp.LoginWays;
import com.ixvoro.reslibrary.resp.LogoffStatus;
import com.ixvoro.reslibrary.resp.MemberIdentityResp;
import com.ixvoro.reslibrary.resp.MemberInfoResp;
import com.ixvoro.reslibrary.resp.MemberLevel;
import com.ixvoro.reslibrary.resp.MemberLevelResp;
import com.ixvoro.reslibrary.resp.MemberPointDetailResp;
import com.ixvoro.reslibrary.resp.MessageListResp;
import com.ixvoro.reslibrary.resp.NearByLocationResp;
import com.ixvoro.reslibrary.resp.NeighborResp;
import com.ixvoro.reslibrary.resp.NewActivityDecryptResp;
import com.ixvoro.reslibrary.resp.NormalMessageListResp;
import com.ixvoro.reslibrary.resp.NoticeMessageListResp;
import com.ixvoro.reslibrary.resp.OfServiceModel;
import com.ixvoro.reslibrary.resp.OnlineSelectedResponse;
import com.ixvoro.reslibrary.resp.OnlineSelectionDetailResponse;
import com.ixvoro.reslibrary.resp.OnlineSelectionUploadResponse;
import com.ixvoro.reslibrary.resp.OrderCancelResp;
import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.OrderFinishResp;
import com.ixvoro.reslibrary.resp.OrderFinishStatisticsResp;
import com.ixvoro.reslibrary.resp.OrderReBuyResp;
import com.ixvoro.reslibrary.resp.OrderRebateResp;
import com.ixvoro.reslibrary.resp.OrderResp;
import com.ixvoro.reslibrary.resp.OrderReturnListResp;
import com.ixvoro.reslibrary.resp.OrderReturnResp;
import com.ixvoro.reslibrary.resp.PackageDetailResp;
import com.ixvoro.reslibrary.resp.PayMethodArrayResp;
import com.ixvoro.reslibrary.resp.PhoneAuthSecret;
import com.ixvoro.reslibrary.resp.PreviousShelfSkuResponse;
import com.ixvoro.reslibrary.resp.PrivateProtocolHint;
import com.ixvoro.reslibrary.resp.ProductDetailResp;
import com.ixvoro.reslibrary.resp.ProductResp;
import com.ixvoro.reslibrary.resp.PropagandaResp;
import com.ixvoro.reslibrary.resp.PsdModifiryTipResp;
import com.ixvoro.reslibrary.resp.RechargeSuccessResultResp;
import com.ixvoro.reslibrary.resp.RecommendSkus;
import com.ixvoro.reslibrary.resp.ReturnOrderReviewResp;
import com.ixvoro.reslibrary.resp.ReturnReasonListResp;
import com.ixvoro.reslibrary.resp.ReturnSkuCalculationResp;
import com.ixvoro.reslibrary.resp.ScanSearchResp;
import com.ixvoro.reslibrary.resp.SearchHintResp;
import com.ixvoro.reslibrary.resp.SearchResultResp;
import com.ixvoro.reslibrary.resp.ServiceStandardTimeResp;
import com.ixvoro.reslibrary.resp.SeverCodeResp;
import com.ixvoro.reslibrary.resp.SignBean;
import com.ixvoro.reslibrary.resp.SignRecordResp;
import com.ixvoro.reslibrary.resp.SignResp;
import com.ixvoro.reslibrary.resp.SimpleAccountInfoModel;
import com.ixvoro.reslibrary.resp.SubmitOrderResp;
import com.ixvoro.reslibrary.resp.SuperAccountInfoResp;
import com.ixvoro.reslibrary.resp.SupplierCertificateResp;
import com.ixvoro.reslibrary.resp.SupplierSkuResp;
import com.ixvoro.reslibrary.resp.TakeCouponResp;
import com.ixvoro.reslibrary.resp.TextSearchResp;
import com.ixvoro.reslibrary.resp.ToDayRecommendResp;
import com.ixvoro.reslibrary.resp.TodaySpecialListResp;
import com.ixvoro.reslibrary.resp.UpLoadImageResp;
import com.ixvoro.reslibrary.resp.UsableSkusResp;
import com.ixvoro.reslibrary.resp.UserAddressResp;
import com.ixvoro.reslibrary.resp.UserResp;
import com.ixvoro.reslibrary.resp.UsualBuyResp;
import com.ixvoro.reslibrary.resp.ValidateExtractTimesResp;
import com.ixvoro.reslibrary.resp.WXPayResp;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 接口声明
 */
public interface ApiService {

    /**
     * Takes a free-form map, so the converter writes whatever keys the caller puts in and nothing
     * checks their names or types at compile time. Returns CartResponse, the same type that
     * getCart and every other cart mutation here return.
     */
    @POST("app/shoppingcar/addPackageToShoppingCarV670")
    Observable<CartResponse> addPackageToCart(@Body Map<String, Object> req);

    /**
     * Same map body and CartResponse result as addPackageToCart. Only the route differs, so
     * passing a package map here sends it to the single-SKU path.
     */
    @POST("app/shoppingcar/addToShoppingCarV670")
    Observable<CartResponse> addSkuToCart(@Body Map<String, Object> req);

    /**
     * 登录
     */
    @POST("app/login/loginNew670")
    Observable<UserResp> login(@Body UserReq req);

    /**
     * Sends VerifyReq to the captcha validation route and decodes EmptyResp. This differs from
     * getLoginCaptcha, which posts to the checkCaptcha route and decodes LoginCaptchaResp.
     */
    @POST("app/captcha/validate")
    Observable<EmptyResp> verify(@Body VerifyReq req);

    /**
     * Retrofit turns each map entry into one multipart part named by its key, with the content
     * type carried by that RequestBody. For example, a map with keys "file" and "type" produces
     * two parts. The result type matches uploadImages, but this uses the login route.
     */
    @POST("app/login/uploadImage")
    @Multipart
    Observable<UpLoadImageResp> uploadLoginImage(@PartMap Map<String, RequestBody> map);

    /**
     * Returns the raw ResponseBody, so no converter runs; the caller must read and close it, as
     * OkHttp requires for any ResponseBody.
     */
    @POST("app/member/changeArea")
    Observable<ResponseBody> switchArea(@Body Map<String, Object> req);

    /**
     * Batch counterpart of changeSkuCount, sent as a typed BatchChangeSkuCountReq rather than a
     * map, so its field names are fixed by that class.
     */
    @POST("app/shoppingcar/batchChangeSkuCountV500")
    Observable<CartResponse> batchChangeSkuCount(@Body BatchChangeSkuCountReq req);

    /**
     * Typed batch selection; selectSku and selectAll reach sibling routes with map bodies, so
     * their keys are not checked against BatchSelectedReq.
     */
    @POST("app/shoppingcar/batchChangeSelectedStatusV500")
    Observable<CartResponse> batchSelect(@Body BatchSelectedReq req);

    /**
     * Applies to the whole cart in one request; unlike batchSelect, the body is a map whose keys
     * come from the caller.
     */
    @POST("app/shoppingcar/changeAllSelectedStatusV500")
    Observable<CartResponse> selectAll(@Body Map<String, Object> req);

    /**
     * 获取购物车信息
     */
    @POST("app/shoppingcar/getShoppingCarInfoVersion670")
    Observable<CartResponse> getCart();

    /**
     * 推荐商品
     */
    @POST("app/recommend/cart")
    Observable<RecommendSkus> getRecommendSkus();

    /**
     * 改变购物车中选中优惠券
     */
    @POST("app/shoppingcar/changeSelectedCouponNumV500")
    Observable<CartResponse> exchangeSku(@Body CartExchangeResp req);

    /**
     * 改变购物车中选中商品
     */
    @POST("app/shoppingcar/changeSelectedStatusV500")
    Observable<CartResponse> selectSku(@Body Map<String, Object> req);

    /**
     * Single-line count change with a map body; packages use changePackageCount and several lines
     * at once use batchChangeSkuCount.
     */
    @POST("app/shoppingcar/changeSkuCountV500")
    Observable<CartResponse> changeSkuCount(@Body Map<String, Object> req);

    /**
     * Posts CartPayReq and decodes CartPayResp instead of CartResponse, so its result is not a
     * cart and cannot stand in for getCart's.
     */
    @POST("app/shoppingcar/affirmOrderNew6110")
    Observable<CartPayResp> settleCart(@Body CartPayReq req);

    /**
     * GET with no parameters; Retrofit sends no request body, and the reply decodes into
     * SeverCodeResp.
     */
    @GET("app/order/handover/qr")
    Observable<SeverCodeResp> getSeverCode();

    /**
     * This shares MsgCaptchaReq with sendResetMsgCaptcha. A field added to that class for one
     * flow is therefore also sent by the other.
     */
    @POST("app/order/getCaptcha4RegisterNew310")
    Observable<ResponseBody> sendRegisterMsgCaptcha(@Body MsgCaptchaReq req);

    /**
     * 合并支付
     */
    @POST("app/order/mergePay")
    Observable<ResponseBody> mergePay(@Body Map<String, Object> req);

    /**
     * The caller's map decides every field the server sees; the reply decodes into
     * PayMethodArrayResp.
     */
    @POST("app/cashier/payments")
    Observable<PayMethodArrayResp> getPayMethods(@Body Map<String, Object> req);

    /**
     * 订单接口
     */
    @POST("app/order/getOrderPageListV6120")
    Observable<OrderResp> queryOrderList(@Body Map<String, Object> req);

    /**
     * All three arguments go into the query string. For example, start 0, size 20 and key "tea"
     * build app/order/searchV6120?start=0&size=20&key=tea. Retrofit leaves out a null key, while
     * the int values are always sent. Shares OrderResp with queryOrderList, which posts a map
     * instead.
     */
    @GET("app/order/searchV6120")
    Observable<OrderResp> getOrderList(@Query("start") int start, @Query("size") int size, @Query("key") String key);

    /**
     * 获取服务器当前时间
     */
    @POST("app/homepage/getCurrentSysTime")
    Observable<ServiceStandardTimeResp> getServiceStandardTime();

    /**
     * Removes one cart line; batchDelete removes several, and deletePackage handles packages on
     * its own route.
     */
    @POST("app/shoppingcar/removeFromShoppingCarV500")
    Observable<CartResponse> deleteSku(@Body Map<String, Object> req);

    /**
     * Multi-line form of deleteSku with the same map body and CartResponse result.
     */
    @POST("app/shoppingcar/batchRemoveFromShoppingCarV500")
    Observable<CartResponse> batchDelete(@Body Map<String, Object> req);

    /**
     * The package operations use routes without the V500 suffix that the SKU operations carry, so
     * the two families cannot be switched by editing one shared suffix.
     */
    @POST("app/shoppingcar/changePackageCount")
    Observable<CartResponse> changePackageCount(@Body Map<String, Object> req);

    /**
     * Package counterpart of selectSku, with a map body and CartResponse result.
     */
    @POST("app/shoppingcar/changePackageSelectedStatus")
    Observable<CartResponse> selectPackage(@Body Map<String, Object> req);

    /**
     * Package counterpart of deleteSku; passing SKU keys here still compiles, because the body is
     * a plain map.
     */
    @POST("app/shoppingcar/removePackageFromShoppingCar")
    Observable<CartResponse> deletePackage(@Body Map<String, Object> req);

    /**
     * Sends RegisterSecReq and returns raw ResponseBody, unlike login, which decodes UserResp; the
     * caller parses this reply itself.
     */
    @POST("app/login/registerNew611")
    Observable<ResponseBody> register(@Body RegisterSecReq req);

    /**
     * Login SMS captcha built from a map, whereas the register and reset captcha routes take
     * MsgCaptchaReq.
     */
    @POST("app/login/getCaptchaByLogin")
    Observable<ResponseBody> sendSmsCaptcha(@Body Map<String, Object> req);

    /**
     * Map body with a raw reply; unbindClientId below takes the same kind of map on its paired
     * route.
     */
    @POST("app/gtpush/bindMemberWithClientId")
    Observable<ResponseBody> bindClientId(@Body Map<String, Object> req);

    /**
     * Counterpart of bindClientId; both return ResponseBody, so any result code sits in the raw
     * body.
     */
    @POST("app/gtpush/unbindMemberWithClientId")
    Observable<ResponseBody> unbindClientId(@Body Map<String, Object> req);

    /**
     * 获取首页弹窗
     */
    @GET("app/popup")
    Observable<HomePopWindowResp> getHomePopWindow();

    /**
     * 关闭首页弹窗
     */
    @POST("app/popup/closed")
    Observable<ResponseBody> reportHomePopupDismissed(@Body Map<String, Object> req);

    /**
     * 上报首页弹窗操作结果
     */
    @PUT("app/popup/result")
    Observable<HomePopWindowActionResp> homePopWindowAction(@Body Map<String, Object> req);


    /**
     * 获取隐私协议
     */
    @GET("app/privacy/tip")
    Observable<PrivateProtocolHint> getPrivateProtocolHint();


    /**
     * 获取首页数据
     */
    @GET("app/homepage/getHomePageInfo/v1")
    Observable<FirstPageResp> getFirstPage();


    /**
     * 获取优惠券列表
     */
    @POST("app/coupon/getCouponPageList460")
    Observable<CouponResp> getMyCoupons();

    /**
     * 领取优惠券
     */
    @POST("app/couponactive/takeCoupon")
    Observable<TakeCouponResp> takeCoupon(@Body Map<String, Object> req);

    /**
     * Overloads takeCoupon, and Java picks the overload at compile time from the argument's static
     * type. A Map goes to app/couponactive/takeCoupon and yields TakeCouponResp; an
     * H5TakeCouponReq comes here and yields H5TakeCouponResp. An argument typed as Object matches
     * neither and will not compile.
     */
    @POST("app/newsubjectactivity/takeCoupon")
    Observable<H5TakeCouponResp> takeCoupon(@Body H5TakeCouponReq req);


    /**
     * This sends the shared PageReq. Its paging fields are also used by getHeadlines.
     */
    @POST("app/couponactive/getRecordList460")
    Observable<CouponRecordListResp> getCouponRecordList(@Body PageReq req);

    /**
     * 获取往期优惠券列表
     */
    @POST("app/coupon/getPastCouponPageList460")
    Observable<CouponPastResp> getPastCoupons(@Body Map<String, Object> req);

    /**
     * 获取推荐商品
     */
    @GET("app/recommendSku/modules")
    Observable<List<ProductResp>> getModuleProducts(@Query("moduleCode") String moduleCode);

    /**
     * 系统消息
     */
    @POST("app/notice/checkNewNoticeV420")
    Observable<MessageListResp> getMessageList();

    /**
     * 获取账户总的消息个数
     */
    @POST("app/notice/getTotalUnreadNoticeCountV420")
    Observable<ResponseBody> getUnreadCount();

    @POST("app/homepage/getTodaySaleListV450")
    Observable<TodaySpecialListResp> getTodaySpecialList();

    /**
     * UsualBuyResp is also the result type of getSpecialRecommend, so a change to that class
     * affects both routes.
     */
    @POST("app/homepage/getPromotItemsV450")
    Observable<UsualBuyResp> getUsualBuyList(@Body UsualBuyReq req);
    /**
     * Sends NormalMessageReq, the same request type as the three notice routes further down, but
     * decodes NoticeMessageListResp rather than NormalMessageListResp.
     */
    @POST("app/homepage/getNoticePageList")
    Observable<NoticeMessageListResp> getNoticeMessageList(@Body NormalMessageReq req);

    /**
     * 重置密码验证码
     */
    @POST("app/order/getCaptcha4RestPasswordNew310")
    Observable<ResponseBody> sendResetMsgCaptcha(@Body MsgCaptchaReq req);

    /**
     * Raw reply; the map's keys select which rule the server returns, and the caller parses the
     * body.
     */
    @POST("app/newsubjectactivity/getDrawRule")
    Observable<ResponseBody> getLotteryRule(@Body Map<String, Object> req);

    /**
     * 重置密码
     */
    @POST("app/order/restPassword410")
    Observable<ResponseBody> changePassword(@Body Map<String, Object> req);

    /**
     * 提交评价
     */
    @POST("app/order/adviceNew")
    Observable<EvaluationResultResp> submitEvaluation(@Body EvaluationReq req);

    /**
     * 绑定会员账户步骤2
     */
    @POST("app/bind/bindMemberAccountStep2V590")
    Observable<ResponseBody> configPaymentPassword(@Body Map<String, Object> req);

    /**
     * 获取会员账户信息
     */
    @POST("app/payment/getAccountAmountInfo")
    Observable<AccountAmountInfoModel> getAccountAmountInfo();

    /**
     * 获取会员账户简单信息
     */
    @POST("app/extract/getSimpleAccountInfo")
    Observable<SimpleAccountInfoModel> getSimpleAccountInfo();

    /**
     * 校验提取次数
     */
    @POST("app/extract/validateExtractTimes")
    Observable<ValidateExtractTimesResp> validateExtractTimes();

    /**
     * 获取改变记录过滤选项
     */
    @POST("app/accountInfo/getFlowPageQueryType")
    Observable<ChangeRecordQueryTypeResp> getChangeRecordQueryType();


    /**
     * 获取超级账户信息
     */
    @POST("app/member/getAreaList")
    Observable<SuperAccountInfoResp> getSuperAccountInfo();

    /**
     * 获取详细账户信息
     */
    @POST("app/accountInfo/getDetailAccountInfo")
    Observable<AccountInfoResp> getAccountInfo();

    /**
     * 获取改变记录列表
     */
    @POST("app/accountInfo/getFlowPageList")
    Observable<ChangeRecordPageListResp> getChangeRecordPageList(@Body ChangeRecordPageListReq req);

    /**
     * Typed SupplierSkuReq body; queryOrderRebate uses a route with the same V450 suffix but a
     * different request type.
     */
    @POST("app/sku/getDirectDeliverySkuPageListV450")
    Observable<SupplierSkuResp> querySupplierSkus(@Body SupplierSkuReq req);


    /**
     * 获取供货商信息
     */
    @POST("app/supplier/getSupplierInfo")
    Observable<SupplierCertificateResp> supplierCertificate(@Body Map<String, Object> req);

    /**
     * 重置支付密码
     */
    @POST("app/accountInfo/resetPaymentPasswordV500")
    Observable<ResponseBody> modifyPaymentPassword(@Body PaymentPasswordReq req);

    /**
     * 绑定会员账户
     */
    @POST("app/bind/bindMemberAccountStep1V590")
    Observable<ResponseBody> bindMemberAccount(@Body ResetBalanceReq req);

    /**
     * 获取收货地址列表
     */
    @POST("app/contact/addressList")
    Observable<ResponseBody> getAddressList(@Body Map<String, Object> req);

    /**
     * 重新启用绑定会员账户
     */
    @POST("app/bind/reActiveMemberAccountV590")
    Observable<ResponseBody> resetBalance(@Body ResetBalanceReq req);

    /**
     * Map body decoded into PropagandaResp; the page is chosen only by the keys the caller
     * supplies.
     */
    @POST("app/propagandisticpage/getPropagandisticPage")
    Observable<PropagandaResp> getPropagandaPage(@Body Map<String, Object> req);

    /**
     * 搜索热词
     */
    @POST("app/hotsearch/getHotSearchListNew")
    Observable<HotSearchResp> getHotSearchWords();

    /**
     * Takes a map, unlike getHotSearchWords above, which sends no body at all.
     */
    @POST("app/darktext/getDarkText")
    Observable<SearchHintResp> getSearchHints(@Body Map<String, Object> req);


    /**
     * 快递
     */
    @GET("app/order/express")
    Observable<List<ExpressPackageResp>> getExpressPackages(@Query("orderCode") String orderCode);

    /**
     * Map body decoded into ImageResResp, a different type from the ImageUrlResp of the explain
     * and banner routes.
     */
    @POST("app/resourceImage/getImage")
    Observable<ImageResResp> getImageResource(@Body Map<String, Object> req);

    /**
     * 添加反馈、建议
     */
    @POST("app/suggestionFeedback/createFeedback")
    Observable<ResponseBody> submitFeedback(@Body Map<String, Object> req);


    /**
     * 找回支付密码的验证码
     */
    @POST("app/accountInfo/getCaptcha4LostPaymentPasswordNew")
    Observable<ResponseBody> sendPaymentPasswordCaptcha(@Body Map<String, Object> req);


    /**
     * 忘记密码
     */
    @POST("app/accountInfo/changePayPassword4Forget")
    Observable<ResponseBody> resetPaymentPassword(@Body Map<String, Object> req);

    /**
     * 上传退货申请图片
     */
    @POST("app/orderReturn/uploadImage")
    @Multipart
    Observable<UpLoadImageResp> uploadImages(@PartMap Map<String, RequestBody> map);

    /**
     * 获取退货原因列表
     */
    @POST("app/orderReturn/getReason")
    Observable<ReturnReasonListResp> getReturnReasons();


    /**
     * 获取退货申请
     */
    @POST("app/orderReturn/getOrderReturnReason")
    Observable<ReturnOrderReviewResp> getReturnOrderReview(@Body Map<String, Object> req);

    /**
     * 修改退货原因
     */
    @POST("app/orderReturn/updateOrderReturnReasons")
    Observable<ResponseBody> modifyReturnReason(@Body ModifyReturnReasonReq req);

    /**
     * 退货试算
     */
    @POST("app/orderReturn/calculateDiscountShareRefundAmount")
    Observable<ReturnSkuCalculationResp> calculateReturnSku(@Body ReturnSkuCalculationReq req);

    /**
     * 获取所有商品
     */
    @POST("app/category/getAllCategoryRelatedSku310")
    Observable<CategoryCollectionResp> getCategories();

    /**
     * Decodes SearchResultResp, while textSearch decodes TextSearchResp from another route, so the
     * two results are not interchangeable.
     */
    @POST("app/active/getSkuPageListInRegulationV450")
    Observable<SearchResultResp> querySameProducts(@Body SameProductsReq req);

    /**
     * 获取优惠券
     */
    @POST("app/couponactive/getNum")
    Observable<CouponCenterInfoResp> getCouponCenterInfo();


    /**
     * 获取优惠券列表
     */
    @POST("app/couponactive/getList460")
    Observable<CouponCenterListResp> couponCenter();

    /**
     * Lookup by order code returns a list type; queryOrderReturn, just below, returns one
     * OrderReturnResp from the return-code route.
     */
    @POST("app/orderReturn/getReturnByOrderCode")
    Observable<OrderReturnListResp> fetchReturnOrderList(@Body Map<String, Object> req);

    /**
     * Single-return lookup; the map must carry whatever key the return-code route expects, since
     * nothing here names it.
     */
    @POST("app/orderReturn/getReturnByReturnCode")
    Observable<OrderReturnResp> queryOrderReturn(@Body Map<String, Object> req);

    /**
     * 获取套餐商品
     */
    @POST("app/packageAreaSku/getPackageAreaSku")
    Observable<PackageDetailResp> getPackageDetail(@Body Map<String, Object> req);

    /**
     * 文字搜索商品
     */
    @POST("app/sku/getSkuPageListV450")
    Observable<TextSearchResp> textSearch(@Body TextSearchReq req);

    /**
     * 获取商品
     */
    @POST("app/coupon/getSkuPageListInCouponV450")
    Observable<UsableSkusResp> getUsableSkus(@Body Map<String, Object> req);

    /**
     * 今日推荐
     */
    @POST("app/todaysales/getpagelistV450")
    Observable<ToDayRecommendResp> getTodayRecommend(@Body Map<String, Object> req);

    /**
     * 获取绑定银行卡验证码
     */
    @POST("app/accountInfo/getCaptcha4UpdateBankCard")
    Observable<ResponseBody> getCaptcha4UpdateBankCard(@Body Map<String, Object> req);

    /**
     * 绑定银行卡
     */
    @POST("app/accountInfo/updateBankCard")
    Observable<ResponseBody> updateBankCard(@Body Map<String, Object> req);

    /**
     * 获取支付结果
     */
    @POST("app/order/getOrderPayStatusByCode")
    Observable<ResponseBody> queryPayStatus(@Body Map<String, Object> req);

    /**
     * Decodes the same OrderDetailResp as queryOrderDetail, which posts to an app/orderReturn
     * route, so a change to that class affects both.
     */
    @POST("app/order/getOrderNew6120")
    Observable<OrderDetailResp> getOrderDetail(@Body Map<String, Object> req);

    /**
     * 确认收货
     */
    @POST("app/order/affirmDeliverNew")
    Observable<OrderFinishResp> confirmDeliver(@Body Map<String, Object> req);

    /**
     * 获取发票头信息
     */
    @POST("app/invoiceInfo/getInvoiceTitle")
    Observable<InvoiceInfoResp> getInvoiceInfo();

    /**
     * No body; the reply decodes into MemberIdentityResp.
     */
    @POST("app/accountInfo/getMemberIdentity")
    Observable<MemberIdentityResp> getMemberIdentity();

    /**
     * Read side of the new-advice flag; cancelHasNewAdviceOrder below posts to the paired cancel
     * route.
     */
    @POST("app/order/hasNewAdviceOrder")
    Observable<HasNewAdviceOrderResp> queryHasNewAdviceOrder();

    /**
     * No body, with a raw reply; only the route distinguishes it from the query above.
     */
    @POST("app/order/cancelHasNewAdviceOrder")
    Observable<ResponseBody> cancelHasNewAdviceOrder();

    /**
     * Unlike changePassword, which returns an untyped result, this returns UserResp, the same type
     * as login. Callers can handle its result like a login response.
     */
    @POST("app/order/forceRestPassword410")
    Observable<UserResp> resetPassword(@Body ResetPwdReq req);

    /**
     * 积分说明
     */
    @POST("app/pointintroduction/getPointIntroduction")
    Observable<ImageUrlResp> getExplainImageUrl();

    /**
     * 帮助中心
     */
    @POST("app/helpCenter/getHelpCenter")
    Observable<ImageUrlResp> getExplainImageUrlAlt();

    /**
     * Writes with RequestInvoiceInfoReq but getInvoiceInfo reads InvoiceInfoResp, so the two
     * directions use separate classes that must agree on field names.
     */
    @POST("app/invoiceInfo/updateInvoiceTitle")
    Observable<ResponseBody> saveInvoiceInfo(@Body RequestInvoiceInfoReq req);


    /**
     * This takes RegisterFirReq, the counterpart of the RegisterSecReq body that register
     * sends. The two request classes are separate and do not share fields by type.
     */
    @POST("app/login/checkContactInfo")
    Observable<ResponseBody> registerFir(@Body RegisterFirReq req);

    /**
     * 注销账号接口
     */
    @POST("app/member/cancel")
    Observable<LogoffStatus> applyLogoff();

    /**
     * Map body decoded into BrandMuseumResp.
     */
    @POST("app/brandMuseum/getInnerBrandMuseum")
    Observable<BrandMuseumResp> getBrandMuseum(@Body Map<String, Object> req);

    /**
     * 设置地址
     */
    @POST("app/contact/createContact")
    Observable<UserAddressResp> addAddress(@Body UserAddressResp req);


    /**
     * 更新地址
     */
    @POST("app/contact/updateContact")
    Observable<UserAddressResp> updateAddress(@Body UserAddressResp req);

    /**
     * 获取地址
     */
    @POST("app/contact/getContactNew")
    Observable<UserAddressResp> getUserAddress(@Body Map<String, Object> req);

    /**
     * Page read of the headline routes; giveHeadlineStar, addHeadlineComment and decodeHeadline
     * follow, each with its own result type.
     */
    @POST("app/headline/getPageList")
    Observable<HeadlinesResp> getHeadlines(@Body PageReq req);

    /**
     * Map body; the reply decodes into HeadlineStarResp.
     */
    @POST("app/headline/star")
    Observable<HeadlineStarResp> giveHeadlineStar(@Body Map<String, Object> req);

    /**
     * Typed HeadlineCommentReq body with a raw reply.
     */
    @POST("app/headlinecomment/createHeadlineComment")
    Observable<ResponseBody> addHeadlineComment(@Body HeadlineCommentReq req);

    /**
     * Map body decoded into HeadlineListDetailsResp, unlike the HeadlinesResp returned by
     * getHeadlines.
     */
    @POST("app/headline/decode")
    Observable<HeadlineListDetailsResp> decodeHeadline(@Body Map<String, Object> req);

    /**
     * 重购
     */
    @POST("app/shoppingcar/reBuyNew500")
    Observable<OrderReBuyResp> reBuyOrder(@Body Map<String, Object> req);

    /**
     * 获取订单状态统计
     */
    @POST("app/order/getOrderFinishStatistic")
    Observable<OrderFinishStatisticsResp> getOrderFinishStatistics();

    /**
     * 取消订单
     */
    @POST("app/order/cancelOrderNew")
    Observable<OrderCancelResp> cancelOrder(@Body Map<String, Object> req);


    /**
     * 获取发票订单列表
     */
    @POST("app/orderInvoice/orderListV480")
    Observable<ResponseBody> getInvoiceOrderList(@Body Map<String, Object> req);

    /**
     * 获取发票信息详情
     */
    @POST("app/orderInvoice/invoiceInfo480")
    Observable<InvoiceDetailResp> getInvoiceDetail(@Body Map<String, Object> req);

    /**
     * 提交开票申请
     */
    @POST("app/orderInvoice/submitCreateInvoiceApply")
    Observable<ResponseBody> applyInvoice(@Body InvoiceApplyReq req);

    /**
     * Map body decoded into InvoiceOrderResp, while applyInvoice submits a typed InvoiceApplyReq
     * to the neighbouring route.
     */
    @POST("app/orderInvoice/confirmInfo4CreateInvoice")
    Observable<InvoiceOrderResp> confirmInvoiceInfo(@Body Map<String, Object> req);

    /**
     * 发票信息列表
     */
    @POST("app/orderInvoice/invoicePage480")
    Observable<InvoiceRecordsResp> fetchInvoiceRecords(@Body InvoiceRecordReq req);

    /**
     * 取消开发票
     */
    @POST("app/orderInvoice/invoiceCancel480")
    Observable<ResponseBody> cancelInvoice(@Body CancelInvoiceReq req);

    /**
     * No-body POST whose raw reply the caller reads and closes.
     */
    @POST("app/form/getFormId")
    Observable<ResponseBody> getFormId();

    /**
     * 获取订单详情
     */
    @POST("app/orderReturn/getOrderNew500")
    Observable<OrderDetailResp> queryOrderDetail(@Body Map<String, Object> req);


    /**
     * No body; the reply decodes into LifeServiceModel.
     */
    @POST("app/lifeService/getLifeServiceList")
    Observable<LifeServiceModel> getLifeServices();

    /**
     * Whatever its name says, this posts to the advertisement route with no body and decodes
     * AdvertisementListResp.
     */
    @POST("app/homepage/getAdvertiseV490")
    Observable<AdvertisementListResp> getUuid();

    /**
     * 提取余额
     */
    @POST("app/extract/extractAccount")
    Observable<ResponseBody> extractAccount(@Header("fmtoken") String appFMToken, @Body ExtractAccountReq req);


    /**
     * 获取图形验证码
     */
    @POST("app/captcha/getImageCaptcha")
    Observable<ImageCaptchaResp> getImageCaptcha();


    /**
     * Overloads getImageCaptcha. Calling it with no argument hits app/captcha/getImageCaptcha, and
     * passing an ImageCaptchaReq hits getImageCaptchaNew. Both decode ImageCaptchaResp, so only
     * the argument list picks the route.
     */
    @POST("app/captcha/getImageCaptchaNew")
    Observable<ImageCaptchaResp> getImageCaptcha(@Body ImageCaptchaReq req);

    /**
     * Posts LoginCaptchaReq to the checkCaptcha route and decodes LoginCaptchaResp.
     */
    @POST("app/captcha/checkCaptcha")
    Observable<LoginCaptchaResp> getLoginCaptcha(@Body LoginCaptchaReq req);


    /**
     * 获取商品详情
     */
    @POST("app/sku/getSkuVersion690")
    Observable<ProductDetailResp> getSkuVersion(@Body Map<String, Object> req);

    /**
     * 扫一扫搜索商品
     */
    @POST("app/sku/getSkusByBarCode")
    Observable<ScanSearchResp> searchByBarcode(@Body Map<String, Object> req);

    @GET
    Observable<ResponseBody> downloadApk(@Url String url);

    /**
     * This also takes the full address from the argument, as downloadApk does. No path template
     * applies, so the caller's string decides both host and path.
     */
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * The code travels as a query parameter, and a null value drops the parameter from the URL;
     * the reply is raw.
     */
    @GET("app/newsubjectactivity/getGroup")
    Observable<ResponseBody> getActivityGroup(@Query("newSubjectActivityCode") String activityCode);


    /**
     * 充值余额
     */
    @POST("app/charge/chargeAccount")
    Observable<ResponseBody> createCharge(@Header("fmtoken") String appFMToken, @Body Map<String, Object> req);

    /**
     * 充值余额，查询
     */
    @POST("app/charge/queryChargeStatus")
    Observable<ResponseBody> queryChargeStatus(@Body Map<String, Object> req);


    /**
     * 版本更新
     */
    @POST("app/version/checkAppVersion")
    Observable<AppVersionResp> checkAppVersion(@Body Map<String, Object> req);

    /**
     * 登出
     */
    @POST("app/login/logout")
    Observable<ResponseBody> logout();


    /**
     * 支付宝下单接口
     */
    @POST("app/alipay/payOrderByCNet")
    Observable<ResponseBody> getAlipayParam(@Body GetAlipayParamModel req);

    /**
     * 支付宝充值
     */
    @POST("app/alipay/chargeByAliPay")
    Observable<ChargeByAliPayResponse> chargeByAliPay(@Body Map<String, Object> req);

    /**
     * 微信支付订单
     */
    @POST("app/wxpay/payOrderByWxpay")
    Observable<WXPayResp> createWeChatPayOrder(@Body Map<String, Object> req);


    /**
     * 余额支付
     */
    @POST("app/payment/payByAccountAmountWithPWD")
    Observable<ResponseBody> submitPayForm(@Header("fmtoken") String appFMToken, @Body Map<String, Object> req);

    /**
     * 接口调用，通过用户的坐标获取用户位置
     */
    @POST("app/contact/getAddressByPoint")
    Observable<NearByLocationResp> getNearbyLocation(@Body NearByLocationReq req);


    /**
     * 充值成功结果查询
     */
    @POST("app/rechargeActive/getRechargeResult")
    Observable<RechargeSuccessResultResp> getRechargeSuccessResult(@Body Map<String, Object> req);


    /**
     * 获取电子码商品支付链接
     */
    @POST("app/ofpay/payUrl")
    Observable<OfServiceModel> getServiceDetail(@Body Map<String, Object> req);


    /**
     * 电子商品获取支付签名
     */
    @POST("app/shoppingcar/getDianjiaPaySignV460")
    Observable<ResponseBody> createWalletPayOrder(@Body Map<String, Object> req);


    /**
     * 登录方式选择最新接口
     */
    @GET("app/login/loginPattern")
    Observable<LoginWays> getLoginWays();

    /**
     * 获取注册方式列表
     */
    @POST("app/login/listRegisterTypes")
    Observable<List<Integer>> getRegisterTypes();


    /**
     * 初始请求新地址校验
     */
    @POST("app/district/checkNewAddress")
    Observable<AddressVersionResp> checkAddressVersion(@Body Map<String, Object> req);

    /**
     * 地址下载
     */
    @POST("app/district/downloadNewAddressFile")
    Observable<HashMap<String, Object>> getAddressUrl();


    /**
     * 获取手机号登录加密参数
     */
    @POST("app/login/phoneNumLoginSecret")
    Observable<PhoneAuthSecret> getPhoneAuthSecret(@Body Map<String, Object> req);

    /**
     * 充值活动说明获取
     */
    @POST("app/rechargeActive/getRechargeActiveRule")
    Observable<ResponseBody> getActiveRules();

    /**
     * Map body with a raw reply, so the check's outcome has to be parsed from the body by the
     * caller.
     */
    @POST("app/payment/checkPayPassword")
    Observable<ResponseBody> checkPaymentPassword(@Body Map<String, Object> req);

    /**
     * First of four app/resetUserName routes, followed by verifyReplacePhoneCaptcha,
     * sendPhoneCaptcha and changePhone. This interface does not enforce any order among them.
     */
    @POST("app/resetUserName/getCaptchaByOName")
    Observable<ResponseBody> sendReplacePhoneCaptcha();

    /**
     * Takes a map, while the captcha request just above sends no body.
     */
    @POST("app/resetUserName/checkOldName")
    Observable<ResponseBody> verifyReplacePhoneCaptcha(@Body Map<String, Object> req);

    /**
     * Map body with a raw reply, on the new-name captcha route.
     */
    @POST("app/resetUserName/getCaptchaByNewName")
    Observable<ResponseBody> sendPhoneCaptcha(@Body Map<String, Object> req);

    /**
     * This is the new-name check of the username change. It takes a map, like verifyReplacePhoneCaptcha.
     */
    @POST("app/resetUserName/checkNewName")
    Observable<ResponseBody> changePhone(@Body Map<String, Object> req);

    /**
     * Map body decoded into CouponRemindModel.
     */
    @POST("app/shoppingcar/couponReminderNew")
    Observable<CouponRemindModel> getCouponRemind(@Body Map<String, Object> req);

    /**
     * Map body whose keys decide which flags the server updates; the reply is raw.
     */
    @POST("app/coupon/changeHasNewCoupon")
    Observable<ResponseBody> updateNewCouponFlags(@Body Map<String, Object> req);

    /**
     * Sends a NeighborResp instance as the request body; the converter serializes it like any
     * other body type, whatever its name.
     */
    @POST("app/participate/communityParticipateApplication")
    Observable<ResponseBody> applyNeighbor(@Body NeighborResp user);

    /**
     * No body; the reply decodes into PsdModifiryTipResp.
     */
    @POST("app/defaultPasswdNotice/getDefaultPasswdNotice")
    Observable<PsdModifiryTipResp> getPsdModifyTip();

    /**
     * No-body POST with a raw reply.
     */
    @POST("app/notice/getCumulativeNoticeNew")
    Observable<ResponseBody> getMonthActivityNotice();

    /**
     * This and the next two routes all take NormalMessageReq and decode NormalMessageListResp, so
     * one request object fits any of the three.
     */
    @POST("app/notice/getOrderNotification")
    Observable<NormalMessageListResp> queryNormalMessages(@Body NormalMessageReq req);

    /**
     * Same request and result types as queryNormalMessages; only the route differs.
     */
    @POST("app/notice/getMemberNoticeList")
    Observable<NormalMessageListResp> getNormalMessages(@Body NormalMessageReq req);

    /**
     * Third route sharing NormalMessageReq and NormalMessageListResp.
     */
    @POST("app/notice/getLifeServiceNotificationV420")
    Observable<NormalMessageListResp> getNormalMessageList(@Body NormalMessageReq req);

    /**
     * No-body POST; the caller learns the outcome from the raw body or an error signal.
     */
    @POST("app/serviceTerm/confirm")
    Observable<ResponseBody> agreeUserProtocol();

    /**
     * No body; the reply decodes into CumulativeRebateResp.
     */
    @POST("app/active/getCumulativeReturnProgress")
    Observable<CumulativeRebateResp> getCumulativeRebate();


    /**
     * The route names no resource, so the caller's map keys are the only thing that distinguishes
     * one use of it from another.
     */
    @POST("app/operate")
    Observable<ResponseBody> operate(@Body Map<String, Object> req);

    /**
     * This route has the V450 suffix of querySupplierSkus's route, but the path is under
     * orderrebate and the request is OrderRebateReq.
     */
    @POST("app/orderrebate/getSkuPageListV450")
    Observable<OrderRebateResp> queryOrderRebate(@Body OrderRebateReq req);

    /**
     * This shares ExhibitionListResp with getExhibitionList. Both lists can be shown with the
     * same adapter code, since their element types match.
     */
    @POST("app/instorevisuals/getPageList")
    Observable<ExhibitionListResp> getExhibitionHistoryList(@Body Map<String, Object> req);

    /**
     * The V450 suffix is part of the route, so changing it targets a different endpoint.
     */
    @POST("app/instorevisuals/getActiveV450")
    Observable<ExhibitionDetailResp> getExhibitionDetail(@Body Map<String, Object> req);

    /**
     * This returns the same ExhibitionListResp type as getExhibitionHistoryList above.
     */
    @POST("app/instorevisuals/getMyActivePageList")
    Observable<ExhibitionListResp> getExhibitionList(@Body Map<String, Object> req);

    /**
     * Map body decoded into ExhibitionRecordListResp, a different type from ExhibitionListResp.
     */
    @POST("app/instorevisuals/awardrecord/getPageList")
    Observable<ExhibitionRecordListResp> queryExhibitionRecordList(@Body Map<String, Object> req);

    /**
     * The V2 suffix is part of the path literal; the reply decodes into ExhibitImgResp.
     */
    @POST("app/instorevisuals/getSamplePicV2")
    Observable<ExhibitImgResp> getSampleImage(@Body Map<String, Object> req);

    /**
     * The route suffix and the request type go together. CalculateAmountWithPointsReq is sent to
     * the New6110 route, the same suffix as settleCart above.
     */
    @POST("app/shoppingcar/calculateAmountWithPointsNew6110")
    Observable<CalculateAmountWithPointsResp> calculateAmountWithPoints(@Body CalculateAmountWithPointsReq req);

    /**
     * Typed SubmitOrdersReq to the New650 route, decoded into SubmitOrderResp.
     */
    @POST("app/shoppingcar/submitOrderNew650")
    Observable<SubmitOrderResp> submitOrders(@Body SubmitOrdersReq req);

    /**
     * Reset-payment-password captcha; sendPaymentPasswordCaptcha targets the lost-password captcha
     * route instead.
     */
    @POST("app/accountInfo/getCaptcha4ResetPaymentPasswordNew")
    Observable<ResponseBody> sendCaptcha(@Body Map<String, Object> req);

    /**
     * Map body decoded into NewActivityDecryptResp.
     */
    @POST("app/shareUrl/getActivityInfoByUrl")
    Observable<NewActivityDecryptResp> getActivityInfoByUrl(@Body Map<String, Object> req);

    /**
     * Although the route ends in uploadPic, SignReq goes as a single converter-serialized body,
     * not as multipart parts.
     */
    @POST("app/instorevisuals/signrecord/uploadPic")
    Observable<SignResp> submitSign(@Body SignReq req);

    /**
     * The sign lookup takes a map and returns SignBean, a different type from the SignResp
     * returned by submitSign.
     */
    @POST("app/instorevisuals/signrecord/getSign")
    Observable<SignBean> getSignDetail(@Body Map<String, Object> req);

    /**
     * Map body decoded into SignRecordResp.
     */
    @POST("app/instorevisuals/signrecord/getRecordList")
    Observable<SignRecordResp> getSignRecord(@Body Map<String, Object> req);


    /**
     * Map body decoded into MemberInfoResp.
     */
    @POST("app/order/getMemberInfo")
    Observable<MemberInfoResp> getMemberInfo(@Body Map<String, Object> req);

    /**
     * No body; the reply decodes into MemberPointDetailResp.
     */
    @POST("app/order/getMemberPointDetail")
    Observable<MemberPointDetailResp> getMemberPointDetail();

    /**
     * Map body decoded into ExchangeCouponResp.
     */
    @POST("app/exchangeactive/exchange")
    Observable<ExchangeCouponResp> exchangeCoupon(@Body Map<String, Object> req);

    /**
     * Decodes MemberLevelResp, while the two routes below decode MemberLevel, so the types are not
     * interchangeable.
     */
    @POST("app/memberLevel/getMemberLevel")
    Observable<MemberLevelResp> getMemberLevel();

    /**
     * This has no body, and it returns the same MemberLevel type as applyMemberLevel.
     */
    @POST("app/memberLevel/getIntroduce4MemberLevel")
    Observable<MemberLevel> getIntroduce4MemberLevel();

    /**
     * Map body; the reply shares the MemberLevel type with getIntroduce4MemberLevel.
     */
    @POST("app/memberLevel/applyChangeLevel")
    Observable<MemberLevel> applyMemberLevel(@Body Map<String, Object> req);

    /**
     * No body; the reply decodes into HotSaleResp.
     */
    @POST("app/moduleRecommend/getRecommend")
    Observable<HotSaleResp> getHotSale();

    /**
     * This sends SpecialRecommendReq and returns UsualBuyResp, the same result type as
     * getUsualBuyList.
     */
    @POST("app/sku/getRecommend4YouList")
    Observable<UsualBuyResp> getSpecialRecommend(@Body SpecialRecommendReq req);

    /**
     * Typed CreateReturnReq with a raw reply; calculateReturnSku uses a different typed request.
     */
    @POST("app/orderReturn/createNew")
    Observable<ResponseBody> createReturn(@Body CreateReturnReq req);

    /**
     * Map body decoded into EvaluationOrderDetailResp.
     */
    @POST("app/order/getAdviceNew")
    Observable<EvaluationOrderDetailResp> getOrderEvaluationDetail(@Body Map<String, Object> req);

    /**
     * Map body decoded into EvaluationLabelResp.
     */
    @POST("app/order/getAdviceLabelListNew")
    Observable<EvaluationLabelResp> getEvaluationLabels(@Body Map<String, Object> req);

    /**
     * Map body with a raw reply, unlike getActivityInfoByUrl, which decodes a typed result.
     */
    @POST("app/shareUrl/getActivityUrl4Share")
    Observable<ResponseBody> getShareActivityInfo(@Body Map<String, Object> req);

    /**
     * Decodes ImageUrlResp, the same type as the point-introduction and help-centre routes.
     */
    @POST("app/rechargeActive/getRechargeActiveBanner")
    Observable<ImageUrlResp> getImageUrl();

    /**
     * Map body with a raw reply.
     */
    @POST("app/accountInfo/getCaptcha4openAccount")
    Observable<ResponseBody> sendVerifyCode(@Body Map<String, Object> req);

    /**
     * Map body decoded into PreviousShelfSkuResponse.
     */
    @POST("app/onlineSelection/previousUpperShelfSku")
    Observable<PreviousShelfSkuResponse> getPreviousShelfSku(@Body Map<String, Object> req);

    /**
     * Map body decoded into OnlineSelectionUploadResponse.
     */
    @POST("app/onlineSelection/chooseSku")
    Observable<OnlineSelectionUploadResponse> uploadOnlineSelection(@Body Map<String, Object> req);

    /**
     * Map body decoded into OnlineSelectionDetailResponse.
     */
    @POST("app/onlineSelection/get")
    Observable<OnlineSelectionDetailResponse> getOnlineSelectionDetail(@Body Map<String, Object> req);

    /**
     * The result is a List, so the converter must find a top-level array in the reply and decode
     * each element as OnlineSelectedResponse.
     */
    @POST("app/onlineSelection/listSelectedSku")
    Observable<List<OnlineSelectedResponse>> getOnlineSelectedList(@Body Map<String, Object> req);

    /**
     * 取消订单前查询是否退还优惠券
     */
    @POST("app/order/checkReturnCoupon")
    Observable<ResponseBody> checkReturnCoupon(@Body Map<String, Object> req);

    /**
     * 上报日志类型
     */
    @POST("app/log/reportType")
    Observable<ResponseBody> reportType(@Body Map<String, Object> req);

    /**
     * 按关键字搜索地址
     */
    @POST("app/contact/searchLocation")
    Observable<ResponseBody> searchLocation(@Body Map<String, Object> req);
}
