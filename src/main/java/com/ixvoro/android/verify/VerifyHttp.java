/*
 * Builds the HTTP requests for the verification service: init to obtain an instance id, fetching
 * the challenge image, and the first verification. Each method returns an HttpRequest subclass
 * whose getRequest assembles the URL and fields from the config. The image request also overrides
 * parsing, because the body format depends on the verify type. The base URL is captured once, in
 * the constructor.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.ixvoro.android.kit.net.http.HttpRequest;
import com.ixvoro.android.verify.VerifyConfig.VERIFY_TYPE;
import com.google.gson.reflect.TypeToken;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * 校验图案接口
 */
class VerifyHttp {

    private final VerifyConfig verifyConfig;
    /**
     * Read once here, so later changes to the config's base URL or debug flag do not reach this
     * client.
     */
    private final String baseUrl;

    VerifyHttp(VerifyConfig verifyConfig) {
        this.verifyConfig = verifyConfig;
        baseUrl = verifyConfig.getBaseUrl();
    }

    /**
     * 获取实例id
     */
    public HttpRequest<BaseResponse<InstanceRes>> getInstanceId() {
        return new HttpRequest<BaseResponse<InstanceRes>>() {
            @Override
            protected Request getRequest() {
                // Adds appKey and the verify type as form fields for the init endpoint, then
                // defers to the superclass to build the request.
                url(baseUrl + "api/captcha/init");
                FormBody.Builder userFormBuilder = getFormBuilder();
                userFormBuilder.add("appKey", verifyConfig.getAppKey());
                userFormBuilder.add("type", verifyConfig.getVerifyType());
                return super.getRequest();
            }
        };
    }

