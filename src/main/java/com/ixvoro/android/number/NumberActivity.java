/*
 * Hosts CameraView to read a phone number: it sets up the toolbar, places the scan strip 132dp
 * from the top and starts the preview once camera permission is held. Recognition results are
 * collected, and the first one that CameraHelper.isPhone accepts finishes the screen. The caller
 * is reached through a ViewCallback taken from a static map by the "extra_guid" extra and removed
 * on first use, so it is notified at most once: with the decode result on success or with null on
 * back navigation.
 */
package com.ixvoro.android.number;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

public class NumberActivity extends AppCompatActivity {

  private CameraView cameraView;
  /**
   * Shared across instances and keyed by guid; removeCallback synchronizes on the map.
   */
  private static final ArrayMap<String, ViewCallback> mCallbacks = new ArrayMap<>();
  /**
   * Collects attempts passed to the callback, capped at 50, plus the accepted one.
   */
  private DecodeResult mDecodeResult = new DecodeResult();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.number);
    Toolbar toolbar = findViewById(R.id.toolbar);
    cameraView = findViewById(R.id.cameraView);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    String title = getIntent().getStringExtra("extra_title");
    if (TextUtils.isEmpty(title)) {
      title = "电话识别";
    }
    setTitle(title);
    // 132dp converted to pixels, e.g. 396 pixels at density 3.
    cameraView.setCaptureTopOffset((int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 132, getResources().getDisplayMetrics()));
    cameraView.setCaptureCallback(callback);
    // 请求相机权限
    if (CameraHelper.hasCameraPermission(this, 3400)) {
      cameraView.toggle();
    }
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 3400) {
      if (CameraHelper.verifyPermissions(grantResults)) {
        // 权限请求成功
        cameraView.toggle();
      } else {
        // 权限请求失败
        CameraHelper.toast(this, "已拒绝授权相机功能");
      }
    }
  }


  /**
   * Returning true makes CameraView stop capturing; the ViewCallback is posted through
   * CameraHelper.runOnUiThread before the activity finishes.
   */
  private CameraView.Callback callback = new CameraView.Callback() {
    @Override
    public boolean onCamera(CameraResult result) {
      // Attempts after the 50th are not stored.
      if (mDecodeResult.getDecodeCount() < 50) {
        mDecodeResult.add(result);
      }
      boolean isPhone = CameraHelper.isPhone(result.getText());
      if (isPhone) {
        mDecodeResult.setResult(result);
        // Removing the callback here means a later close finds nothing and cannot report null
        // after a success.
        final ViewCallback viewCallback = removeCallback(getIntent().getStringExtra("extra_guid"));
        if (viewCallback != null) {
          CameraHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              viewCallback.onViewCallback(mDecodeResult);
            }
          });
        }
        finish();
      }
      return isPhone;
    }
  };


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_number, menu);
    return super.onCreateOptionsMenu(menu);
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_action_light) {
      // 切换闪光灯
      changeFlashLight(item);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }


  /**
   * Switches only between off and torch; any other flash mode, or none, is left as is, and the
   * toast shows the on message whenever the resulting mode is not off.
   */
  private void changeFlashLight(MenuItem item) {
    try {
      if (item != null && cameraView.getCamera() != null) {
        // 修改相机参数
        Camera.Parameters parameters = cameraView.getCamera().getParameters();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
          parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
          // 修改亮灯图标
          item.setIcon(R.drawable.capture_light_on);
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
          parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
          // 修改亮灯图标
          item.setIcon(R.drawable.capture_light_off);
        }
        cameraView.getCamera().setParameters(parameters);
        CameraHelper.toast(this, Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode()) ? "关闭闪光灯"
            : "打开闪光灯");
      }
    } catch (Exception e) {
      CameraHelper.log(e);
    }
  }


  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }


  /**
   * super finishes the activity first; close then tells a still-waiting caller that nothing was
   * read.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    close();
  }

  private void close() {
    final ViewCallback viewCallback = removeCallback(getIntent().getStringExtra("extra_guid"));
    if (viewCallback != null) {
      viewCallback.onViewCallback(null);
    }
  }

  /**
   * Removes and returns the callback; a null or unknown guid yields null.
   */
  private static ViewCallback removeCallback(String guid) {
    synchronized (mCallbacks) {
      return mCallbacks.remove(guid);
    }
  }

  public interface ViewCallback {
    void onViewCallback(DecodeResult decode);
  }

}
