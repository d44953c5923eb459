// Stand-in for the youth Banner view (com.youth.banner.listener.OnBannerListener): a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the tapped page's index in the images given to Banner.setImages. */
    void OnBannerClick(int position);
}
