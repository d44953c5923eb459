/*
 * Lets the user pick a delivery address on a Baidu map. Once the location permissions are granted,
 * a LocationClient fix centers the map and is handed to the presenter to mark. Map or POI taps
 * move the single marker, and the nearby addresses they request come back to fill the adapter's
 * list. The presenter drives the screen through the LocationView callbacks. Shared boolean flags
 * coordinate permission grants, the settings dialog, the last-location fallback and error toasts
 * that should appear only once. mLocationClient is created in initView, so initView must have run
 * before checkPermission's body starts the client.
 */
package com.ixvoro.msgbus.business.locate;

import app.core.res.R;

import address.picker.AddressPickerDialog;

import app.settings.AppSettings;
import app.util.AppUtils;
import app.util.GsonUtils;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.ixvoro.msgbus.framework.mvp.AbstractView;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.resp.LocationResp;
import com.ixvoro.reslibrary.widget.AlertDialog;
import com.ixvoro.toolbox.permission.PermissionMonitor;
import com.ixvoro.toolbox.permission.PermissionRequester;
import com.ixvoro.toolbox.permission.SettingsOpener;
import com.ixvoro.toolbox.permission.aop.PermissionAspect;
import com.ixvoro.toolbox.permission.aop.PermissionRequired;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.List;

/**
 * 选择地址
 */
@Route(path = "/msgbus/business/location")
public class LocationActivity extends AbstractView<LocationView, LocationPresenter> implements LocationView {

