/*
 * Shows the user's available coupons in a RecyclerView inside a pull-to-refresh layout. A caller
 * may pass an initial BenefitModel through setBenefitData before the view is created. onCreateView
 * then binds the views, builds the adapter and shows that model if one is present. Pulling the
 * header asks for the list again through GetCouponPageListService. The listener replaces the shown
 * list, hides the layout when the list is empty or the request fails, and tells
 * MyBenefitInfoActivity whether new coupons exist. When they do, a second request asks the server
 * to clear the flag, and its success clears the flag locally.
 */
package com.ixvoro.android.dianjia.view.my.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.model.response.BenefitModel;
import com.ixvoro.android.dianjia.service.ChangeHasNewCouponService;
import com.ixvoro.android.dianjia.service.GetCouponPageListService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.EnumBuriedPoint;
import com.ixvoro.android.dianjia.view.first.CouponCenterActivity;
import com.ixvoro.android.dianjia.view.manager.ActivityManager;
import com.ixvoro.android.dianjia.view.my.MyBenefitAdapter;
import com.ixvoro.android.dianjia.widget.PullToRefreshLayout;
import com.ixvoro.android.dianjia.widget.WaitingView;

import java.util.HashMap;
import java.util.List;

public class AvailableBenefitFragment extends Fragment {
	@Bind(R.id.lv_available_benefits)RecyclerView rvAvailables;
	@Bind(R.id.pull_to_refresh)PullToRefreshLayout pullToRefresh;

	/**
	 * Holds the last model shown. setBenefitData or a successful refresh sets it, and
	 * changeListener reads it.
	 */
	private BenefitModel mModel;
	private MyBenefitAdapter adapter;
	private WaitingView waitingView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_available_benefit,container,false);
		// Binding has to come before initView, which dereferences rvAvailables and pullToRefresh.
		ButterKnife.bind(this,view);
		initView();
		// initData renders only when setBenefitData ran before onCreateView. Otherwise the list
		// has no adapter until a pull refresh succeeds.
		initData();
		return view;
	}

	private void initView(){
		waitingView=new WaitingView(getActivity());
		rvAvailables.setOverScrollMode(View.OVER_SCROLL_NEVER);
		adapter=new MyBenefitAdapter(getActivity());
		LinearLayoutManager mLayoutManager=new LinearLayoutManager(getActivity());
		rvAvailables.setLayoutManager(mLayoutManager);

		// Footer loading is switched off. The footer callback still completes at once, so the
		// layout leaves its loading state.
		pullToRefresh.setFooterRefresh(false);
		pullToRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onHeaderRefresh(View view) {
				getNetData();
			}

			@Override
			public void onFooterRefresh(View view) {
				pullToRefresh.onFooterRefreshComplete();
			}
		});
	}

	private void initData(){
		if(mModel!=null){
			List<Object> mlist=mModel.getBenefitModelObjectList();
			// An empty list hides the whole pull layout along with the list inside it.
			if(mlist.size()==0){
				pullToRefresh.setVisibility(View.GONE);
			}
			adapter.setList(mlist);
			rvAvailables.setAdapter(adapter);
		}
	}

	public void setBenefitData(BenefitModel couponModel){
		this.mModel=couponModel;
	}

	private void getNetData(){
		GetCouponPageListService service=new GetCouponPageListService(listener);
		service.sendRequest();
		// Both listener callbacks hide the waiting view again.
		waitingView.display();
	}

	//获取优惠券列表回调
	private GetCouponPageListService.GetCouponPageListListener listener=new GetCouponPageListService.GetCouponPageListListener() {
		@Override
		public void onSuccess(BenefitModel couponModel) {
			waitingView.hide();
			pullToRefresh.onHeaderRefreshComplete();
			// A null model is handled like an empty list: the layout is hidden and the previous
			// model stays.
			if(couponModel==null){
				pullToRefresh.setVisibility(View.GONE);
			}else {
				mModel=couponModel;
				List<Object> mlist=couponModel.getBenefitModelObjectList();
				if(mlist.size()==0){
					pullToRefresh.setVisibility(View.GONE);
				}
				adapter.setList(mlist);
				rvAvailables.setAdapter(adapter);
				// The map carries one boolean under hasNewCoupon, and it is sent in both branches.
				HashMap<String, Object> params=new HashMap<>();

				//把是否有新优惠券通知MyBenefitInfoActivity
				if(mModel.hasNewCoupon){
					params.put("hasNewCoupon",true);
					ActivityManager.getInstance().sendMessage(MyBenefitInfoActivity.class,params);
					//通知后台改变新优惠券状态
					ChangeHasNewCouponService changeService=new ChangeHasNewCouponService(changeListener);
					changeService.sendRequest(1,1);
				}else {
					params.put("hasNewCoupon",false);
					ActivityManager.getInstance().sendMessage(MyBenefitInfoActivity.class,params);
				}

				// Visibility is applied again from the list size, so a non-empty result makes the
				// layout visible after an earlier empty or failed load.
				pullToRefresh.setVisibility(mlist.size()==0?View.GONE:View.VISIBLE);
			}
		}
		@Override
		public void onFail(String msg) {
			waitingView.hide();
			// On failure the layout is hidden, and the previous list stays in the adapter.
			pullToRefresh.setVisibility(View.GONE);
		}
	};

	//通知后台改变优惠券状态的回调
	private ChangeHasNewCouponService.ChangeHasNewCouponListener changeListener=new ChangeHasNewCouponService.ChangeHasNewCouponListener() {
		@Override
		public void onSuccess() {
			// Keeps the local model in step with the server after the reset.
			mModel.hasNewCoupon=false;
		}
		@Override
		public void onFail(String msg) {
			// A failed reset only shows the message, and the local flag stays set.
			CommonTools.showToast(msg);
		}
	};

	@OnClick(R.id.go_to_coupon_center)
	public void goToCouponCenter(){
		Bundle bundle=new Bundle();
		// sourcePage tells the coupon center which page the user came from, using the source value
		// of COUPONS_TO_USE_PAGE.
		bundle.putString("sourcePage", EnumBuriedPoint.COUPONS_TO_USE_PAGE.source);

		ActivityManager.getInstance().junmpTo(CouponCenterActivity.class,true,bundle);
	}

}
