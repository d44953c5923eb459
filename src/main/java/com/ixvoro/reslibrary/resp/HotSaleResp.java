/*
 * Hot sale page data: the top banners and the module list.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * <p>
 * 爆款
 *
 */
public class HotSaleResp{

    public List<HotSaleBannerResp> topBannerList;
    public List<HotSaleModuleResp> moduleList;

}
