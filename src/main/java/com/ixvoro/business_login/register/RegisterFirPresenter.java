/*
 * Drives the first registration step: the view is laid out for one of three account kinds, the
 * user's entries are checked in a fixed order, and a registration request is sent. For store and
 * business accounts, any image still held as a local file path is then uploaded, and the request's
 * image fields are replaced by the returned URLs. Every successful path ends by serializing the
 * request to JSON and opening the second-step route with it. The chosen kind (userType) and the
 * location (mPoi, set through setPoiInfo) are shared state read by enter, streetLocate, location
 * and isDataReady, so setPoiInfo must have run before enter can pass its region check.
 */
package com.ixvoro.business_login.register;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.reslibrary.req.RegisterFirReq;
import com.ixvoro.reslibrary.resp.LocationResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UpLoadImageResp;

import address.picker.AddressRepository;
import app.network.client.RxRequest;
import app.network.client.ServiceManager;
import app.util.AppUtils;
import app.util.GsonUtils;
import app.network.callback.NetworkSubscriber;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RegisterFirPresenter extends BasePresenter<RegisterFirView> {
    /**
     * Account kind compared against "store", "business" and "personal"; in enter, any other value,
     * null included, gets type 1 and no name or image checks.
     */
    private String userType;
    /**
     * Location parsed from JSON in setPoiInfo; null until then, and enter refuses to submit while
     * it is null or lacks province, city or district.
     */
    private LocationResp mPoi;
    /**
     * Township names for mPoi's city and district from AddressRepository; kept so streetLocate
     * only queries again when the list is empty.
     */
    private List<String> mStreetsInDb;

    /**
     * The kind is recorded before the view check, so enter still knows it even when no view is
     * bound at this moment.
     */
    public void prepareExclusiveLayout(String type) {
        userType = type;
        if(!isViewBind()) return;
        if("store".equals(type)) getView().layoutStore();
        else if("business".equals(type)) getView().layoutBusiness();
        else if("personal".equals(type)) getView().layoutPersonal();
    }

    public void init() {
        if(!isViewBind()) return;
        getView().initView();
    }

    /**
     * Validation stops at the first failing field with one toast and no request, so the order of
     * checks below is the order in which the user meets the errors.
     */
    public void enter() {
        if(!isViewBind()) return;
        final RegisterFirReq req = new RegisterFirReq();
        // Default type 1 covers personal and unknown kinds; the store branch overwrites it with 2
        // and the business branch with 3, each only after its checks pass.
        req.type = 1;
        if("store".equals(userType)) {
            req.name = getView().getStoreName();
            if(TextUtils.isEmpty(req.name)) {
                AppUtils.showBottomToast("\u8bf7\u586b\u5199\u5e97\u94fa\u540d\u79f0");
                return;
            }
            if(!AppUtils.isChineseOrAlnum(req.name)) {
                AppUtils.showBottomToast("\u5e97\u94fa\u540d\u79f0\u5fc5\u987b\u4e3a\u6c49\u5b57\u6216\u5b57\u6bcd\u6216\u6570\u5b57\u54e6");
                return;
            }
            req.image = getView().getStoreGageImage();
            if(TextUtils.isEmpty(req.image)) {
                AppUtils.showBottomToast("\u8bf7\u4e0a\u4f20\u5e97\u94fa\u95e8\u5934\u7167");
                return;
            }
            // The license image is optional for stores; only the storefront image is required
            // above.
            req.license = getView().getStoreCobImage();
            req.type = 2;
        } else if("business".equals(userType)) {
            req.name = getView().getBusinessName();
            if(TextUtils.isEmpty(req.name)) {
                AppUtils.showBottomToast("\u8bf7\u586b\u5199\u4f01\u4e1a\u540d\u79f0");
                return;
            }
            if(!AppUtils.isChineseOrAlnum(req.name)) {
                AppUtils.showBottomToast("\u4f01\u4e1a\u540d\u79f0\u5fc5\u987b\u4e3a\u6c49\u5b57\u6216\u5b57\u6bcd\u6216\u6570\u5b57\u54e6");
                return;
            }
            // For business accounts the license is optional and no image is required.
            req.license = getView().getBusinessCobImage();
            req.type = 3;
        }
        req.receiver = getView().getName();
        if(TextUtils.isEmpty(req.receiver)) {
            AppUtils.showBottomToast("\u8bf7\u586b\u5199\u6536\u8d27\u4eba\u59d3\u540d");
            return;
        }
        // A name of 21 characters or more is rejected; exactly 20 passes.
        if(req.receiver.length() > 20) {
            AppUtils.showBottomToast("\u6536\u8d27\u4eba\u59d3\u540d\u4e0d\u80fd\u8d85\u8fc720\u4e2a\u5b57\u7b26\u54e6");
            return;
        }
        if(!AppUtils.isChineseOrLetters(req.receiver)) {
            AppUtils.showBottomToast("\u6536\u8d27\u4eba\u59d3\u540d\u5fc5\u987b\u4e3a\u6c49\u5b57\u6216\u5b57\u6bcd\u54e6");
            return;
        }
        req.phone = getView().getPhone();
        if(TextUtils.isEmpty(req.phone)) {
            AppUtils.showBottomToast("\u8bf7\u586b\u5199\u6536\u8d27\u4eba\u8054\u7cfb\u7535\u8bdd");
            return;
        }
        if(!AppUtils.isPhoneNumber(req.phone)) {
            AppUtils.showBottomToast("\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            return;
        }


        // All three of province, city and district must be non-empty; a location with an empty
        // district, for example, is refused here.
        if(mPoi == null || TextUtils.isEmpty(mPoi.province)
                || TextUtils.isEmpty(mPoi.city) || TextUtils.isEmpty(mPoi.district)) {
            AppUtils.showBottomToast("\u8bf7\u9009\u62e9\u5730\u533a");
            return;
        }
        req.province = mPoi.province;
        req.city = mPoi.city;
        req.county = mPoi.district;

        // The township comes from the view's street field, while req.street below takes the
        // location's name rather than mPoi.street.
        req.township = getView().getStreet();
        if(TextUtils.isEmpty(req.township)) {
            AppUtils.showBottomToast("\u8bf7\u9009\u62e9\u8857\u9053");
            return;
        }
        req.street = mPoi.name;

        req.houseNumber = getView().getRoomNum();
        // The house number is optional: an empty value passes, and only a non-empty one is checked
        // for emoji.
        if(!TextUtils.isEmpty(req.houseNumber) && AppUtils.containsEmoji(req.houseNumber)) {
            AppUtils.showBottomToast("\u697c\u53f7\u95e8\u724c\u4fe1\u606f\u4e0d\u80fd\u5305\u542b\u7279\u6b8a\u5b57\u7b26");
            return;
        }

        // Loading stays shown across the registration call and any upload that follows; each
        // success and failure branch below calls hideLoading before navigating or showing a toast.
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().registerFir(req))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // Registration success does not finish this step on its own: store and
                        // business kinds may first upload local images before the request is
                        // handed to the second step.
                        if("store".equals(userType)) {
                            // the part name carries the file name of each multipart upload
                            LinkedHashMap<String, RequestBody> requestBodyMap = new LinkedHashMap<>();
                            // A value containing "http" counts as already uploaded and is kept;
                            // only local paths whose file exists are added to the upload.
                            if(!req.image.contains("http")) {
                                File image = new File(req.image);
                                if(image.exists()) {
                                    RequestBody body = RequestBody.create(MediaType.parse("image/*"), image);
                                    // LinkedHashMap keeps insertion order, storefront first and
                                    // license second, and the URL mapping in onSuccess follows
                                    // that order.
                                    requestBodyMap.put("file\";filename=\"" + image.getName(), body);
                                }
                            }

                            if(!TextUtils.isEmpty(req.license) && !req.license.contains("http")) {
                                File image = new File(req.license);
                                if(image.exists()) {
                                    RequestBody body = RequestBody.create(MediaType.parse("image/*"), image);
                                    requestBodyMap.put("file\";filename=\"" + image.getName(), body);
                                }
                            }
                            // With nothing local to send (both values already URLs, or the files
                            // missing) the request goes straight to the next step.
                            if(!requestBodyMap.isEmpty()) {
                                RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().uploadLoginImage(requestBodyMap))
                                        .subscribe(new NetworkSubscriber<UpLoadImageResp, NetworkFailure>() {
                                            @Override
                                            public void onSuccess(UpLoadImageResp uploadResp) {
                                                if(uploadResp != null && uploadResp.imageUrls != null) {
                                                    // Two URLs mean both files were sent, taken in map
                                                    // order: the first becomes the storefront image and
                                                    // the second the license.
                                                    if(uploadResp.imageUrls.size() > 1) {
                                                        req.image = uploadResp.imageUrls.get(0);
                                                        req.license = uploadResp.imageUrls.get(1);
                                                        getView().replaceLocalImages(uploadResp.imageUrls, uploadResp.imageUrls);
                                                    } else if(!uploadResp.imageUrls.isEmpty()) {
                                                        if(!req.image.contains("http")) {
                                                            req.image = uploadResp.imageUrls.get(0);
                                                            getView().replaceLocalImages(uploadResp.imageUrls, null);
                                                        } else {
                                                            req.license = uploadResp.imageUrls.get(0);
                                                            getView().replaceLocalImages(null, uploadResp.imageUrls);
                                                        }
                                                    }
                                                }
                                                // A reply without URLs still navigates, carrying the
                                                // request unchanged.
                                                hideLoading();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("registerInfo", GsonUtils.toJson(req));
                                                ActivityStack.getInstance().navigateToRoute("/login/register/sec", bundle, true);
                                            }

                                            @Override
                                            public void onFailure(NetworkFailure e) {
                                                // A failed upload keeps the user on this page with
                                                // the server's detail message, even though
                                                // registration itself has already succeeded.
                                                hideLoading();
                                                AppUtils.showBottomToast(e.detail);
                                            }
                                        });
                            } else {
                                hideLoading();
                                Bundle bundle = new Bundle();
                                bundle.putString("registerInfo", GsonUtils.toJson(req));
                                ActivityStack.getInstance().navigateToRoute("/login/register/sec", bundle, true);
                            }
                        } else if("business".equals(userType)) {
                            // The business path uploads only when a license was chosen; otherwise
                            // it navigates at once.
                            if(!TextUtils.isEmpty(req.license)) {
                                LinkedHashMap<String, RequestBody> requestBodyMap = new LinkedHashMap<>();
                                if(!req.license.contains("http")) {
                                    File image = new File(req.license);
                                    if(image.exists()) {
                                        RequestBody body = RequestBody.create(MediaType.parse("image/*"), image);
                                        requestBodyMap.put("file\";filename=\"" + image.getName(), body);
                                    }
                                }
                                if(!requestBodyMap.isEmpty()) {
                                    RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().uploadLoginImage(requestBodyMap))
                                            .subscribe(new NetworkSubscriber<UpLoadImageResp, NetworkFailure>() {
                                                @Override
                                                public void onSuccess(UpLoadImageResp uploadResp) {
                                                    // Only the first returned URL is used, since the
                                                    // license is the only file sent.
                                                    if(uploadResp != null && uploadResp.imageUrls != null && !uploadResp.imageUrls.isEmpty()) {
                                                        req.license = uploadResp.imageUrls.get(0);
                                                        getView().replaceLocalImages(uploadResp.imageUrls);
                                                    }
                                                    hideLoading();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("registerInfo", GsonUtils.toJson(req));
                                                    ActivityStack.getInstance().navigateToRoute("/login/register/sec", bundle, true);
                                                }

                                                @Override
                                                public void onFailure(NetworkFailure e) {
                                                    hideLoading();
                                                    AppUtils.showBottomToast(e.detail);
                                                }
                                            });
                                } else {
                                    hideLoading();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("registerInfo", GsonUtils.toJson(req));
                                    ActivityStack.getInstance().navigateToRoute("/login/register/sec", bundle, true);
                                }
                            } else {
                                hideLoading();
                                Bundle bundle = new Bundle();
                                bundle.putString("registerInfo", GsonUtils.toJson(req));
                                ActivityStack.getInstance().navigateToRoute("/login/register/sec", bundle, true);
                            }
                        } else {
                            // Personal and unknown kinds upload nothing and go straight to the
                            // second step.
                            hideLoading();
                            Bundle bundle = new Bundle();
                            bundle.putString("registerInfo", GsonUtils.toJson(req));
                            ActivityStack.getInstance().navigateToRoute("/login/register/sec", bundle, true);
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure e) {
                        // On registration failure the server's detail is shown and every input
                        // stays in place for another try.
                        hideLoading();
                        AppUtils.showBottomToast(e.detail);
                    }
                });
    }

    /**
     * Joins province, city, district and street with no separator, treating null parts as empty;
     * for example A, B, C and null give ABC. mPoi must be non-null.
     */
    private String getPoiAddress() {
        StringBuilder builder = new StringBuilder();
        builder.append(mPoi.province == null ? "" : mPoi.province);
        builder.append(mPoi.city == null ? "" : mPoi.city);
        builder.append(mPoi.district == null ? "" : mPoi.district);
        builder.append(mPoi.street == null ? "" : mPoi.street);
        return builder.toString();
    }

    /**
     * Uses the cached township list and queries the repository only when that list is empty and a
     * location exists; with no townships, no dialog opens.
     */
    public void streetLocate() {
        if(AppUtils.isListEmpty(mStreetsInDb) && mPoi != null)
            mStreetsInDb = AddressRepository.getInstance().getTownships(mPoi.city, mPoi.district);
        if(AppUtils.isListEmpty(mStreetsInDb)) return;
        getView().popStreetSelectionDialog(mStreetsInDb);
    }

    /**
     * Replaces the location, shows its name and joined address, and reloads the townships. The
     * view's street is set only when the location's street exactly equals a township name;
     * otherwise it is left as it was.
     */
    public void setPoiInfo(String poiInfo) {
        mPoi = GsonUtils.fromJson(poiInfo, LocationResp.class);
        getView().setLocation(mPoi.name, getPoiAddress());
        mStreetsInDb = AddressRepository.getInstance().getTownships(mPoi.city, mPoi.district);
        if(AppUtils.isListEmpty(mStreetsInDb)) return;
        for(String street : mStreetsInDb) {
            if(street.equals(mPoi.street)) {
                getView().setStreet(street);
                break;
            }
        }
    }

    /**
     * Opens the location picker. When a location already exists, its city and the view's current
     * address text go in as a JSON map under "address"; otherwise the bundle is empty.
     */
    public void location() {
        Bundle bundle = new Bundle();
        if(mPoi != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("city", mPoi.city);
            params.put("address", getView().getLocation());
            bundle.putString("address", GsonUtils.toJson(params));
        }
        ActivityStack.getInstance().navigateToRoute("/msgbus/business/location", bundle, true);
    }

    /**
     * True when every required field is non-empty; formats are not checked, so a true result does
     * not mean enter will pass.
     */
    public boolean isDataReady() {
        if(TextUtils.isEmpty(getView().getName()) || TextUtils.isEmpty(getView().getPhone())
                || mPoi == null || TextUtils.isEmpty(getView().getStreet())) return false;
        // Store additionally needs its name and storefront image, business only its name, and
        // personal nothing more.
        if("store".equals(userType) &&
                (TextUtils.isEmpty(getView().getStoreName()) || TextUtils.isEmpty(getView().getStoreGageImage()))) return false;
        else if("business".equals(userType) && TextUtils.isEmpty(getView().getBusinessName())) return false;
        return true;
    }
}