    /**
     * 获取校验图案
     */
    public HttpRequest<BaseResponse<Object>> getVerifyImage(String instanceId) {
        return new HttpRequest<BaseResponse<Object>>() {
            // Decodes a base64 string into a Bitmap inside kit().call; decodeByteArray returns
            // null for bytes it cannot decode.
            private Bitmap fromBase64(final String base64) {
                return kit().call(new Callable<Bitmap>() {
                    @Override
                    public Bitmap call() {
                        byte[] bitmapByte = kit().getEncodeKit().decodeBase64(base64);
                        return BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
                    }
                });
            }

            @Override
            protected Request getRequest() {
                // The path becomes image/appKey/instanceId, with appendPath encoding each segment;
                // the current-millis t parameter gives every fetch a distinct URL.
                String imageUrl = Uri.parse(baseUrl + "api/captcha/image/").buildUpon()
                        .appendPath(verifyConfig.getAppKey())
                        .appendPath(instanceId)
                        .appendQueryParameter("t", String.valueOf(System.currentTimeMillis()))
                        .build().toString();
                // Builds a GET directly instead of using the superclass request, so no form body
                // is sent.
                Request.Builder postRequestBuilder = getRequestBuilder();
                postRequestBuilder.url(imageUrl);
                postRequestBuilder.get();
                return postRequestBuilder.build();
            }

            // Parsing depends on the configured type: rotate and inference read raw image bytes,
            // while slide and text read JSON that carries base64 images.
            @Override
            protected BaseResponse<Object> parseResponse(final Response response) throws IOException {
                final BaseResponse<Object> result = new BaseResponse<>();

                // When response.body() is null, an empty result is returned, with success false and
                // data null.
                if (null == response.body()) {
                    return result;
                }

                if (VERIFY_TYPE.ROTATE.equals(verifyConfig.getVerifyType())) {
                    // Rotate: the whole body is one image, and success only reflects whether it
                    // decoded.
                    result.data = kit().call(new Callable<Bitmap>() {
                        @Override
                        public Bitmap call() throws IOException {
                            byte[] bitmapByte = response.body().bytes();
                            return BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
                        }
                    });
                    result.success = result.data != null;
                } else if (VERIFY_TYPE.SLIDE.equals(verifyConfig.getVerifyType())) {
                    Type type = new TypeToken<BaseResponse<SlideImage>>() {
                    }.getType();
                    // Slide: the body is JSON typed as BaseResponse<SlideImage>; both images are
                    // decoded in place, and the server's own success, code and message are kept.
                    BaseResponse baseResult = kit().getJsonKit().fromJson(response.body().string(), type);
                    if (baseResult != null) {
                        if (baseResult.data instanceof SlideImage) {
                            ((SlideImage) baseResult.data).imageBitmap = fromBase64(((SlideImage) baseResult.data).image);
                            ((SlideImage) baseResult.data).cropImageBitmap = fromBase64(((SlideImage) baseResult.data).cropImage);
                        }
                    }
                    // Returns the parsed envelope rather than result, which is null if the JSON
                    // kit yields null.
                    return baseResult;
                } else if (VERIFY_TYPE.TEXT_SEL.equals(verifyConfig.getVerifyType())) {
                    // Text selection follows the slide path, with a single image to decode.
                    Type type = new TypeToken<BaseResponse<TextImage>>() {
                    }.getType();
                    BaseResponse baseResult = kit().getJsonKit().fromJson(response.body().string(), type);
                    if (baseResult != null) {
                        if (baseResult.data instanceof TextImage) {
                            ((TextImage) baseResult.data).imageBitmap = fromBase64(((TextImage) baseResult.data).image);
                        }
                    }
                    return baseResult;
                } else if (VERIFY_TYPE.INFERENCE.equals(verifyConfig.getVerifyType())) {
                    InferenceImage inferenceImage = new InferenceImage();
                    inferenceImage.imageBitmap = kit().call(new Callable<Bitmap>() {
                        @Override
                        public Bitmap call() throws IOException {
                            byte[] bitmapByte = response.body().bytes();
                            return BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
                        }
                    });
                    if (inferenceImage.imageBitmap != null) {
                        int imageWidth = inferenceImage.imageBitmap.getWidth();
                        int imageHeight = inferenceImage.imageBitmap.getHeight();

                        // Splits the image into a 4 by 2 grid. A 400x201 image gives 100x100
                        // tiles, with indices 0-3 forming the top row left to right and 4-7 the
                        // bottom row. Pixels beyond 4*chunkWidth or 2*chunkHeight are not
                        // included.
                        int chunkWidth = imageWidth / 4;
                        int chunkHeight = imageHeight / 2;

                        Bitmap[] bitmaps = new Bitmap[8];
                        for (int i = 0; i < 4; i++) {
                            bitmaps[i] = Bitmap.createBitmap(inferenceImage.imageBitmap, i * chunkWidth, 0, chunkWidth, chunkHeight);
                            // The bottom-row height is capped at what remains below the top row;
                            // for an image 201 px tall that is min(101, 100) = 100.
                            bitmaps[i + 4] = Bitmap.createBitmap(inferenceImage.imageBitmap, i * chunkWidth, chunkHeight, chunkWidth,
                                    Math.min(imageHeight - chunkHeight, chunkHeight));
                        }

                        inferenceImage.bitmapList = Arrays.asList(bitmaps);
                    }

                    // bitmapList is set whenever imageBitmap is non-null, so success means the
                    // image decoded and was split into eight tiles.
                    if (inferenceImage.imageBitmap != null && !inferenceImage.bitmapList.isEmpty()) {
                        result.data = inferenceImage;
                        result.success = true;
                    }
                }
                // Unknown types, and inference images that fail to decode, return the empty result
                // with success false.
                return result;
            }
        };
    }

    /**
     * 首次校验
     *
     * @param verifyReq 校验单号，
     * @param instance  初始化实例id
     * @return 验证结果
     */
    public HttpRequest<BaseResponse<FirstVerifyRes>> firstVerify(String instance, String verifyReq) {
        return new HttpRequest<BaseResponse<FirstVerifyRes>>() {
            @Override
            protected Request getRequest() {
                // Adds appKey, instanceId and verifyReq as form fields for the first-verification
                // endpoint; the arguments arrive with the instance id first, then verifyReq.
                url(baseUrl + "api/captcha/verify/first");
                FormBody.Builder userFormBuilder = getFormBuilder();
                userFormBuilder.add("appKey", verifyConfig.getAppKey());
                userFormBuilder.add("instanceId", instance);
                userFormBuilder.add("verifyReq", verifyReq);

                return super.getRequest();
            }
        };
    }
}
