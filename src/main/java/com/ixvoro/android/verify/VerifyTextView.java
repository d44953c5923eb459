/*
 * Runs a tap-the-characters verification dialog. After fetching an instance id, it loads an image
 * plus a character list, shows the list as a prompt and tells the image view how many points to
 * collect. A click on the image view sends the view's points as JSON for verification. Success
 * reports and closes after 500 ms; failure counts toward the configured limit and either loads a
 * new image or resets the view. It shares instanceId, errorTimes, verifyHttp and verifyConfig with
 * VerifyDialog.
 */
package com.ixvoro.android.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.net.http.HttpRequest;

/**
 * 文字点选
 */
public class VerifyTextView extends VerifyDialog {
    /**
     * Custom image view that supplies the points to send; its expected point count comes from the
     * character list.
     */
    private VerifyImageView verifyIv;
    private TextView statusTv;
    /**
     * Shows the prompt followed by the character list.
     */
    private TextView tvImageText;
    private FrameLayout progressFl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_text, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the failure counter each time the view is created, so a recreated dialog gets its
        // full number of attempts.
        errorTimes = 0;
        verifyIv = findViewById(R.id.verifyIv);
        statusTv = findViewById(R.id.statusTv);
        tvImageText = findViewById(R.id.tvImageText);
        progressFl = findViewById(R.id.progressFl);
        findViewById(R.id.refreshBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadVerifyBitmap();
            }
        });
        // Starts the chain: instance id first, then the image.
        getInstanceId();
    }


    /**
     * 第一次验证
     */
    private void firstVerify() {
        // Serialises whatever getPoints returns with the kit's JSON helper; that string is the
        // submitted answer.
        String points = kit().getJsonKit().toJson(verifyIv.getPoints());
        verifyHttp.firstVerify(instanceId,
                points).enqueue().observe(this, new Observer<HttpRequest<BaseResponse<FirstVerifyRes>>>() {
            @Override
            public void onChanged(HttpRequest<BaseResponse<FirstVerifyRes>> httpRequest) {
                BaseResponse<FirstVerifyRes> res = httpRequest.getResult();
                // Success needs a non-null response, the success flag and a payload; code and
                // validate are returned with the instance id.
                if (res != null && res.success && res.data != null) {
                    VerifyRes result = new VerifyRes(true, "");
                    result.instanceId = instanceId;
                    result.code = res.data.code;
                    result.validate = res.data.validate;
                    onFragmentResult(result);
                    toast(getString(R.string.verify_success));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    // Every other outcome, including a null response, counts as a failed attempt.
                    ++errorTimes;
                    // At the limit, the view is reset but no new image is loaded and the click
                    // listener stays. errorTimes is not cleared, so later failures report the
                    // limit again.
                    if (errorTimes >= verifyConfig.getVerifyErrorTimes()) {
                        VerifyRes result = new VerifyRes(false, "超过最大次数");
                        onFragmentResult(result);
                        verifyIv.reset();
                        log("超过最大次数");
                    } else {
                        VerifyRes result = new VerifyRes(false, res == null ? "Service returned data error" : res.message);
                        onFragmentResult(result);
                        log("角度验证失败");
                        // Below the limit, a new image is loaded, which also resets the view,
                        // before the retry notice appears for one second.
                        loadVerifyBitmap();
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setText(R.string.verify_failed_retry);
                        statusTv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isActive()) {
                                    statusTv.setVisibility(View.GONE);
                                }
                            }
                        }, 1000);
                    }
                }
            }
        });
    }


    /**
     * 获取实例
     */
    private void getInstanceId() {
        verifyHttp.getInstanceId().enqueue().observe(this, new Observer<HttpRequest<BaseResponse<InstanceRes>>>() {
            @Override
            public void onChanged(HttpRequest<BaseResponse<InstanceRes>> httpRequest) {
                BaseResponse<InstanceRes> res = httpRequest.getResult();
                // A null result leaves the overlay showing and reports nothing.
                if (res != null) {
                    progressFl.setVisibility(View.GONE);
                    if (res.success) {
                        log("获取实例成功");
                        // Stores the id for the image and verify requests, then loads the image.
                        instanceId = res.data.instanceId;
                        loadVerifyBitmap();
                    } else {
                        onFragmentResult(new VerifyRes(false, "实例获取失败"));
                        log("获取实例失败");
                    }
                }
            }
        });
    }


    /**
     * 获取验证图片
     */
    private void loadVerifyBitmap() {
        // Without an id, fetches one; getInstanceId's success path calls back here.
        if (instanceId == null) {
            getInstanceId();
            return;
        }

        verifyIv.setImageResource(verifyConfig.getPlaceholder());
        // Resets the image view before the request, so taps made on the previous image are not
        // carried over.
        verifyIv.reset();
        progressFl.setVisibility(View.VISIBLE);
        verifyHttp.getVerifyImage(instanceId).enqueue().observe(this, new Observer<HttpRequest<BaseResponse<Object>>>() {
            @Override
            public void onChanged(HttpRequest<BaseResponse<Object>> httpRequest) {
                BaseResponse<Object> res = httpRequest.getResult();
                progressFl.setVisibility(View.GONE);
                // The payload is typed Object; only a TextImage counts as an image.
                if (res != null && res.data instanceof TextImage) {
                    log("获取图片成功");
                    TextImage data = (TextImage) res.data;
                    verifyIv.setImageBitmap(data.imageBitmap);
                    // Without a character list, no point count or listener is set, and a listener
                    // from an earlier image stays in place.
                    if (data.textList != null) {
                        verifyIv.setPointSize(data.textList.size());
                        tvImageText.setText(getString(R.string.verify_dialog_text_image_tip) + " " + data.textList.toString());
                        // Replaces any earlier listener, so each load leaves exactly one click
                        // handler.
                        verifyIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                firstVerify();
                            }
                        });
                    }
                } else if (res == null || TextUtils.equals("5001", res.code) || TextUtils.equals("5008", res.code)) {
                    log("实例超时,重新获取实例");
                    getInstanceId();
                } else if (!res.success) {
                    onFragmentResult(new VerifyRes(false, res.message));
                    log("获取图片失败");
                }
            }
        });
    }
}
