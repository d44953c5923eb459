/*
 * Runs a slide-to-match verification dialog. On view creation it requests an instance id, then
 * loads a background image and a puzzle piece, and the user drags the piece sideways with a seek
 * bar. When the bar is released, the piece's centre is sent as a percentage of the image width.
 * Success reports a result and closes after half a second. Failure counts toward the configured
 * limit and animates the bar back to zero. The instanceId, errorTimes, verifyHttp and verifyConfig
 * state comes from VerifyDialog and is shared by all three requests.
 */
package com.ixvoro.android.verify;

import android.animation.Animator;
import android.animation.ValueAnimator;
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
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.net.http.HttpRequest;

/**
 * 滑动验证
 */
public class VerifySlideView extends VerifyDialog {

    /**
     * Background image; its displayed width is the 0–100 scale for both the seek bar progress and
     * the submitted point.
     */
    private ImageView verifyIv;
    private TextView statusTv;
    private SeekBar seekBar;
    /**
     * Puzzle piece, moved only through translationX; its width is rescaled to match the displayed
     * image.
     */
    private ImageView ivCropImage;
    /**
     * Loading overlay, shown while an instance or image request is pending.
     */
    private FrameLayout progressFl;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.verify_slide, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears the failure counter whenever the view is created, so a recreated dialog starts
        // with its full number of attempts.
        errorTimes = 0;
        verifyIv = view.findViewById(R.id.verifyIv);
        statusTv = view.findViewById(R.id.statusTv);
        seekBar = view.findViewById(R.id.verifySb);
        ivCropImage = findViewById(R.id.ivCropImage);
        TextView refreshBtn = view.findViewById(R.id.refreshBtn);
        progressFl = view.findViewById(R.id.progressFl);
        //刷新按钮
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadVerifyBitmap();
            }
        });
        //验证刻度条
        seekBar.setEnabled(false);
        // Dragging stays disabled until an image response arrives.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0–100 onto the image width and clamps it so the piece's right edge
                // stays inside the image. For example, with width 300, piece 60 and progress 90,
                // the result is min(270, 240) = 240.
                ivCropImage.setTranslationX(Math.min(verifyIv.getWidth() / 100f * progress, verifyIv.getWidth() - ivCropImage.getWidth()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Verification is sent only on release, not on each progress change.
                firstVerify(seekBar.getProgress());
            }
        });
        // Starts the chain: instance id first, then the image.
        getInstanceId();
    }

    /**
     * 第一次验证
     *
     * @param progress 滑动的刻度
     */
    private void firstVerify(int progress) {
        // Sends the piece's centre, not its left edge, as a percentage of the image width. For
        // example, translation 120, piece 60 and image 300 give (120 + 30) / 300 * 100 = 50.0.
        double value = (ivCropImage.getTranslationX() + ivCropImage.getWidth() / 2.0) / verifyIv.getWidth() * 100;
        String points = String.valueOf(value);
        verifyHttp.firstVerify(instanceId, points).enqueue().observe(this, new Observer<HttpRequest<BaseResponse<FirstVerifyRes>>>() {
            @Override
            public void onChanged(HttpRequest<BaseResponse<FirstVerifyRes>> httpRequest) {
                BaseResponse<FirstVerifyRes> res = httpRequest.getResult();
                // Success needs a non-null response, the success flag and a payload; code and
                // validate are passed back with the instance id.
                if (res != null && res.success && res.data != null) {
                    VerifyRes result = new VerifyRes(true, "");
                    result.instanceId = instanceId;
                    result.code = res.data.code;
                    result.validate = res.data.validate;
                    onFragmentResult(result);
                    toast(getString(R.string.verify_success));
                    // Closes the dialog 500 ms after the success toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                } else {
                    // Every other outcome, including a null response, counts as a failed attempt.
                    ++errorTimes;
                    // At the limit, the bar animates back without reloading and stays disabled.
                    // errorTimes is not cleared, so after a refresh any further failure reports
                    // the limit again.
                    if (errorTimes >= verifyConfig.getVerifyErrorTimes()) {
                        reset(false);
                        seekBar.setEnabled(false);
                        VerifyRes result = new VerifyRes(false, "超过最大次数");
                        onFragmentResult(result);
                        log("超过最大次数");
                    } else {
                        // A null response gets a fixed message; otherwise the server's message is
                        // passed on.
                        VerifyRes result = new VerifyRes(false, res == null ? "Service returned data error" : res.message);
                        onFragmentResult(result);
                        log("角度验证失败");
                        // Animates back to zero and then requests a fresh image.
                        reset(true);
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setText(R.string.verify_failed_retry);
                        // Hides the retry notice after one second, but only if the dialog is still
                        // active.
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
                        // Stores the id in the shared field for the image and verify requests,
                        // then loads the image right away.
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
        // Without an id, fetches one instead; the success path of getInstanceId calls back into
        // this method.
        if (instanceId == null) {
            getInstanceId();
            return;
        }

        // Restores placeholders, position, progress and the disabled state before the request, so
        // the old piece cannot be dragged meanwhile.
        verifyIv.setImageResource(verifyConfig.getPlaceholder());
        ivCropImage.setImageResource(verifyConfig.getPlaceholder());
        ivCropImage.setTranslationX(0);
        progressFl.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        verifyHttp.getVerifyImage(instanceId).enqueue().observe(this, new Observer<HttpRequest<BaseResponse<Object>>>() {
            @Override
            public void onChanged(HttpRequest<BaseResponse<Object>> httpRequest) {
                BaseResponse<Object> res = httpRequest.getResult();
                progressFl.setVisibility(View.GONE);
                // Re-enables dragging on any response, failures included.
                seekBar.setEnabled(true);
                // The payload is typed Object; only a SlideImage is treated as an image.
                if (res != null && res.data instanceof SlideImage) {
                    log("获取图片成功");
                    SlideImage data = (SlideImage) res.data;
                    verifyIv.setImageBitmap(data.imageBitmap);
                    // Scales the piece by the ratio of displayed width to bitmap width. For
                    // example, a 600-wide bitmap shown at 300 gives 0.5, so a 120-wide piece
                    // becomes 60. This relies on verifyIv already being laid out.
                    float scale = verifyIv.getWidth() * 1f / data.imageBitmap.getWidth();
                    ivCropImage.getLayoutParams().width = (int) (data.cropImageBitmap.getWidth() * scale);
                    ivCropImage.setLayoutParams(ivCropImage.getLayoutParams());
                    ivCropImage.setImageBitmap(data.cropImageBitmap);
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

    /**
     * Animates progress from its current value down to 0 over 500 ms, moving the piece with the
     * same clamped mapping as dragging. With loadBitmap true, dragging is re-enabled and a new
     * image requested when the animation ends; with false, the bar stays disabled.
     */
    private void reset(final boolean loadBitmap) {
        final ValueAnimator animator = ValueAnimator.ofInt(seekBar.getProgress(), 0);
        animator.setDuration(500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                seekBar.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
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
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                seekBar.setProgress(value);
                ivCropImage.setTranslationX(Math.min(verifyIv.getWidth() / 100f * value, verifyIv.getWidth() - ivCropImage.getWidth()));
            }
        });
        animator.start();
    }
}
