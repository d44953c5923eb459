/*
 * Process-wide singleton that holds the current splash advertisement in memory and mirrors it as
 * JSON in AppSettings. fetchAdvertisement refreshes it from the network, and restoreFromCache
 * rebuilds it from the stored JSON. loadAdImage picks the image for the screen density, and
 * reportAdClick turns the advertisement into a link for LinkNavigator. A fetched advertisement is
 * kept only if it has an image for the current density class; otherwise both copies are cleared.
 */
package com.ixvoro.business_login.advertisement;

import analytics.event.PageName;
import app.drawable2.LinkNavigator;
import app.network.callback.NetworkSubscriber;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvoro.reslibrary.BaseApplication;
import com.ixvoro.reslibrary.resp.Advertisement;
import com.ixvoro.reslibrary.resp.AdvertisementImg;
import com.ixvoro.reslibrary.resp.AdvertisementListResp;
import com.ixvoro.reslibrary.resp.LinkModel;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;

import java.util.Iterator;

public class AdvertisementManager {
	private Advertisement advertisement;

	/**
	 * Holder class: the instance is created on the first getInstance call, and JVM class
	 * initialisation prevents a second creation.
	 */
	private static class SingletonHolder {
		static final AdvertisementManager INSTANCE = new AdvertisementManager();
	}

	public static AdvertisementManager getInstance() {
		return AdvertisementManager.SingletonHolder.INSTANCE;
	}

	private AdvertisementManager() {
	}

	public Advertisement getAdvertisement() {
		return advertisement;
	}

	public synchronized void clearAdvertisement() {
		advertisement = null;
		// The persisted copy is cleared too, so restoreFromCache finds nothing afterwards.
		AppSettings.getInstance().setAdvertisement("");
	}

	public synchronized void loadAdImage(ImageView imageView) {
		String imgUrl = "";

		int densityDpi = BaseApplication.getInstance().getResources().getDisplayMetrics().densityDpi;

		if (advertisement != null) {
			for (Iterator<AdvertisementImg> iterator = advertisement.imageList.iterator(); iterator.hasNext(); ) {
				AdvertisementImg advertisementImg = iterator.next();
				// The first image wins whose locationType is 1 on screens above 320 dpi, or 5 at
				// or below it. At 480 dpi a list typed [5, 1] picks the second entry. With no
				// advertisement or no match, the URL stays empty and is still passed to the
				// loader.
				if ((advertisementImg.locationType == 1 && densityDpi > 320) ||
						(advertisementImg.locationType == 5
								&& densityDpi <= 320)) {
					imgUrl = advertisementImg.imageUrl;
					break;
				}
			}
		}
		BestImageLoader.create(new NoAnimationImageLoader(imageView.getContext()))
				.load(imgUrl, imageView);
	}

	public synchronized boolean restoreFromCache() {
		String advertisementStr = AppSettings.getInstance().getAdvertisement();

		// An empty cache leaves the field as it was, so the result also reflects an advertisement
		// already in memory.
		if (!TextUtils.isEmpty(advertisementStr)) {
			advertisement = GsonUtils.fromJson(advertisementStr, Advertisement.class);
		}

		return advertisement != null;
	}

	// 广告点击处理
	public synchronized  void reportAdClick() {
		// Without an advertisement no link is built and nothing navigates.
		if(advertisement == null) {
			return;
		}

		LinkModel linkModel = new LinkModel();
		linkModel.actionName = "adviertisement click";
		linkModel.linkType = advertisement.linkType;
		linkModel.onlineTimeEnd = advertisement.onlineEndTime;
		linkModel.onlineTimeBegin = advertisement.onlineBeginTime;
		linkModel.h5url = advertisement.url;
		linkModel.keywords = advertisement.keywords;
		linkModel.newSubjectActivityName = advertisement.newSubjectActivityName;
		linkModel.newSubjectActivityUrl = advertisement.newSubjectActivityUrl;
		linkModel.propagandisticPageId = advertisement.propagandisticPageId;
		linkModel.propagandTitle = advertisement.title;
		linkModel.titleName = advertisement.title;
		linkModel.sourcePage = PageName.ADVIERTISEMENT.label;

		LinkNavigator.getInstance().handleLink(linkModel);
	}

	public synchronized void fetchAdvertisement() {
		RxRequest.create(ServiceManager.getDefaultInstance()
				.getDefaultService()
				.getUuid())
				.subscribeIoMain(new NetworkSubscriber<AdvertisementListResp, NetworkFailure>() {

					@Override
					public void onSuccess(AdvertisementListResp response) {

						// A null or empty response clears both the in-memory and the persisted
						// advertisement.
						if (response == null || AppUtils.isListEmpty(response.advertises)) {
							clearAdvertisement();
							return;
						}

						boolean match = false;

						int densityDpi = BaseApplication.getInstance().getResources().getDisplayMetrics().densityDpi;

						// Only the first advertisement in the list is checked, using the same
						// density rule as loadAdImage.
						if (response.advertises.get(0) != null) {
							for (Iterator<AdvertisementImg> iterator = response.advertises.get(0).imageList.iterator(); iterator.hasNext(); ) {
								AdvertisementImg advertisementImg = iterator.next();
								if((advertisementImg.locationType == 1 && densityDpi > 320) ||
										(advertisementImg.locationType == 5
												&& densityDpi <= 320)) {
									match = true;
									break;
								}
							}
						}

						if(match) {
							// The JSON is stored so that restoreFromCache can rebuild this
							// advertisement on a later start.
							AppSettings.getInstance().setAdvertisement(GsonUtils.toJson(response.advertises.get(0)));
							advertisement = response.advertises.get(0);
						}else {
							clearAdvertisement();
						}
					}

					@Override
					public void onFailure(NetworkFailure networkFailure) {
						//  token 过期
						if (networkFailure != null && String.valueOf(401).equals(networkFailure.status)) {
							AppSettings.getInstance().setTokenExpireLock(false);
						}
					}

					{
						// Instance initializer: it runs when the subscriber is built, before the
						// subscriber is passed to subscribeIoMain.
						setShouldGoLogin(false);
					}
				});
	}
}
