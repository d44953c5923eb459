/*
 * Shows one picture full screen from a path passed in the launch bundle, and closes when the image
 * or its container is tapped. onBundleReceive loads the picture and decides whether the delete
 * button is visible. The delete button reports the path and then closes the page through the
 * presenter, which finishes the top activity.
 */
package com.ixvoro.business_my.account.see_picture;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvoro.business_my.BusinessMyViewIds;
import com.ixvoro.business_my.LayoutIds;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.toolbox.multimedia.image.BestImageLoader;
import com.ixvoro.toolbox.multimedia.image.NoAnimationImageLoader;

@Route(path = "/my/account/see_picture")
public class SeePictureActivity extends AbstractView<Object, SeePicturePresenter> {
	@BindView(BusinessMyViewIds.activity_see_picture_iv_image) ImageView mIvImage;
	@BindView(BusinessMyViewIds.activity_see_picture_ll_parent) LinearLayout mLlParent;
	@BindView(BusinessMyViewIds.activity_see_picture_tv_delete) TextView mTvDelete;
	/**
	 * Holds the "path" extra, which is sent back as "deletePath" when the picture is deleted.
	 */
	private String picturePath;
	/**
	 * Set from the caller's "tag" extra and stays 0 when that extra is absent.
	 */
	private int tag;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_see_picture);
		ButterKnife.bind(this);
		initViews();
	}

	public void initViews() {
		mIvImage.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mPresenter.onDestroyPage();
			}
		});

		mLlParent.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				mPresenter.onDestroyPage();
			}
		});

		// Delete always closes the page afterwards; with any tag other than 2, the bundle is built
		// but sent nowhere.
		mTvDelete.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("deletePath", picturePath);
				// only the invoice edit page is told about the deleted picture
				switch (tag) {
					case 2:
						ActivityStack
								.getInstance()
								.deliverMessageToRoute("/my/account/invoice_edit",
													   bundle);
						break;
				}
				mPresenter.onDestroyPage();
			}
		});
	}

	/**
	 * Runs with the launch extras; the picture is loaded here rather than in onCreate.
	 */
	@Override protected void onBundleReceive(Bundle bundle) {
		// A null bundle loads nothing and leaves the delete button with its layout visibility.
		if (bundle == null) {
			return;
		}
		picturePath = bundle.getString("path");
		BestImageLoader.create(new NoAnimationImageLoader(this))
					.load(picturePath, mIvImage);
		if (bundle.containsKey("tag")) {
			tag = bundle.getInt("tag");
		}
		// The button is made visible first, then either rule can hide it. The mere presence of
		// "goneDeleteBtn" hides it whatever its value, and "canDelete" false hides it too, so
		// canDelete true cannot undo goneDeleteBtn.
		mTvDelete.setVisibility(View.VISIBLE);
		if (bundle.containsKey("goneDeleteBtn")) {
			mTvDelete.setVisibility(View.GONE);
		}
		if (bundle.containsKey("canDelete")) {
			boolean canDelete = bundle.getBoolean("canDelete");
			if (!canDelete) {
				mTvDelete.setVisibility(View.GONE);
			}
		}
	}

	@Override protected SeePicturePresenter createPresenter() {
		return new SeePicturePresenter();
	}

	@Override protected void onMsgReceive(Bundle bundle) {

	}
}
