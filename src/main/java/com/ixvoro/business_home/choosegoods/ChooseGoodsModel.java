/*
 * Presenter over an untyped view; its loadData hook has an empty body.
 */
package com.ixvoro.business_home.choosegoods;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;

public class ChooseGoodsModel extends BasePresenter<Object> {
    public void loadData() {

    }
}
