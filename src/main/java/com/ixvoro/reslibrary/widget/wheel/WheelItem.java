package com.ixvoro.reslibrary.widget.wheel;

/**
 * WheelItem 接口用来封装具体的数据内容的显示
 */
public interface WheelItem {
    /**
     * 返回值用于显示在WheelView中
     */
    String getName();

    /**
     * 返回值用于获取WheelView中选中的数据
     */
    String getValue();
}
