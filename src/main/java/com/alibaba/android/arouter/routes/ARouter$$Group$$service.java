/*
 * Registers the two routes of the service group with ARouter, adding one Activity entry per path
 * to the map that the router passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixvoro.business_service.RechargeServiceActivity;
import com.ixvoro.business_service.lingli.LingliActivity;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Same argument layout as the my group, with group service matching each key's first segment.
    atlas.put("/service/lingli", RouteMeta.build(RouteType.ACTIVITY, LingliActivity.class, "/service/lingli", "service", null, -1, -2147483648));
    atlas.put("/service/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeServiceActivity.class, "/service/recharge", "service", null, -1, -2147483648));
  }
}
