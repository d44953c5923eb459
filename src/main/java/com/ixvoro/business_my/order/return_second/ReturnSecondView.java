/*
 * The page operations ReturnSecondPresenter calls: reading the reason text and image lists,
 * showing dialogs and tips, and refreshing the list.
 */
package com.ixvoro.business_my.order.return_second;

import android.text.SpannableString;

import java.util.List;

public interface ReturnSecondView {

    String getReasonDetail();
    void notifyDataSetChanged();

    void showDialog(SpannableString message, String title, String rightText);
    List<String> getLocalImgs();
    List<String> getOnlineImgs();

    void showDlgTip(String data);
}
