/*
 * Callbacks the express presenter uses to update the screen. The presenter calls initView first,
 * before loading any data.
 */
package com.ixvoro.business_my.order.detail.express;

import com.ixvoro.reslibrary.resp.ExpressPackageNodeResp;
import com.ixvoro.reslibrary.resp.ExpressPackageResp;

import java.util.List;

public interface OrderExpressView {
    void showExpressInfo(String expCompName, String expressNo);

    void showPackages(List<ExpressPackageResp> packages);

    void showNodes(List<ExpressPackageNodeResp> nodes);

    void initView();

    void selectPackage(String expressNo);
}
