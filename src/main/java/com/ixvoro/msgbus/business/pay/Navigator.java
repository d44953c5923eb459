/*
 * Receives a Bundle to navigate with, or an error code and message.
 */
package com.ixvoro.msgbus.business.pay;

import android.os.Bundle;

public interface Navigator {
    void navigate(Bundle bundle);
    void onError(int code, String message);
}
