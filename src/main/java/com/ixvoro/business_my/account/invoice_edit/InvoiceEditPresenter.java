/*
 * Drives an invoice-title edit screen with three forms, chosen by an int tab type: 2 for a
 * personal name with front and back ID images, 3 for an enterprise name and tax number with
 * images, and 4 for full company details with images. Submit methods validate the values read from
 * the bound view and fill the shared invoiceRequest, then pass it to the view's submitInvoice.
 * submitInvoiceWithImages then either saves it at once through sendInvoiceRequest or first uploads
 * local files through uploadImages. In image lists the string "empty" marks the add slot, and
 * entries that contain the view's image marker are treated as local file paths to upload.
 */
package com.ixvoro.business_my.account.invoice_edit;

import app.network.callback.NetworkSubscriber;
import app.network.client.ServiceManager;
import app.network.client.RxRequest;
import app.util.AppUtils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.msgbus.framework.mvp.BasePresenter;
import com.ixvoro.msgbus.page.ActivityStack;
import com.ixvoro.msgbus.page.BaseActivity;
import com.ixvoro.reslibrary.req.RequestInvoiceInfoReq;
import com.ixvoro.reslibrary.resp.InvoiceInfoResp;
import com.ixvoro.reslibrary.resp.NetworkFailure;
import com.ixvoro.reslibrary.resp.UpLoadImageResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InvoiceEditPresenter extends BasePresenter<InvoiceEditView> {

    /**
     * Front and back image pair, set only by the tab-2 branch of submitPersonalOrEnterprise; the
     * upload callback reads it for any tab other than 3 or 4.
     */
    private ArrayList<String> selectedImages;
    /**
     * Shared by the submit methods, uploadImages and its callback, so a submit method must run
     * before uploadImages reads credentialsImageUrls from it.
     */
    private RequestInvoiceInfoReq invoiceRequest;

    /**
     * Tab 3 needs an enterprise name, a tax number and at least one real entry in the list passed
     * as personalImages. Tab 4 needs a real entry in enterpriseImages and no empty company field.
     * Every other tab passes. A list holding only "empty" counts as having no image.
     */
    public boolean hasRequiredImages(int tabType, List<String> personalImages, List<String> enterpriseImages) {
        if (tabType == 3) {
            String companyName = getView().getEnterpriseName();
            String taxNumber = getView().getEnterpriseTaxpayerNumber();
            if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(taxNumber)) {
                return false;
            }

            if (AppUtils.isListEmpty(personalImages) || (personalImages.size() == 1 && personalImages.get(0).equals("empty"))) {
                return false;
            }

            return true;
        }

        if (tabType == 4) {
            if (AppUtils.isListEmpty(enterpriseImages) || (enterpriseImages.size() == 1 && enterpriseImages.get(0).equals("empty"))) {
                return false;
            }

            if (!hasMissingFields()) {
                return true;
            }

            return false;
        }

        return true;
    }


    /**
     * Returns true only when the saved info has image URLs and the current list, minus "empty",
     * has the same size and holds each saved URL, so order is ignored. Example: saved [a, b] and
     * current [b, a, "empty"] filter to [b, a], the sizes match, the count reaches 2, and the
     * result is true.
     */
    public boolean isImagesUnchanged(List<String> currentImages, InvoiceInfoResp invoiceInfo) {
        if (invoiceInfo == null) {
            return false;
        }

        if (AppUtils.isListEmpty(invoiceInfo.credentialsImageUrls)) {
            return false;
        }

        List<String> imagesFilter = new ArrayList<>();
        for (String item : currentImages) {
            if (!item.equals("empty")) {
                imagesFilter.add(item);
            }
        }

        int sameImageCount = 0;
        if (!AppUtils.isListEmpty(invoiceInfo.credentialsImageUrls)) {
            if (imagesFilter.size() != invoiceInfo.credentialsImageUrls.size()) {
                return false;
            }

            for (String uri : invoiceInfo.credentialsImageUrls) {
                for (String image : imagesFilter) {
                    if (uri.equals(image)) {
                        sameImageCount++;
                        break;
                    }
                }
            }
        }

        return sameImageCount == invoiceInfo.credentialsImageUrls.size();
    }

    /**
     * invoiceInfo must be non-null, because its fields are read before isImagesUnchanged gets to
     * its own null check.
     */
    public boolean isEnterpriseInfoChanged(List<String> currentImages, InvoiceInfoResp invoiceInfo) {
        String name = getView().getEnterpriseName();
        String taxpayerNumber = getView().getEnterpriseTaxpayerNumber();

        return !name.equals(invoiceInfo.customerName)
                || !taxpayerNumber.equals(invoiceInfo.taxpayerNumber)
                || !isImagesUnchanged(currentImages, invoiceInfo);
    }

    /**
     * Expects the region as "province-city-county" and needs exactly three parts: "A-B-C" sets A,
     * B and C, while "A-B" or an empty value clears all three.
     */
    public void loadRegion() {
        if (!isViewBind()) {
            return;
        }

        String region = getView().getRegion();
        if (!TextUtils.isEmpty(region)) {
            String[] regions = region.split("-");
            if (regions.length == 3) {
                getView().setRegion(regions[0], regions[1], regions[2]);
                return;
            }
        }
        getView().setRegion("", "", "");
    }

    /**
     * The picked image comes back to the activity's onActivityResult under the given request code.
     */
    public void pickImage(BaseActivity activity, int REQUEST_CODE) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(photoPickerIntent, REQUEST_CODE);
    }

    /**
     * Runtime permissions apply from Android 6.0. Storage is checked first with request code 1,
     * then camera with code 2. The method stops at the first missing one, so each call asks for at
     * most one permission and returns false until both are granted.
     */
    public boolean checkPermissions(BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                AppUtils.showBottomToast("请到应用管理修改云铺的文件存储权限!");
                return false;
            }
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
                AppUtils.showBottomToast("请到应用管理修改云铺的相机权限!");
                return false;
            }
        }
        return true;
    }

    /**
     * Checks fields in a fixed order, and the first failure shows its toast and stops the submit,
     * so the user sees one message at a time.
     */
    public void submitCompanyInvoice(int tabBarType, List<String> companyImages) {
        if (!isViewBind()) {
            return;
        }

        String companyName = getView().getCompanyName();
        String taxpayerNumber = getView().getTaxpayerNumber();
        String companyAddress = getView().getCompanyAddress();
        String companyPhone = getView().getCompanyPhone();
        String bankName = getView().getBankName();
        String bankAccount = getView().getBankAccount();
        String region = getView().getRegion();

        if (TextUtils.isEmpty(companyName)) {
            AppUtils.showBottomToast("公司名称不能为空");
            return;
        }
        if (AppUtils.containsEmoji(companyName)) {
            AppUtils.showBottomToast("公司名称不能包含特殊字符");
            return;
        }
        if (TextUtils.isEmpty(taxpayerNumber)) {
            AppUtils.showBottomToast("纳税人识别号不能为空");
            return;
        }
        if (AppUtils.containsEmoji(taxpayerNumber)) {
            AppUtils.showBottomToast("纳税人识别号不能包含特殊字符");
            return;
        }
        if (TextUtils.isEmpty(region)) {
            AppUtils.showBottomToast("公司注册地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(companyAddress)) {
            AppUtils.showBottomToast("公司详细地址不能为空");
            return;
        }
        if (AppUtils.containsEmoji(companyAddress)) {
            AppUtils.showBottomToast("公司详细地址不能包含特殊字符");
            return;
        }
        if (TextUtils.isEmpty(companyPhone)) {
            AppUtils.showBottomToast("公司电话不能为空");
            return;
        }
        // The phone is rejected only when it passes neither check, so either a digits-and-dashes
        // form or a phone-number form is accepted.
        if (!AppUtils.isDigitsOrDash(companyPhone) && !AppUtils.isPhoneNumber(companyPhone)) {
            AppUtils.showBottomToast("公司电话不能包含非法字符");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            AppUtils.showBottomToast("银行名称不能为空");
            return;
        }
        if (AppUtils.containsEmoji(bankName)) {
            AppUtils.showBottomToast("银行名称不能包含特殊字符");
            return;
        }
        if (TextUtils.isEmpty(bankAccount)) {
            AppUtils.showBottomToast("银行账号不能为空");
            return;
        }
        if (AppUtils.containsEmoji(bankAccount)) {
            AppUtils.showBottomToast("银行账号不能包含特殊字符");
            return;
        }

        // With the company tab only the enterprise list is read, so the personal list can be null
        // here.
        if (!hasRequiredImages(tabBarType, null, companyImages)) {
            AppUtils.showBottomToast("请上传证明文件");
            return;
        }

        // Unlike submitPersonalOrEnterprise, this reuses the existing request object and clears it
        // with resetModelState.
        if (invoiceRequest == null) {
            invoiceRequest = new RequestInvoiceInfoReq();
        }
        invoiceRequest.resetModelState();
        // Copies the saved record's id, version and status when editing an existing invoice title.
        if (getView().getInvoiceInfo() != null) {
            invoiceRequest.invoiceTitleId = getView().getInvoiceInfo().invoiceTitleId;
            invoiceRequest.version = getView().getInvoiceInfo().version;
            invoiceRequest.status = getView().getInvoiceInfo().status;
        }
        invoiceRequest.invoiceType = 1;
        invoiceRequest.customerName = companyName;
        invoiceRequest.taxpayerNumber = taxpayerNumber;

        invoiceRequest.enterpriseProvince = getView().getProvince();
        invoiceRequest.enterpriseCity = getView().getCity();
        invoiceRequest.enterpriseCounty = getView().getCounty();

        invoiceRequest.enterpriseAddrDetail = companyAddress;
        invoiceRequest.enterprisePhoneNumber = companyPhone;
        invoiceRequest.bankNameDetail = bankName;
        invoiceRequest.bankCardNumber = bankAccount;
        // Only marker entries, the local files, go into the request here. submitInvoiceWithImages
        // later uses this list to decide whether an upload is needed.
        invoiceRequest.credentialsImageUrls = filterUploadedImages(companyImages);
        getView().submitInvoice(null, invoiceRequest);
    }

    public void showPicture(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putInt("tag", 2);
        ActivityStack.getInstance().navigate("/my/account/see_picture", bundle);
    }

    /**
     * Deletes children before their directory, because File.delete fails on a non-empty directory.
     * listFiles returns null on an I/O error, and then only the directory itself is tried. Failed
     * deletes are ignored.
     */
    public void deleteFile(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                    return;
                }
                for (File temp : files) {
                    deleteFile(temp);
                }
                file.delete();
            }
        }
    }

    /**
     * The region is compared with the saved province, city and county joined by "-", which is the
     * same format loadRegion splits.
     */
    public boolean isCompanyInfoChanged(List<String> images, InvoiceInfoResp invoiceInfo) {
        String companyName = getView().getCompanyName();
        String taxpayerNumber = getView().getTaxpayerNumber();
        String companyAddress = getView().getCompanyAddress();
        String companyPhone = getView().getCompanyPhone();
        String bankName = getView().getBankName();
        String bankAccount = getView().getBankAccount();
        String region = getView().getRegion();

        return (!companyName.equals(invoiceInfo.customerName)
                || !taxpayerNumber.equals(invoiceInfo.taxpayerNumber)
                || !companyAddress.equals(invoiceInfo.enterpriseAddrDetail)
                || !companyPhone.equals(invoiceInfo.enterprisePhoneNumber)
                || !bankName.equals(invoiceInfo.bankNameDetail)
                || !bankAccount.equals(invoiceInfo.bankCardNumber)
                || !region.equals(invoiceInfo.enterpriseProvince + "-" + invoiceInfo.enterpriseCity + "-" + invoiceInfo.enterpriseCounty)
                || !isImagesUnchanged(images, invoiceInfo));
    }

    /**
     * Compares by position: the front image against saved index 0 and the back image against index
     * 1. The size check comes first in the short-circuit chain, so get(1) only runs when at least
     * two URLs exist.
     */
    public boolean isPersonalInfoChanged(InvoiceInfoResp invoiceInfo, String frontImage, String backImage) {
        String name = getView().getUserName();

        return (!name.equals(invoiceInfo.customerName)
                || AppUtils.isListEmpty(invoiceInfo.credentialsImageUrls)
                || invoiceInfo.credentialsImageUrls.size() < 2
                || !frontImage.equals(invoiceInfo.credentialsImageUrls.get(0))
                || !backImage.equals(invoiceInfo.credentialsImageUrls.get(1)));
    }

    /**
     * Always starts a new request. A tab other than 2 or 3 does nothing except replace
     * invoiceRequest.
     */
    public void submitPersonalOrEnterprise(int tabBarType, List<String> images) {
        if (!isViewBind()) {
            return;
        }
        invoiceRequest = new RequestInvoiceInfoReq();
        if (tabBarType == 2) {
            String username = getView().getUserName();
            if (TextUtils.isEmpty(username)) {
                AppUtils.showBottomToast("用户姓名不能为空");
                return;
            }

            if (AppUtils.containsEmoji(username)) {
                AppUtils.showBottomToast("用户名称不能包含特殊字符");
                return;
            }

            if (TextUtils.isEmpty(getView().getFrontImage()) || TextUtils.isEmpty(getView().getBackImage())) {
                AppUtils.showBottomToast("请上传您的身份证照片（正反面），云铺会对您的身份信息严格保密。");
                return;
            }

            if (getView().getInvoiceInfo() != null) {
                invoiceRequest.invoiceTitleId = getView().getInvoiceInfo().invoiceTitleId;
                invoiceRequest.version = getView().getInvoiceInfo().version;
                invoiceRequest.status = getView().getInvoiceInfo().status;
            }
            invoiceRequest.customerName = getView().getUserName();
            // The view receives both images, but the request keeps only the marker entries that
            // still need uploading.
            selectedImages = new ArrayList<>();
            selectedImages.add(getView().getFrontImage());
            selectedImages.add(getView().getBackImage());
            invoiceRequest.credentialsImageUrls = filterUploadedImages(selectedImages);
            invoiceRequest.invoiceType = 2;
            invoiceRequest.invoiceTitleType = 1;
            getView().submitInvoice(selectedImages, invoiceRequest);

        } else if (tabBarType == 3) {
            String enterpriseName = getView().getEnterpriseName();
            String taxpayerNumber = getView().getEnterpriseTaxpayerNumber();

            if (TextUtils.isEmpty(enterpriseName)) {
                AppUtils.showBottomToast("企业名称不能为空");
                return;
            }
            if (AppUtils.containsEmoji(enterpriseName)) {
                AppUtils.showBottomToast("企业名称不能包含特殊字符");
                return;
            }
            if (TextUtils.isEmpty(taxpayerNumber)) {
                AppUtils.showBottomToast("纳税人识别号不能为空");
                return;
            }
            if (AppUtils.containsEmoji(taxpayerNumber)) {
                AppUtils.showBottomToast("纳税人识别号不能包含特殊字符");
                return;
            }
            // The enterprise tab's images are passed as personalImages, the list hasRequiredImages
            // checks for tab 3.
            if (!hasRequiredImages(tabBarType, images, null)) {
                AppUtils.showBottomToast("请上传证明文件");
                return;
            }
            if (getView().getInvoiceInfo() != null) {
                invoiceRequest.invoiceTitleId = getView().getInvoiceInfo().invoiceTitleId;
                invoiceRequest.version = getView().getInvoiceInfo().version;
                invoiceRequest.status = getView().getInvoiceInfo().status;
            }
            invoiceRequest.invoiceType = 2;
            invoiceRequest.invoiceTitleType = 2;

            invoiceRequest.customerName = getView().getEnterpriseName();
            invoiceRequest.taxpayerNumber = getView().getEnterpriseTaxpayerNumber();
            invoiceRequest.credentialsImageUrls = filterUploadedImages(images);
            // Passes the selectedImages field as it stands, which is the last pair set by a tab-2
            // submit, or null if there has been none.
            getView().submitInvoice(selectedImages, invoiceRequest);
        }
    }

    /**
     * Builds one multipart body per local path in invoiceRequest.credentialsImageUrls and skips
     * paths that no longer exist. Files with the same name produce the same map key, so only the
     * last of them is kept.
     */
    public void uploadImages(int tabBarType, List<String> enterpriseImages, List<String> personalImages) {
        Map<String, RequestBody> files = new HashMap<>();
        List<String> saveList = invoiceRequest.credentialsImageUrls;
        for (String file : saveList) {
            File files_file = new File(file);
            if (files_file.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), files_file);
                // The multipart part name also carries the file name
                String files_file_name = "file\"; filename=\"" + files_file.getName();
                files.put(files_file_name, requestBody);
            }
        }

        showLoading();

        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().uploadImages(files))
                .subscribe(new NetworkSubscriber<UpLoadImageResp, NetworkFailure>() {
                    @Override
                    public void onSuccess(UpLoadImageResp data) {
                        hideLoading();
                        if (!isViewBind()) {
                            return;
                        }
                        // An empty upload result hides the loader and stops without saving.
                        if (data != null && !AppUtils.isListEmpty(data.imageUrls)) {
                            List<String> tempList = new ArrayList<>();
                            if (tabBarType == 3) {
                                tempList.addAll(personalImages);
                            } else if (tabBarType == 4) {
                                tempList.addAll(enterpriseImages);
                            } else {
                                tempList.addAll(selectedImages);
                            }
                            if (!AppUtils.isListEmpty(tempList)) {
                                List<String> tempImageList = new ArrayList<>();
                                // For tab 2 a side without the marker is already remote and keeps
                                // its position. If the front is remote, the order is [front,
                                // uploaded]. If only the back is remote, the order is [uploaded,
                                // back]. Otherwise it is just the uploaded URLs.
                                if (tabBarType == 2) {
                                    if (!TextUtils.isEmpty(getView().getFrontImage()) && !getView().getFrontImage().contains(getView().getImageMarker())) {
                                        tempImageList.add(getView().getFrontImage());
                                        tempImageList.addAll(data.imageUrls);
                                    } else if (!TextUtils.isEmpty(getView().getBackImage()) && !getView().getBackImage().contains(getView().getImageMarker())) {
                                        tempImageList.addAll(data.imageUrls);
                                        tempImageList.add(getView().getBackImage());
                                    } else {
                                        tempImageList.addAll(data.imageUrls);
                                    }
                                } else {
                                    // For other tabs the remote entries come first and the
                                    // uploaded URLs follow: [url1, localA, "empty"] with an upload
                                    // returning [url2] becomes [url1, url2].
                                    for (String item : tempList) {
                                        if (!item.contains(getView().getImageMarker()) && !item.equals("empty")) {
                                            tempImageList.add(item);
                                        }
                                    }
                                    tempImageList.addAll(data.imageUrls);
                                }
                                invoiceRequest.credentialsImageUrls = tempImageList;
                            }
                            sendInvoiceRequest(invoiceRequest);
                        }
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        AppUtils.showBottomToast(error.detail);
                    }
                });
    }

    /**
     * When the list holds two entries before the insert, the list view grows to 216dp. At four
     * entries the new image goes before the last slot and every "empty" is removed: [a, b, c,
     * "empty"] plus d becomes [a, b, c, d]. Otherwise the list must contain "empty", because
     * indexOf returns -1 without it and add(-1, …) throws.
     */
    public void addImage(String newImage, List<String> images, RecyclerView imageList) {
        if (images.size() == 2) {
            ViewGroup.LayoutParams params = imageList.getLayoutParams();
            params.height = AppUtils.dpToPx(216);
            imageList.setLayoutParams(params);
        }

        if (images.size() == 4) {
            int index = images.size() - 1;
            images.add(index, newImage);
            Iterator<String> iterator = images.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals("empty")) {
                    iterator.remove();
                }
            }
        } else {
            int insertionIndex = images.indexOf("empty");
            images.add(insertionIndex, newImage);
        }
    }

    /**
     * Navigation to the success page happens even when the view is no longer bound. Only the
     * onSubmitSuccess callback is skipped.
     */
    public void sendInvoiceRequest(RequestInvoiceInfoReq invoiceRequest) {
        showLoading();
        RxRequest.subscribeIoMain(ServiceManager.getDefaultInstance().getDefaultService().saveInvoiceInfo(invoiceRequest))
                .subscribe(new NetworkSubscriber<ResponseBody, NetworkFailure>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        hideLoading();
                        if (isViewBind()) {
                            getView().onSubmitSuccess();
                        }
                        ActivityStack.getInstance().navigate("/my/invoice_detail/success", null);
                    }

                    @Override
                    public void onFailure(NetworkFailure error) {
                        hideLoading();
                        AppUtils.showBottomToast(error.detail);
                    }
                });
    }

    /**
     * If the images match the saved ones, the saved URLs are reused. If the request holds no local
     * entries, the remote entries are saved as they are. Otherwise every local file must still
     * exist before uploadImages runs.
     */
    public void submitInvoiceWithImages(int tabBarType, List<String> personalImages, List<String> enterpriseImages, List<String> images, RequestInvoiceInfoReq invoiceRequest) {
        if (!isViewBind()) {
            return;
        }
        List<String> tempList = new ArrayList<>();
        if (tabBarType == 3) {
            tempList.addAll(personalImages);
        } else if (tabBarType == 4) {
            tempList.addAll(enterpriseImages);
        } else {
            tempList.addAll(images);
        }
        // A null saved info makes isImagesUnchanged return false, so a new title always takes one
        // of the other paths.
        if (isImagesUnchanged(tempList, getView().getInvoiceInfo())) {
            invoiceRequest.credentialsImageUrls = getView().getInvoiceInfo().credentialsImageUrls;
            sendInvoiceRequest(invoiceRequest);
        } else {
            if (AppUtils.isListEmpty(invoiceRequest.credentialsImageUrls)) {
                List<String> saveList = new ArrayList<>();
                for (String item : tempList) {
                    if (!item.contains(getView().getImageMarker()) && !item.equals("empty")) {
                        saveList.add(item);
                    }
                }
                invoiceRequest.credentialsImageUrls = saveList;
                sendInvoiceRequest(invoiceRequest);
            } else {
                List<String> saveList = invoiceRequest.credentialsImageUrls;
                for (String file : saveList) {
                    File files_file = new File(file);
                    if (!files_file.exists()) {
                        AppUtils.showBottomToast("图片已被删除，请您重新上传图片！");
                        return;
                    }
                }
                // uploadImages reads the invoiceRequest field, not this parameter, so the two must
                // be the same object for the checked paths to be the ones uploaded.
                uploadImages(tabBarType, enterpriseImages, personalImages);
            }
        }
    }

    /**
     * Removes the first matching entry, puts back an "empty" add slot if none is left, and shrinks
     * the list view to 110dp when two entries remain. Example: removing b from [a, b, "empty"]
     * leaves [a, "empty"], which is height 110dp.
     */
    public void removeImage(String currentImage, List<String> images, RecyclerView imageList) {
        Iterator<String> iterator = images.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(currentImage)) {
                iterator.remove();
                break;
            }
        }

        boolean hasAddSlot = false;
        for (String image : images) {
            if (image.equals("empty")) {
                hasAddSlot = true;
                break;
            }
        }

        if (!hasAddSlot) {
            images.add("empty");
        }

        if (images.size() == 2) {
            ViewGroup.LayoutParams params = imageList.getLayoutParams();
            params.height = AppUtils.dpToPx(110);
            imageList.setLayoutParams(params);
        }
    }

    /**
     * Also needs province, city and county to be non-empty, not just the joined region string.
     */
    public boolean hasMissingFields() {
        if (TextUtils.isEmpty(getView().getCompanyName())
                || TextUtils.isEmpty(getView().getTaxpayerNumber())
                || TextUtils.isEmpty(getView().getCompanyPhone())
                || TextUtils.isEmpty(getView().getCompanyAddress())
                || TextUtils.isEmpty(getView().getRegion())
                || TextUtils.isEmpty(getView().getBankName())
                || TextUtils.isEmpty(getView().getBankAccount())
                || TextUtils.isEmpty(getView().getProvince())
                || TextUtils.isEmpty(getView().getCity())
                || TextUtils.isEmpty(getView().getCounty())
        ) {
            return true;
        }
        return false;
    }

    /**
     * Keeps only the marker entries, so remote URLs and the "empty" slot are dropped.
     */
    private List<String> filterUploadedImages(List<String> images) {
        List<String> tempArray = new ArrayList<>();
        for (String image : images) {
            if (image.contains(getView().getImageMarker())) {
                tempArray.add(image);
            }
        }
        return tempArray;
    }
}
