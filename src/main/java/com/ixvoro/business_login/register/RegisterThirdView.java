/*
 * Lets the presenter build the screen and start a prepared call intent.
 */
package com.ixvoro.business_login.register;

import android.content.Intent;

public interface RegisterThirdView {
    void initView();

    void call(Intent intent);
}
