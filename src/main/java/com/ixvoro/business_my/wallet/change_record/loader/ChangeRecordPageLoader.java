package com.ixvoro.business_my.wallet.change_record.loader;

import com.ixvoro.reslibrary.req.ChangeRecordPageListReq;

/**
 * @description: 获取余额变动记录分页列表
 */
public interface ChangeRecordPageLoader {

    /**
     * 获取余额变动记录分页列表
     *
     * @param req 后端请求参数
     */
    void requestPageList(ChangeRecordPageListReq req);
}
