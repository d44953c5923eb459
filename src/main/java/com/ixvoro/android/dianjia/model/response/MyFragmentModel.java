/*
 * Collects the parts of a personal-center screen and flattens them into an ordered list of
 * MyInfoContainer rows, each tagged with an int type. The parts are user and member info, coupon,
 * points and wallet figures, the last order and the service entries. The setters can run in any
 * order and create the UserInfoModel and UserPropertyModel holders on first use.
 * getMyFragmentDataList reads the fields at call time, so call it after the setters; any part
 * never set appears as a null obj.
 */
package com.ixvoro.android.dianjia.model.response;

import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.view.my.NewMyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentModel {


	private UserInfoModel userInfo;
	private UserPropertyModel userProp;
	private OrderVOModel     lastOrder;
	private List<ServiceItemModel> services;

	/**
	 * Builds one ServiceItemModel per name, pairing index i of serviceName, resourceId and
	 * NewMyFragmentAdapter.serviceType. If either array is null, or resourceId is shorter than
	 * serviceName, services stays null and no service rows are produced. serviceType is not
	 * length-checked, so it needs at least serviceName.length entries or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public MyFragmentModel(String[] serviceName, int[] resourceId) {
		if (serviceName != null && resourceId != null && resourceId.length >= serviceName.length) {
			services = new ArrayList<>();
			for (int i = 0; i < serviceName.length; i++) {
				ServiceItemModel serviceItemModel = new ServiceItemModel();
				serviceItemModel.serviceName = serviceName[i];
				serviceItemModel.type = NewMyFragmentAdapter.serviceType[i];
				serviceItemModel.resourceId = resourceId[i];
				services.add(serviceItemModel);
			}
		}
	}

	/**
	 * Both user setters share one UserInfoModel created on first use, so setting the member
	 * afterwards keeps the user set here.
	 */
	public void setUserBaseInfo(UserModel user) {
		if (userInfo == null) {
			userInfo = new UserInfoModel();
		}
		userInfo.user = user;
	}

	public void setUserMemberInfo(MemberInfoModel memberInfoModel) {
		if (userInfo == null) {
			userInfo = new UserInfoModel();
		}
		userInfo.member = memberInfoModel;
	}

	/**
	 * Coupon count, points and wallet share one lazily created UserPropertyModel, and each setter
	 * overwrites only its own string field.
	 */
	public void setCouponNum(String couponNum) {
		if (userProp == null) {
			userProp = new UserPropertyModel();
		}
		userProp.canUseCouponNum = couponNum;
	}

	public void setPoints (String points) {
		if (userProp == null) {
			userProp = new UserPropertyModel();
		}
		userProp.points = points;
	}

	public void setWallet(String wallet) {
		if (userProp == null) {
			userProp = new UserPropertyModel();
		}
		userProp.account = wallet;
	}

	public void setLastOrder(OrderVOModel order) {
		lastOrder = order;
	}

	/**
	 * Replaces the list built by the constructor; null or empty drops every service row.
	 */
	public void setServices(List<ServiceItemModel> models) {
		services = models;
	}

	/**
	 * Row order is fixed: type 1 user info, 2 assets, 3 order header with no obj, and 5 last
	 * order. Only when services is non-empty does a type 6 title follow, then one type 7 row per
	 * service with type 8 separators. Rows 1, 2 and 5 are added even when their obj is null.
	 */
	public List<MyInfoContainer> getMyFragmentDataList() {
		List<MyInfoContainer> resultList = new ArrayList<>();

		//个人信息
		MyInfoContainer userInfoContainer = new MyInfoContainer();
		userInfoContainer.type = 1;
		userInfoContainer.obj = userInfo;
		resultList.add(userInfoContainer);

		//个人资产
		MyInfoContainer userPropContainer = new MyInfoContainer();
		userPropContainer.type = 2;
		userPropContainer.obj = userProp;
		resultList.add(userPropContainer);

		//订单列表
		MyInfoContainer orderDecoContainer = new MyInfoContainer();
		orderDecoContainer.type = 3;
		resultList.add(orderDecoContainer);

		//上一单
		MyInfoContainer orderTipContainer = new MyInfoContainer();
		orderTipContainer.type = 5;
		orderTipContainer.obj = lastOrder;
		resultList.add(orderTipContainer);

		if (!CommonTools.isListEmpty(services)) {
			MyInfoContainer serviceTitleContainer = new MyInfoContainer();
			serviceTitleContainer.type = 6;
			resultList.add(serviceTitleContainer);

			for (int i = 0; i < services.size(); i++) {
				MyInfoContainer serviceContainer = new MyInfoContainer();
				serviceContainer.type = 7;
				serviceContainer.obj = services.get(i);
				resultList.add(serviceContainer);

				// 每4个服务项之间插入一条分隔线
				if ((i + 1) % 4 == 0 && i + 1 < services.size()) {
					MyInfoContainer serviceLineContainer = new MyInfoContainer();
					serviceLineContainer.type = 8;
					resultList.add(serviceLineContainer);
				}
			}
		}
		return resultList;
	}

}
