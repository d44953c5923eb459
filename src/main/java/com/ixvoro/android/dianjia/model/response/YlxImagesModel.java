/*
 * Three image strings for the page, reward details and user guide screens.
 */
package com.ixvoro.android.dianjia.model.response;

public class YlxImagesModel {

    /**
     * 余量体页面配置
     */
    public String propagandisticPageImage4App;

    /**
     * 奖励明细配置
     */
    public String rewardDetailsImage4App;

    /**
     * 使用说明配置
     */
    public String userGuideImage4App;

}
