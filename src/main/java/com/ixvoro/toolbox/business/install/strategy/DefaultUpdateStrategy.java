/*
 * Default update policy: it logs an info message and always lets a new version download
 * automatically.
 */
package com.ixvoro.toolbox.business.install.strategy;

import app.log.AppLogger;

/**
 * 默认版本更新策略
 */
public class DefaultUpdateStrategy implements UpdateStrategy {
    @Override
    public boolean shouldAutoDownload() {
        AppLogger.logInfoWithTag("版本检测升级","自动下载正常");
        return true;
    }
}
