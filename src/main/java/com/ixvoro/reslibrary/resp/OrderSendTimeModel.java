/*
 * Adapts a send time and its label to the wheel item type, and is serializable.
 */
package com.ixvoro.reslibrary.resp;

import com.ixvoro.reslibrary.widget.wheel.WheelItem;

import java.io.Serializable;

public class OrderSendTimeModel implements WheelItem, Serializable {
    public long sendTime;
    public String sendTimeStr;

    /**
     * Returns the label text as the shown name.
     */
    @Override
    public String getName() {
        return sendTimeStr;
    }

    /**
     * Converts the long time to decimal text, e.g. 1500 gives "1500".
     */
    @Override
    public String getValue() {
        return String.valueOf(sendTime);
    }
}
