/*
 * Contract that lets LingliPresenter hand the guide image URL to its screen.
 */
package com.ixvoro.business_service.lingli;

public interface LingliView {
    void showGuideImage(String imageUrl);
}
