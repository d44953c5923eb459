/*
 * Drives a return-request page: it builds the list of rows the page shows, formats the highlighted
 * count and confirmation texts, and submits the return request. initData fills listData with
 * ReturnSecondResp rows, each tagged by itemType and carrying its own mData, and refreshSkuList
 * inserts the selected SKU rows into the middle of that list. The fields tie the calls together:
 * makeCountText records count for makeConfirmText, and onConfirm records reasonId for onSure.
 * onSure either posts createReturn at once, or first uploads local images and then posts
 * createReturn with the returned URLs; on success it navigates to the success route.
 */
package com.ixvoro.business_my.order.return_second;

import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.network.callback.NetworkSubscriber;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import io.reactivex.ObservableSource;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.CreateReturnReq;
import com.ixvoro.reslibrary.req.ReturnSkuReq;
import com.ixvoro.reslibrary.req.ReturnSkuVOReq;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.OrderDetailResp;
import com.ixvoro.reslibrary.resp.OrderDetailSkuResp;
import com.ixvoro.reslibrary.resp.ReturnSecondResp;
import com.ixvoro.reslibrary.resp.UpLoadImageResp;

import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ReturnSecondPresenter extends BasePresenter<ReturnSecondView> {

    /**
     * Rebuilt by every initData call; refreshSkuList appends to it, so it must run only after
     * initData has created the list.
     */
    private List<ReturnSecondResp> listData ;
    /**
     * Holds 0 until onConfirm sets it; onSure copies it into every request it builds.
     */
    private int reasonId;
    /**
     * The last count passed to makeCountText, shown later in the confirmation dialog text.
     */
    private int count;

    /**
     * The span bounds are string lengths taken while appending. With count 12, "已选择" gives
     * before=3 and after=5, so only "12" is red. The amount part works the same way: start=3 after
     * ",退款", and end=3 plus the length of money.
     */
    public SpannableStringBuilder makeCountText(int count, String money) {
        SpannableStringBuilder spannableStringBuilder;
        this.count =count;
        StringBuilder builder = new StringBuilder();
        int before = builder.append("已选择").length();
        int after = builder.append(count + "").length();
        builder.append("件退货商品");

        StringBuilder amountBuilder = new StringBuilder();
        int start = amountBuilder.append(",退款").length();
        int end = amountBuilder.append(money).length();
        amountBuilder.append("元");

        SpannableString countText = new SpannableString(builder);
        countText.setSpan(new ForegroundColorSpan(Color.parseColor("#e94746")), before, after, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString amountText = new SpannableString(amountBuilder);
        amountText.setSpan(new ForegroundColorSpan(Color.parseColor("#e94746")), start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);

        // Joining the two SpannableStrings keeps each one's red span at its own offsets.
        spannableStringBuilder = new SpannableStringBuilder(countText);
        spannableStringBuilder.append(amountText);
        return spannableStringBuilder;
    }


    /**
     * The rows come out in a fixed order: type 1; the optional type-2 tip; type 3; the SKU rows;
     * reason (8); type 10; pictures (11); and address (9, carrying data).
     */
    public List<ReturnSecondResp> initData(boolean collapsed,OrderDetailResp data, List<OrderDetailSkuResp> skuList) {
        listData = new ArrayList<>();
        ReturnSecondResp secondResp = new ReturnSecondResp();
        secondResp.itemType = 1;
        listData.add(secondResp);

        String tipText;
        // Payment types 1, 2/4 and 6 each get their own tip. Any other type gets an empty tip, and
        // the check below then adds no tip row at all.
        if(data.returnPaymentType==1){
            tipText="提示：退货成功后，货款将会退回至您付款的支付宝账户;若客服判定只退款不需要退货，则退款会以积分的形式发放";
        }else if(data.returnPaymentType==4||data.returnPaymentType==2){
            tipText="提示：退货成功后，货款将会退回至您的优品余额账户;若客服判定只退款不需要退货，则退款会以积分的形式发放";
        }else if(data.returnPaymentType==6){
            // 返回微信
            tipText="提示：退货成功后，货款将会退回至您付款的微信账户;若客服判定只退款不需要退货，则退款会以积分的形式发放";
        }else{
            tipText="";
        }

        if(data.returnPaymentType==6||data.returnPaymentType==1||data.returnPaymentType==2||data.returnPaymentType==4){
            ReturnSecondResp tipResp = new ReturnSecondResp();
            tipResp.itemType = 2;
            tipResp.mData = tipText;
            listData.add(tipResp);
        }


        ReturnSecondResp imagesResp = new ReturnSecondResp();
        imagesResp.itemType = 3;
        listData.add(imagesResp);

        // Must run here so the SKU rows sit between the type-3 row and the reason row.
        refreshSkuList(collapsed,skuList);

        ReturnSecondResp reasonResp = new ReturnSecondResp();
        // Starts empty; onModifyReturnReason later writes the chosen reason title into this row's
        // mData.
        reasonResp.mData="";
        reasonResp.itemType = 8;
        listData.add(reasonResp);

        ReturnSecondResp pictureTitleResp = new ReturnSecondResp();
        pictureTitleResp.itemType = 10;
        listData.add(pictureTitleResp);

        ReturnSecondResp picturesResp= new ReturnSecondResp();
        picturesResp.itemType = 11;
        // Starts as an empty list of strings.
        picturesResp.mData = new ArrayList<String>();
        listData.add(picturesResp);


        ReturnSecondResp addressResp= new ReturnSecondResp();
        addressResp.itemType = 9;
        addressResp.mData=data;
        listData.add(addressResp);

        return listData;
    }

    /**
     * Only SKUs whose returnItem has a positive returnNum become rows. A SKU with isDonation 3
     * gives a type-5 row followed by one type-6 row per package item; any other SKU gives a type-4
     * row. Null or empty input adds nothing.
     */
    private void refreshSkuList(boolean collapsed,List<OrderDetailSkuResp> skuList) {
        if (AppUtils.isListEmpty(skuList)) return;

        List<ReturnSecondResp> skuRows=new ArrayList<>();
        List<ReturnSecondResp> limitedRows=new ArrayList<>();

        for(int i=0;i<skuList.size();i++){

            OrderDetailSkuResp resp = skuList.get(i);
            if (resp.returnItem != null && resp.returnItem.returnNum > 0) {

                if(resp.isDonation==3){
                    // 套餐

                    ReturnSecondResp packageResp = new ReturnSecondResp();
                    packageResp.itemType=5;
                    packageResp.mData = resp;

                    skuRows.add(packageResp);

                    List<OrderDetailSkuResp> packageItems = resp.packageItems;
                    for (OrderDetailSkuResp orderDetailSkuResp : packageItems) {
                        ReturnSecondResp packageItemResp = new ReturnSecondResp();
                        packageItemResp.itemType=6;
                        packageItemResp.mData = orderDetailSkuResp;
                        skuRows.add(packageItemResp);
                    }
                }else{

                    ReturnSecondResp skuResp = new ReturnSecondResp();
                    skuResp.itemType=4;
                    skuResp.mData = resp;
                    skuRows.add(skuResp);

                }

            }

        }

        // The limit counts rows, not SKUs. For example, one package with two items plus one plain
        // SKU gives 4 rows; when collapsed, the list keeps the package and its two items, then
        // adds the type-7 row.
        if(skuRows.size()>3&&collapsed){

            for(int i=0;i<3;i++){
                limitedRows.add(skuRows.get(i));
            }
            ReturnSecondResp seeMoreResp = new ReturnSecondResp();
            seeMoreResp.itemType = 7;
            limitedRows.add(seeMoreResp);

            listData.addAll(limitedRows);

        }else{
            listData.addAll(skuRows);
        }

    }

    /**
     * Sums returnNum over the top-level SKUs whose returnNum is positive; package items are not
     * visited. For example, returnNums 2, 0 and 3 give 5. A null or empty list gives 0.
     */
    public int calculateReturnCount(List<OrderDetailSkuResp> skuList) {
        int count = 0;
        if (AppUtils.isListEmpty(skuList)) return count;

        for (OrderDetailSkuResp resp : skuList) {

            if(resp.returnItem != null && resp.returnItem.returnNum>0){
                count+=resp.returnItem.returnNum;
            }

        }
        return count;
    }

    public void onSure(OrderDetailResp orderDetail, List<ReturnSkuReq> packageItems,String  fromWhere) {

        // With no bound view, nothing is validated or sent.
        if (!isViewBind()) return;

        String content = getView().getReasonDetail();

        // Text containing emoji stops the submission with a tip, before any loading indicator or
        // network call.
        if(AppUtils.containsEmoji(content)){

            getView().showDlgTip("详细描述不能包含特殊字符");

            return;
        }


        // With no local images, the request is sent directly using only the view's online image
        // URLs.
        if (AppUtils.isListEmpty(getView().getLocalImgs())) {
            //无本地图片
            CreateReturnReq req = new CreateReturnReq();
            req.orderCode = orderDetail.orderCode;
            req.orderItem = new ArrayList<>();


            // Order items with isDonation 3 are left out here; package selections reach the server
            // only through the packageItems argument.
            for (OrderDetailSkuResp resp : orderDetail.orderItem) {

                if (resp.isDonation != 3) {
                    ReturnSkuVOReq skuVOReq = new ReturnSkuVOReq();
                    skuVOReq.id = resp.id;
                    skuVOReq.skuId = resp.skuId;
                    skuVOReq.returnItem = resp.returnItem;
                    req.orderItem.add(skuVOReq);

                }
            }
            req.reason = reasonId;
            // Tabs, carriage returns and newlines are removed from the description; spaces are
            // kept.
            req.reasonDesc =  replaceBlank(content);
            req.reasonImage = getView().getOnlineImgs();

            req.packageItems=packageItems;

            showLoading();
            RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().createReturn(req)).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                @Override
                public void onSuccess(ResponseBody resp) {
                    hideLoading();
                    if (!isViewBind()) return;


                    try {
                        // The body is read as raw JSON only to get returnCode; optString gives ""
                        // when the key is absent.
                        String string = resp.string();
                        JSONObject object=new JSONObject(string);
                        String returnCode = object.optString("returnCode");

                        Bundle bundle = new Bundle();
                        bundle.putString("orderCode",orderDetail.orderCode);
                        bundle.putString("returnCode",returnCode);
                        bundle.putString("fromWhere",fromWhere);
                        // The success page receives the order code, the server's return code and
                        // the caller's fromWhere.
                        ActivityStack.getInstance().navigate("/my/order/return_success", bundle);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(NetworkFailure failure) {
                    hideLoading();
                    if (!isViewBind()) return;
                    getView().showDlgTip(failure.detail);
                }


            });
            return;
        }
        showLoading();
        // LinkedHashMap keeps the images in the view's order. The key embeds the file name into
        // the part header. Paths whose file does not exist are skipped without notice, and two
        // files with the same name share one key, so the later one replaces the earlier.
        Map<String, RequestBody> fileMap = new LinkedHashMap<>();
        for (String imgPathName : getView().getLocalImgs()) {
            File f = new File(imgPathName);
            if (f.exists()) {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), f);
                fileMap.put("file\"; filename=\"" + f.getName(), body);
            }
        }

        // flatMap sends createReturn only after the upload succeeds, so a failure in either call
        // ends in the same onFailure.
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().uploadImages(fileMap).flatMap(new Function<UpLoadImageResp, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(UpLoadImageResp value) {
                CreateReturnReq req = new CreateReturnReq();
                req.orderCode = orderDetail.orderCode;
                req.orderItem = new ArrayList<>();

                for (OrderDetailSkuResp resp : orderDetail.orderItem) {
                    if (resp.isDonation == 3) continue;
                    ReturnSkuVOReq skuVOReq = new ReturnSkuVOReq();
                    skuVOReq.id = resp.id;
                    skuVOReq.skuId = resp.skuId;
                    skuVOReq.returnItem = resp.returnItem;
                    req.orderItem.add(skuVOReq);
                }
                req.reason = reasonId;
                req.reasonDesc = replaceBlank(content);

                // The uploaded URLs are appended to the list returned by getOnlineImgs, so
                // existing online images come first.
                req.reasonImage = getView().getOnlineImgs();
                if (req.reasonImage == null) req.reasonImage = new ArrayList<>();
                req.reasonImage.addAll(value.imageUrls);

                req.packageItems=packageItems;

                return ServiceManager.getDefaultInstance().getDefaultService().createReturn(req);
            }
        })).subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
            @Override
            public void onSuccess(ResponseBody resp) {
                if (!isViewBind()) return;

                hideLoading();

                try {
                    String string = resp.string();
                    JSONObject object=new JSONObject(string);
                    String returnCode = object.optString("returnCode");

                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode",orderDetail.orderCode);
                    bundle.putString("returnCode",returnCode);
                    bundle.putString("fromWhere",fromWhere);
                    ActivityStack.getInstance().navigate("/my/order/return_success", bundle);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(NetworkFailure failure) {
                hideLoading();
                if (!isViewBind()) return;
                getView().showDlgTip(failure.detail);
            }
        });

    }


    /**
     * Null input gives "". For example, "a\tb\r\nc" becomes "abc".
     */
    public String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * The id is stored even when it is -1, but -1 shows no dialog.
     */
    public void onConfirm(int reasonId) {
        if (!isViewBind()) return;

        this.reasonId = reasonId;
        if (reasonId == -1) return;
        getView().showDialog(makeConfirmText(), "取消", "确认提交");
    }

    /**
     * Only the warning sentence is red. With count 2, the prefix "共申请退货2件商品，" is 10 characters
     * long, so the span covers 10 up to the end of the warning.
     */
    private SpannableString makeConfirmText() {
        StringBuilder builder = new StringBuilder();
        builder.append("共申请退货").append(count).append("件商品，");

        int start = builder.length();
        builder.append("若退货原因未如实详细的填写，退货申请可能会被退回");
        int end = builder.length();

        builder.append("，是否确认提交退货申请？");

        SpannableString spannableString = new SpannableString(builder);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e94746")), start, end, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    public void onModifyReturnReason(List<ReturnSecondResp> listData, String title) {
        // Updates the first type-8 row in the list passed in, not the field, and refreshes the
        // view once; with no such row, nothing is refreshed.
        for (ReturnSecondResp resp : listData) {
            if (resp.itemType == 8) {
                resp.mData = title;
                getView().notifyDataSetChanged();
                break;
            }
        }
    }

    public void onDestroyPage() {
        // Closes whatever page is on top of ActivityStack.
        ActivityStack.getInstance().finishTop();
    }

}
