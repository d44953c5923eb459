/*
 * Picks an update policy from the app channel, which is read once when the factory is built. A
 * huawei channel in any letter case gets HuaweiUpdateStrategy; any other value, or a missing app
 * config, gets DefaultUpdateStrategy.
 */
package com.ixvoro.toolbox.business.install.strategy;

import com.ixvoro.reslibrary.BaseApplication;

/**
 * 应用更新策略工厂
 */
public class UpdateStrategyFactory {

    /**
     * Stays null when the app config is absent.
     */
    String channel;

    private UpdateStrategyFactory() {
        if (BaseApplication.getInstance().getAppConfig()!=null){
            channel = BaseApplication.getInstance().getAppConfig().getChannel();
        }
    }

    public static UpdateStrategyFactory create() {
        return new UpdateStrategyFactory();
    }

    public UpdateStrategy createStrategy() {
        // With the literal on the left, a null channel simply fails the test and falls through to
        // the default policy.
        if ("huawei".equalsIgnoreCase(channel)) {
            return new HuaweiUpdateStrategy();
        }else {
            return new DefaultUpdateStrategy();
        }
    }
}