    /**
     * Passed to SettingsOpener.openSettings and matched in onActivityResult, so that returning
     * from the system settings screen triggers a new permission check.
     */
    private static final int SETTING_REQUEST_CODE = 999;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_location_tv_city)
    TextView tvCity;
    @BindView(R.id.activity_location_iv_loc)
    ImageView ivLoc;
    @BindView(R.id.activity_location_ll_search)
    LinearLayout llSearch;
    @BindView(R.id.activity_location_rv)
    RecyclerView rvAddress;
    @BindView(R.id.activity_location_map)
    MapView map;

    /**
     * Set by handleGeoFailure and after the settings dialog is shown. The permission monitor
     * consumes it by skipping one decode. The checkPermission body consumes it by clearing the
     * presenter's location.
     */
    private boolean mIsGeocodeFailure;
    private LocationAdapter mAdapter;
    private LocationClient mLocationClient;
    private BDAbstractLocationListener mLocationListener;
    private BaiduMap mMapClient;
    /**
     * Lets a failed fix fall back to the presenter's last location at most once per
     * checkPermission run; it is re-armed by each run.
     */
    private boolean mNeedMarkLastLocation;
    /**
     * Limits the location-failure toast to one per checkPermission run, even though the client
     * keeps reporting every 3000 ms until stopped.
     */
    private boolean mNeedShowLocationError;
    /**
     * When true, the next permission grant shows the settings dialog instead of decoding the
     * address, and the flag is reset. It is set on create and by reMarkTag.
     */
    private boolean mNeedPopSettingDialog;
    /**
     * Created only when the user confirms the settings dialog. onResume reads its pending-return
     * state to decide whether to check permission again.
     */
    private SettingsOpener permissionSet;

    @Override
    protected LocationPresenter createPresenter() {
        return new LocationPresenter();
    }

    @Override
    protected void onBundleReceive(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // The "address" value is handed to the presenter unchanged as the starting location. A
        // bundle without that key leaves the presenter's location as it was.
        if (bundle.containsKey("address")) {
            mPresenter.setLocation(bundle.getString("address"));
        }
    }

    @Override
    protected void onMsgReceive(Bundle msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);

        // Registered before the first checkPermission call so that grant callbacks from that
        // request reach this activity's flags.
        PermissionRequester.setMonitor(new PermissionMonitor() {
            @Override
            public void onPermissionGranted(String permission, int requestCode) {
                // A grant takes one of three paths. After a geocode failure it only clears the
                // flag. On the first grant after create or reMarkTag, it shows the settings dialog
                // and sets mIsGeocodeFailure, so the following grant is swallowed too. Otherwise
                // it asks the presenter to decode the address.
                if (mIsGeocodeFailure) {
                    mIsGeocodeFailure = false;
                } else {
                    if (mNeedPopSettingDialog) {
                        mNeedPopSettingDialog = false;
                        popAuthorizePermissionDialog();
                        mIsGeocodeFailure = true;
                    } else {
                        mPresenter.decodeAddress();
                    }
                }
            }

            @Override
            public void onPermissionDenied(String permission, int requestCode) {
                // nothing to do
            }
        });

        // Armed before the first check so the first grant opens the settings dialog rather than
        // decoding straight away.
        mNeedPopSettingDialog = true;
        mPresenter.init();
        checkPermission();
    }

    // the permission aspect requests the location permissions before the body runs
    @PermissionRequired(permission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
            rationales = {1000, 1002},
            rejects = {1001, 1003})
    private void checkPermission() {
        // Wraps the method body in a closure and passes it, with a join point for this call, to
        // PermissionAspect. The aspect decides whether checkPermission_aroundBody0 runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect.aspectOf().checkPermission(
                new CheckPermissionAround(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Describes checkPermission's signature. It is built once in the static initializer below and
     * reused for every join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("LocationActivity.java", LocationActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission", "com.ixvoro.msgbus.business.locate.LocationActivity", "", "", "",
                        "void"), 0);
    }

    /**
     * Holds the real body of checkPermission. It drops any stored location left by a geocode
     * failure, re-arms the one-shot fallback and toast flags, then starts the client. Results then
     * arrive in onReceiveLocation.
     */
    static final void checkPermission_aroundBody0(LocationActivity activity, JoinPoint joinPoint) {
        if (activity.mIsGeocodeFailure) {
            activity.mIsGeocodeFailure = false;
            activity.mPresenter.clearLocation();
        }

        activity.mNeedShowLocationError = true;
        activity.mNeedMarkLastLocation = true;
        activity.mLocationClient.start();
    }

    /**
     * Requests high-accuracy bd09ll fixes with address, location description and POI list. The
     * 3000 ms scan span keeps fixes coming until onReceiveLocation stops the client after the
     * first usable one.
     */
    private LocationClientOption configLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setOpenGps(true);
        option.setIsNeedAltitude(false);

        return option;
    }

    @Override
    protected void onDestroy() {
        // Only the presenter is released here. Client and map teardown happen in destroyMap, which
        // the presenter can call through the view interface.
        mPresenter.destroy();
        super.onDestroy();
    }

    /**
     * The dialog has two outcomes. Confirm keeps the SettingsOpener so onResume can see the
     * return, then opens settings with SETTING_REQUEST_CODE. Cancel asks the presenter to
     * initialise an address without location.
     */
    private void popAuthorizePermissionDialog() {
        final AlertDialog dialog = new AlertDialog(this, "请允许晴川使用定位服务", "取消", "去设置",
                new AlertDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        permissionSet = SettingsOpener.create(LocationActivity.this);
                        permissionSet.openSettings(SETTING_REQUEST_CODE);
                    }

                    @Override
                    public void onCancel() {
                        mPresenter.initAddress();
                    }
                });

        dialog.setCancel(false);
        dialog.show();
    }

    @Override
    public void initView() {
        toolbar.setTitle("选择收货地址");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes whatever activity ActivityStack holds on top, not
                // necessarily this one by reference.
                ActivityStack.getInstance().finishTop();
            }
        });

        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.changeProvinceCity();
            }
        });

        ivLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.reLocate();
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.toLocationSearch();
            }
        });

        //recyclerview
        mAdapter = new LocationAdapter();
        rvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAddress.setAdapter(mAdapter);

        //map
        map.showZoomControls(false);
        mMapClient = map.getMap();
        mMapClient.setMyLocationEnabled(true);
        // Taps on empty map and on POIs both move the marker without zooming. The POI handler
        // returns true to report the click as handled.
        mMapClient.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                addMarkerToMapWithoutZoom(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                addMarkerToMapWithoutZoom(mapPoi.getPosition());
                return true;
            }
        });

        mLocationClient = new LocationClient(this);
        mLocationListener = new BDAbstractLocationListener() {
            @Override
            public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
                super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            }

            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only network, GPS and offline fixes count as success. A null location, any other
                // type, or a map already destroyed by destroyMap goes to the fallback branch.
                if (location != null && map != null &&
                        (location.getLocType() == BDLocation.TypeNetWorkLocation ||
                                location.getLocType() == BDLocation.TypeGpsLocation ||
                                location.getLocType() == BDLocation.TypeOffLineLocation)) {
                    // The fix is stored in AppSettings before the map is updated.
                    AppSettings.getInstance().setDeviceLocation(location.getLatitude(), location.getLongitude());

                    MyLocationData locationData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .direction(location.getDirection())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();
                    mMapClient.setMyLocationData(locationData);

                    BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.current_user_location);
                    MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, locationIcon, 0, 0);
                    mMapClient.setMyLocationConfiguration(configuration);

                    LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // Zoom 18 matches the level used by addMarkerToMap.
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(currentLatLng, 18f);
                    mMapClient.animateMapStatus(update);

                    // The client is stopped after the first good fix so later 3000 ms scans do not
                    // re-mark. Only then does the presenter mark the point.
                    mLocationClient.stop();
                    mPresenter.mark(currentLatLng);
                } else {
                    // markLastLocation is called only while the flag is armed, because &&
                    // short-circuits. For example, on a first TypeNetWorkException, if the
                    // presenter marks its last location, both flags clear and the network toast
                    // appears. A repeat error 3 s later does nothing. Both branches show the same
                    // toasts, each once per run.
                    if (mNeedMarkLastLocation && mPresenter.markLastLocation()) {
                        mNeedMarkLastLocation = false;

                        if (location != null && location.getLocType() == BDLocation.TypeNetWorkException && mNeedShowLocationError) {
                            mNeedShowLocationError = false;
                            AppUtils.showBottomToast("定位失败，请检查手机网络是否正常");
                        } else if (location != null && location.getLocType() == BDLocation.TypeCriteriaException && mNeedShowLocationError) {
                            mNeedShowLocationError = false;
                            AppUtils.showBottomToast("定位失败，请确保手机关闭飞行模式或打开定位功能（位置信息）");
                        }
                    } else {
                        if (location != null && location.getLocType() == BDLocation.TypeNetWorkException && mNeedShowLocationError) {
                            mNeedShowLocationError = false;
                            AppUtils.showBottomToast("定位失败，请检查手机网络是否正常");
                        } else if (location != null && location.getLocType() == BDLocation.TypeCriteriaException && mNeedShowLocationError) {
                            mNeedShowLocationError = false;
                            AppUtils.showBottomToast("定位失败，请确保手机关闭飞行模式或打开定位功能（位置信息）");
                        }
                    }
                }
            }
        };

        // The listener and options are attached here. The client starts only when
        // checkPermission's body runs.
        mLocationClient.registerLocationListener(mLocationListener);
        mLocationClient.setLocOption(configLocation());
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();

        // Returning from the settings screen opened by the dialog clears the pending state and
        // checks permission again. onActivityResult also checks on SETTING_REQUEST_CODE.
        if (permissionSet != null && permissionSet.isPendingReturn()) {
            permissionSet.clearPendingReturn();
            checkPermission();
        }
    }

    @Override
    public void popProvinceCityDialog(String curCity, String curDistrict) {
        // The current city and district are passed as the picker's province and city, with two
        // visible columns.
        final AddressPickerDialog.Builder builder = new AddressPickerDialog.Builder(this);
        builder.setProvince(curCity);
        builder.setCity(curDistrict);
        builder.setVisibleColumn(2);
        builder.setListener(new AddressPickerDialog.OnSelectedListener() {
            @Override
            public void onAddressSelected(String province, String city, String district) {
                mPresenter.setProvince(province);
                mPresenter.setCity(city);

                tvCity.setText(city);

                // Builds the location JSON. For example, province "A" and city "B" give city "B"
                // and address "AB", with no separator. The presenter then re-decodes from that
                // city.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("city", city);
                hashMap.put("address", province + city);
                mPresenter.setLocation(GsonUtils.toJson(hashMap));

                mPresenter.reDecodeCity();
            }
        });
        builder.show();
    }

    @Override
    public void setNearByAddress(List<LocationResp> list, LocationResp localCity) {
        // The whole list is replaced. The city label changes only when a local city is supplied.
        mAdapter.setLocations(list);

        if (localCity != null) {
            tvCity.setText(localCity.city);
        }
    }

    @Override
    public void reMarkTag() {
        // Re-arms the settings dialog so the grant from this check shows it instead of decoding.
        mNeedPopSettingDialog = true;
        checkPermission();
    }

    @Override
    public void handleGeoFailure() {
        // The flag makes the grant from this check skip decoding, and makes the check's body clear
        // the presenter's stored location.
        mIsGeocodeFailure = true;
        checkPermission();
    }

    /**
     * A null point is ignored. Nearby addresses are requested first, then clear() removes all
     * overlays so only the new marker remains. The zoom level is left unchanged.
     */
    private void addMarkerToMapWithoutZoom(LatLng latLng) {
        if (latLng == null) {
            return;
        }

        mPresenter.getNearbyAddress(latLng);

        mMapClient.clear();
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.location);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(markerIcon);
        mMapClient.addOverlay(options);
    }

    @Override
    public void addMarkerToMap(LatLng latLng) {
        addMarkerToMapWithoutZoom(latLng);

        // Unlike taps, presenter-driven marks also animate to zoom 18 on the point.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(latLng, 18f);
        mMapClient.animateMapStatus(update);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the settings request triggers a recheck. The result code is ignored, because the
        // permission state is what matters.
        if (SETTING_REQUEST_CODE == requestCode) {
            checkPermission();
        }
    }

    @Override
    public void destroyMap() {
        // The listener is unregistered before stopping so no fix is delivered after teardown. map
        // is nulled after onDestroy, which onReceiveLocation's null check relies on.
        mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient.stop();
        mMapClient.setMyLocationEnabled(false);

        map.onDestroy();
        map = null;
    }

    /**
     * Returns the city label's text, trimmed, as last set by the picker or setNearByAddress.
     */
    public String getCity() {
        return tvCity.getText().toString().trim();
    }
}
