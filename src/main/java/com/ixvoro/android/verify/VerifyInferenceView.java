/*
 * Runs the tile-drag challenge dialog: it first requests an instance id, then the image set for
 * that id, and then submits each drop as a verification attempt. getInstanceId, loadVerifyBitmap
 * and firstVerify chain through their response observers and share the inherited instanceId and
 * errorTimes. loadVerifyBitmap falls back to getInstanceId when no id is held, and an expired or
 * failed image request also restarts at getInstanceId. Outcomes are reported through
 * onFragmentResult, and a successful attempt closes the dialog half a second after a toast.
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
import com.ixvoro.android.kit.view.BestFragment;

/**
 * Dialog where the user drags one grid tile onto another. Each drop is sent to the server as a
 * pair of cell labels.
 */
public class VerifyInferenceView extends VerifyDialog {
    private VerifyRecyclerView verifyView;
    private TextView statusTv;
    private TextView tvImageText;
    private FrameLayout progressFl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_inference, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The failure count restarts each time the view is created, so the error limit applies per
        // showing.
        errorTimes = 0;
        verifyView = findViewById(R.id.verifyIv);
        statusTv = findViewById(R.id.statusTv);
        tvImageText = findViewById(R.id.tvImageText);
        progressFl = findViewById(R.id.progressFl);
        // Refresh fetches a new image under the current instance id, or requests an id first when
        // none is held.
        findViewById(R.id.refreshBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVerifyBitmap();
            }
        });

        getInstanceId();
    }

    private void firstVerify(String code) {
        // Marks a request as pending, so drops made before its response arrives are ignored by the
        // grid callback.
        setWaitForTask(true);
        verifyHttp.firstVerify(instanceId, code).enqueue().observe(this, new Observer<HttpRequest<BaseResponse<FirstVerifyRes>>>() {
            @Override
            public void onChanged(HttpRequest<BaseResponse<FirstVerifyRes>> request) {
                setWaitForTask(false);

                BaseResponse<FirstVerifyRes> result = request.getResult();
                if (result == null || !result.success || result.data == null) {
                    // Failures are counted before the comparison; with a limit of 3, the third
                    // failure takes this branch, which reports the limit without reloading the
                    // image.
                    if (++errorTimes >= verifyConfig.getVerifyErrorTimes()) {
                        VerifyRes error = new VerifyRes(false, "超过最大次数");
                        onFragmentResult(error);
                        log("超过最大次数");
                    } else {
                        VerifyRes error = new VerifyRes(false, result == null ? "Service returned data error" : result.message);
                        onFragmentResult(error);
                        log("角度验证失败");

                        // Below the limit a fresh image is fetched under the same instance id. The
                        // status text shows for one second and is hidden only if isActive() still
                        // holds when the delay ends.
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
                } else {
                    VerifyRes verifyRes = new VerifyRes(true, "");
                    verifyRes.instanceId = instanceId;
                    // The server's code and validate values are passed on to the caller together
                    // with the instance id.
                    verifyRes.code = result.data.code;
                    verifyRes.validate = result.data.validate;
                    onFragmentResult(verifyRes);

                    toast(getString(R.string.verify_success));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
            }
        });
    }

    private void loadVerifyBitmap() {
        if (instanceId == null) {
            getInstanceId();
            return;
        }

        progressFl.setVisibility(View.VISIBLE);
        verifyHttp.getVerifyImage(instanceId).enqueue().observe(this, new Observer<HttpRequest<BaseResponse<Object>>>() {
            @Override
            public void onChanged(HttpRequest<BaseResponse<Object>> request) {
                BaseResponse<Object> result = request.getResult();
                progressFl.setVisibility(View.GONE);
                // The response payload is untyped; only an InferenceImage is accepted here.
                if (result != null && result.data instanceof InferenceImage) {
                    log("获取图片成功");
                    InferenceImage inferenceImage = (InferenceImage) result.data;
                    verifyView.setInferenceImage(inferenceImage);
                    // The callback is replaced on each load; it serializes the two-label pair with
                    // the kit's JSON tool and submits that as the code.
                    verifyView.setViewCallback(new BestFragment.ViewCallback<String[]>() {
                        @Override
                        public void onViewCallback(String[] param) {
                            if (!isWaitForTask()) {
                                firstVerify(kit().getJsonKit().toJson(param));
                            }
                        }
                    });
                    tvImageText.setText(getString(R.string.verify_dialog_inference_image_tip));
                } else {
                    // A missing or unsuccessful response, or result code 5001 or 5008, starts over
                    // with a new instance. Any other response without an image only hides the
                    // progress overlay and leaves the grid as it was.
                    if (result == null || !result.success
                            || TextUtils.equals("5001", result.code)
                            || TextUtils.equals("5008", result.code)) {
                        log("实例超时,重新获取实例");
                        getInstanceId();
                    }
                }
            }
        });
    }

    private void getInstanceId() {
        verifyHttp.getInstanceId().enqueue().observe(this, new Observer<HttpRequest<BaseResponse<InstanceRes>>>() {
            @Override
            public void onChanged(HttpRequest<BaseResponse<InstanceRes>> request) {
                BaseResponse<InstanceRes> result = request.getResult();
                // A null result is ignored, so the progress overlay keeps its current state; on
                // success the new id triggers the image load.
                if (result != null) {
                    progressFl.setVisibility(View.GONE);
                    if (result.success) {
                        log("获取实例成功");
                        instanceId = result.data.instanceId;
                        loadVerifyBitmap();
                    } else {
                        onFragmentResult(new VerifyRes(false, "实例获取失败"));
                        log("获取实例失败");
                    }
                }
            }
        });
    }
}
