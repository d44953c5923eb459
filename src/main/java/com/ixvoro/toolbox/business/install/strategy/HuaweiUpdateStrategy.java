/*
 * Update policy for the huawei channel: it logs that automatic download is not offered and returns
 * false, so the user must start the download.
 */
package com.ixvoro.toolbox.business.install.strategy;

import app.log.AppLogger;

/**
 * 华为版本更新策略
 */
public class HuaweiUpdateStrategy implements UpdateStrategy {
    @Override
    public boolean shouldAutoDownload() {
        AppLogger.logInfoWithTag("版本检测升级","华为渠道，暂不开放自动下载，需用户点击下载");
        return false;
    }
}
