/*
 * Receives the tapped banner's model and its position in the padded page list.
 */
package com.ixvoro.reslibrary.widget.banner;

import com.ixvoro.reslibrary.resp.BannerModel;

public interface OnBannerClickListener {
    void onBannerClick(BannerModel model, int position);
}
