/*
 * Template for loading one page of balance-change records. requestPageList sends the request
 * through the default service and hands the outcome to two hooks that a subclass must supply:
 * onPageLoaded for a response and onPageFailed for a failure.
 */
package com.ixvoro.business_my.wallet.change_record.loader;

import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;

import com.ixvoro.reslibrary.req.ChangeRecordPageListReq;
import com.ixvoro.reslibrary.resp.ChangeRecordPageListResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;

/**
 * @description: 获取余额变动列表分页列表
 */
public abstract class AbstractChangeRecordLoader implements ChangeRecordPageLoader {

    @Override
    public void requestPageList(ChangeRecordPageListReq req) {
        // The NetworkSubscriber callback picks which hook runs, and the response object is
        // forwarded as is, with no null check here.
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().getChangeRecordPageList(req))
                .subscribe(new NetworkSubscriber<ChangeRecordPageListResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(ChangeRecordPageListResp resp) {
                        onPageLoaded(resp);
                    }

                    @Override
                    public void onFailure(NetworkFailure errorInfo) {
                        onPageFailed(errorInfo);
                    }
                });
    }

    /**
     * 获取余额变动列表分页列表成功
     *
     * @param resp 成功响应数据
     */
    public abstract void onPageLoaded(ChangeRecordPageListResp resp);

    /**
     * 获取余额变动列表分页列表失败
     *
     * @param errorInfo 错误信息
     */
    public abstract void onPageFailed(NetworkFailure errorInfo);
}
