/*
 * Callbacks the detail presenter uses to push rows, detail state, cart results and tip dialogs to
 * the screen.
 */
package com.ixvoro.business_my.exhibition.detail;

import android.text.SpannableString;

import com.ixvoro.reslibrary.resp.ExhibitionDetailResp;
import com.ixvoro.reslibrary.resp.ProductResp;

import java.util.List;

public interface ExhibitionDetailView {
    void setList(List<Object> list);

    void showDlgTip(SpannableString tips);

    void stopCartAnim(ProductResp skuResp);

    void toCart();

    void showDetail(ExhibitionDetailResp exhibitionDetailResp);
}
