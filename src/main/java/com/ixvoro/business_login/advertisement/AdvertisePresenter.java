/*
 * Drives the splash advertisement: a background countdown posts the remaining seconds to the view
 * and then leaves for the main screen unless the user already left. Two flags are shared with that
 * thread: skipped ends the countdown and its final skip, and stopped defers navigation until the
 * screen resumes. Back presses follow a press-twice-to-exit rule.
 */
package com.ixvoro.business_login.advertisement;

import app.util.AppUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdvertisePresenter extends BasePresenter<AdvertiseView> {

	private Bundle extras;

	private boolean skipped;

	private ExecutorService executor;

	private boolean stopped;

	private void startCountDown() {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// A one-element array lets the posted Runnables read the value; the label shows 3,
				// 2, 1, 0 one second apart, then the value reaches -1 and the loop ends.
				final int[] countsDownSec = {3};

				while (true) {
					if (countsDownSec[0] > -1 && !skipped) {
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								// The view may already be detached when the posted task runs.
								if (!isViewBind()) {
									return;
								}
								getView()
										.showCountdown(String.format(Locale.CHINA, "跳过%ds", countsDownSec[0]));
							}
						});

						try {
							Thread.sleep(1000);
							countsDownSec[0]--;
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else {
						break;
					}
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if(!skipped) {
							skip();
						}
					}
				});
			}
		});
	}

	public void skip() {
		if(!stopped) {
			// While stopped, only skipped is set; resumeToMain finishes the screen and navigates
			// later.
			ActivityStack.getInstance().finishTop();
		}

		skipped = true;

		if(!stopped) {
			ActivityStack.getInstance().navigateToRoute("/app/main", extras, true);
		}
	}

	public void resumeToMain() {
		if(skipped && stopped) {
			ActivityStack.getInstance().finishTop();
			ActivityStack.getInstance().navigateToRoute("/app/main", extras, true);
		}
		stopped = false;
	}

	protected long lastBackPressTime = 0;

	public void destroy() {
		long now = System.currentTimeMillis();

		// lastBackPressTime starts at 0, so the first press always shows the toast; a second press
		// 1500 ms later exits, while one 2500 ms later shows the toast again.
		if (now - lastBackPressTime > 2 * 1000) {
			lastBackPressTime = now;
			AppUtils.showBottomToast("再点击一次退出应用");
		} else {
			ActivityStack.getInstance().finishAll();
			System.exit(0);
		}
	}

	public void init() {
		if (!isViewBind()) {
			return;
		}
		AdvertisementManager.getInstance().loadAdImage(getView().getImage());
		executor = Executors.newCachedThreadPool();
		startCountDown();
	}

	public void setExtras(Bundle extras) {
		this.extras = extras;
	}

	public void goToMain() {
		ActivityStack.getInstance().finishTop();
		// Setting skipped ends the countdown loop and keeps its final skip from navigating a
		// second time.
		skipped = true;
		Bundle bundle = new Bundle();
		bundle.putString("advertisement", "advertisement");
		ActivityStack.getInstance().navigateToRoute("/app/main", bundle, true);
	}

	public void markStopped() {
		stopped = true;
	}
}
