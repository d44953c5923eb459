/*
 * Runs the rotation challenge dialog: the user turns an image with a seek bar, and the final angle
 * is submitted for verification. getInstanceId, loadVerifyBitmap and firstVerify chain through
 * response observers around the inherited instanceId and errorTimes. loadVerifyBitmap falls back
 * to getInstanceId when no id is held or the instance has expired. The seek bar stays disabled
 * while an image loads or reset animates, and releasing it submits the current progress. Results
 * go to onFragmentResult, and success closes the dialog after half a second.
 */
package com.ixvoro.android.verify;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.net.http.HttpRequest;

public class VerifyRotateView extends VerifyDialog {
    private ImageView verifyIv;
    private SeekBar seekBar;
    private FrameLayout progressFl;
    private TextView statusTv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_rotate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The counter restarts for each created view, so the error limit applies per showing.
        errorTimes = 0;
        verifyIv = view.findViewById(R.id.verifyIv);
        statusTv = view.findViewById(R.id.statusTv);
        seekBar = view.findViewById(R.id.verifySb);
        TextView refreshBtn = view.findViewById(R.id.refreshBtn);
        progressFl = view.findViewById(R.id.progressFl);
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVerifyBitmap();
            }
        });
        // The bar stays disabled until the first image response arrives in loadVerifyBitmap.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps one to one to degrees of rotation, and this also applies to the
                // changes made by setProgress in reset and loadVerifyBitmap.
                verifyIv.setRotation(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Runs for every release, including releases away from the thumb that
                // VerifySeekBar forwards when progress is above zero.
                firstVerify(seekBar.getProgress());
            }
        });

        getInstanceId();
    }

    private void firstVerify(int rotate) {
        // The angle sent is the remaining turn to a full circle: a progress of 90 is submitted as
        // "270", and a progress of 0 as "360".
        verifyHttp.firstVerify(instanceId, String.valueOf(360 - rotate)).enqueue().observe(this, new Observer<HttpRequest<BaseResponse<FirstVerifyRes>>>() {
            @Override
            public void onChanged(HttpRequest<BaseResponse<FirstVerifyRes>> request) {
                BaseResponse<FirstVerifyRes> result = request.getResult();
                if (result == null || !result.success || result.data == null) {
                    // Failures are counted before comparing. At the limit the image is turned back
                    // without reloading, and the bar stays disabled, which ends the challenge in
                    // this view.
                    if (++errorTimes >= verifyConfig.getVerifyErrorTimes()) {
                        reset(false);
                        seekBar.setEnabled(false);
                        VerifyRes error = new VerifyRes(false, "超过最大次数");
                        onFragmentResult(error);
                        log("超过最大次数");
                    } else {
                        VerifyRes error = new VerifyRes(false, result == null ? "Service returned data error" : result.message);
                        onFragmentResult(error);
                        log("角度验证失败");

                        // Below the limit the image turns back to 0, and a new image is fetched
                        // once the animation ends.
                        reset(true);

                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setText(R.string.verify_failed_retry);
                        // The retry message is hidden after one second, but only if isActive()
                        // still holds then.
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

    private void reset(final boolean loadBitmap) {
        // Animates from the current progress down to 0 over 500 ms, moving the bar and the image
        // together. The bar is disabled while the animation runs and is re-enabled at the end only
        // when a new image is loaded.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(seekBar.getProgress(), 0);
        valueAnimator.setDuration(500);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                seekBar.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // With loadBitmap false the bar stays disabled after the animation.
                if (loadBitmap) {
                    seekBar.setEnabled(true);
                    loadVerifyBitmap();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animationEvaluator) {
                int i = (int) animationEvaluator.getAnimatedValue();
                seekBar.setProgress(i);
                verifyIv.setRotation(i);
            }
        });
        valueAnimator.start();
    }


    private void loadVerifyBitmap() {
        if (instanceId == null) {
            // re get instanceId
            getInstanceId();
            return;
        }

        // The placeholder, the zero angle and the disabled bar keep the old image or angle from
        // being submitted while the new one loads.
        verifyIv.setImageResource(verifyConfig.getPlaceholder());
        verifyIv.setRotation(0);
        progressFl.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        verifyHttp.getVerifyImage(instanceId).enqueue().observe(this, new Observer<HttpRequest<BaseResponse<Object>>>() {
            @Override
            public void onChanged(HttpRequest<BaseResponse<Object>> request) {
                BaseResponse<Object> result = request.getResult();
                progressFl.setVisibility(View.GONE);
                // The bar is enabled on any response, including ones that carry no image.
                seekBar.setEnabled(true);
                if (result != null && result.data instanceof Bitmap) {
                    log("获取图片成功");
                    Bitmap bitmap = (Bitmap) result.data;
                    // A corner radius at least half of each side rounds the whole edge, so the
                    // image shows as an oval, or as a circle when it is square.
                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                    // 设置 圆角半径
                    roundedBitmapDrawable.setCornerRadius(Math.max(bitmap.getWidth(), bitmap.getHeight()));
                    verifyIv.setImageDrawable(roundedBitmapDrawable);
                } else {
                    // A missing or unsuccessful response, or code 5001 or 5008, starts over with a
                    // new instance; other responses without a bitmap leave the placeholder shown.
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
                // A null result is ignored; on success the new id immediately loads its image.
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
