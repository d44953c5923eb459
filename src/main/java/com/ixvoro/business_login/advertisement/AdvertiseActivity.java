/*
 * Shows a splash advertisement with a tappable countdown label and leaves all decisions to
 * AdvertisePresenter. Tapping the label skips to the main screen, and tapping the image records an
 * analytics event before opening it. Lifecycle callbacks tell the presenter whether the screen is
 * stopped, and destroying the screen starts a fresh advertisement fetch.
 */
package com.ixvoro.business_login.advertisement;

import analytics.event.ZhugeTracker;
import app.analytics.event.AdvertEvent;
import app.res.drawable.LayoutRes2;
import app.res.drawable.ResourceIds;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.msgbus.framework.mvp.AbstractView;

@Route(path = "/login/advertisement")
public class AdvertiseActivity extends AbstractView<AdvertiseView, AdvertisePresenter> implements AdvertiseView {

	@BindView(ResourceIds.activity_advertise_image)
	ImageView image;

	@BindView(ResourceIds.activity_advertise_tv_time)
	TextView tvTime;

	@Override
	protected void onBundleReceive(Bundle bundle) {

	}

	@Override
	protected void onMsgReceive(Bundle bundle) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes2.activity_advertise);
		ButterKnife.bind(this);
		// init starts the image load and the countdown; the extras set next are only read later,
		// when the presenter navigates.
		mPresenter.init();
		mPresenter.setExtras(getIntent().getExtras());

		tvTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPresenter.skip();
			}
		});

		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ZhugeTracker zhugeTracker = ZhugeTracker.create(AdvertiseActivity.this);

				// The event describes the advertisement AdvertisementManager holds at the moment
				// of the click.
				zhugeTracker.setEventParams(new AdvertEvent(AdvertisementManager.getInstance().getAdvertisement()));
				zhugeTracker.track();

				mPresenter.goToMain();
			}
		});
	}

	@Override
	protected AdvertisePresenter createPresenter() {
		return new AdvertisePresenter();
	}

	@Override
	public void showCountdown(String countsDownSec) {
		tvTime.setText(countsDownSec);
	}

	@Override
	public ImageView getImage() {
		return image;
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes this screen directly; the presenter's
		// press-twice rule decides.
		mPresenter.destroy();
	}

	@Override
	protected void onDestroy() {
		AdvertisementManager.getInstance().fetchAdvertisement();

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Paired with markStopped in onStop: a skip that happened while the screen was stopped is
		// carried out here.
		mPresenter.resumeToMain();
	}

	@Override
	protected void onStop() {
		super.onStop();

		mPresenter.markStopped();
	}
}
