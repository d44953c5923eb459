/*
 * Fetches the current advertisement and picks one image by screen density. It downloads that image
 * with Glide and stores it as a single JPEG in the app's files directory, then records the path in
 * Config. The flow runs from updateAdvertisementImg through the service callback, handleAdvImage
 * and saveImage, and ends in saveBitmap from Glide's callback. A missing image clears the stored
 * ad through Config, while a download or write failure resets both the path and the ad model to
 * null. A failed request changes nothing that was stored before.
 */
package com.ixvoro.android.dianjia.view.first;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixvoro.android.dianjia.BaseApplication;
import com.ixvoro.android.dianjia.config.Config;
import com.ixvoro.android.dianjia.model.response.AdiertisemntGrandSonModel;
import com.ixvoro.android.dianjia.model.response.AdviertisementChildModel;
import com.ixvoro.android.dianjia.model.response.AdviertisementModel;
import com.ixvoro.android.dianjia.model.response.GlideApp;
import com.ixvoro.android.dianjia.service.AdviertisementService;
import com.ixvoro.android.dianjia.util.CommonTools;
import com.ixvoro.android.dianjia.util.ShareUtil;
import com.ixvoro.android.dianjia.util.StringUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class AdvertisementImgManager {
    private static volatile AdvertisementImgManager instance = null;

    public AdvertisementImgManager() {

    }

    /**
     * Creates one shared instance on first use with double-checked locking. The volatile field
     * makes the fully built instance visible to other threads.
     */
    public static AdvertisementImgManager getInstance() {
        if (instance == null) {
            synchronized (AdvertisementImgManager.class) {
                if (instance == null) {
                    instance = new AdvertisementImgManager();
                }
            }
        }
        return instance;
    }

    public void updateAdvertisementImg() {
        AdviertisementService advertisementService = new AdviertisementService(new AdviertisementService.AdviertisementListener() {
            @Override
            public void onSuccess(AdviertisementModel models) {
                // 广告业务处理 因为是多广告  现在策略是取第一条有广告的
                AdiertisemntGrandSonModel adiertisemntSonModel = null;
                // Only the first entry of advertises is used. It is stored in Config before any
                // image is fetched, so later failures have to clear it again.
                if (models != null && models.advertises != null && !models.advertises.isEmpty()) {
                    AdviertisementChildModel childModel = models.advertises.get(0);
                    Config.getInstance().setAdviertisementChildModel(childModel);
                    List<AdiertisemntGrandSonModel> sonModels = childModel.imageList;
                    if (sonModels != null && !sonModels.isEmpty()) {
                        // The first image whose locationType matches is chosen, and if none
                        // matches the result stays null. For example, on a screen above 320 whose
                        // images all have locationType 5, nothing is chosen and handleAdvImage
                        // clears the ad.
                        if (CommonTools.getScreenDpi() <= 320) {//屏幕密度较低的机型选取 locationType 为 5 的图
                            AdiertisemntGrandSonModel tempModel = null;
                            for (AdiertisemntGrandSonModel sonModel : sonModels) {
                                if (sonModel.locationType == 5) {
                                    tempModel = sonModel;
                                    break;
                                }
                            }
                            adiertisemntSonModel = tempModel;
                        } else {
                            AdiertisemntGrandSonModel tempModel = null;
                            for (AdiertisemntGrandSonModel sonModel : sonModels) {
                                if (sonModel.locationType == 1) {
                                    tempModel = sonModel;
                                    break;
                                }
                            }
                            adiertisemntSonModel = tempModel;
                        }
                    }

                }
                // Gets null when the response, its ad list or its image list is empty, and that
                // also clears the ad.
                handleAdvImage(adiertisemntSonModel);
            }

            @Override
            public void onFail(String msg) {
            }
        });
        advertisementService.sendRequest();
    }

    /**
     * 保存或者清理当前广告图
     */
    private void handleAdvImage(AdiertisemntGrandSonModel model) {
        if (model != null && !StringUtil.isEmpty(model.imageUrl)) {
            saveImage(model.imageUrl);
        } else {
            Config.getInstance().clearGuangGao();
        }

    }

    private void saveImage(final String url) {
        GlideApp.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveBitmap(url, resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On download failure both the path and the ad model are reset, so no
                        // stale ad stays recorded.
                        Config.getInstance().setPathUrl(null);
                        Config.getInstance().setAdviertisementChildModel(null);
                    }
                });
    }

    private void saveBitmap(String url, Bitmap bitmap) {
        byte[] datas = ShareUtil.bmpToByteArray(bitmap, false);
        String temp = BaseApplication.getAppContext().getFilesDir().getAbsolutePath()
                + File.separator + "dianjiaPicture" + File.separator;
        File tempFile = new File(temp);
        // The directory is created on first use. Otherwise every file in it is deleted, so only
        // the image written below remains.
        if (!tempFile.exists()) {
            tempFile.mkdir();
        } else if (tempFile.isDirectory()) {
            File[] cacheFiles = tempFile.listFiles();
            for (int i = 0; i < cacheFiles.length; i++) {
                cacheFiles[i].delete();
            }
        }
        String guanggaoPath = temp + "guanggao" + ".jpg";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(guanggaoPath));
            fos.write(datas);
            // The path is recorded only after the bytes are written. Any exception resets both the
            // path and the ad model instead.
            Config.getInstance().setPathUrl(guanggaoPath);
        } catch (Exception e) {
            e.printStackTrace();
            Config.getInstance().setPathUrl(null);
            Config.getInstance().setAdviertisementChildModel(null);
        } finally {
            // The stream is closed here whether or not the write succeeded.
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
