package com.ixvoro.android.dianjia.getui;

import com.igexin.sdk.PushService;

/**
 * 个推服务
 */

public class BestPushService extends PushService {
}
