/*
 * A ContentProvider whose onCreate preloads the model assets into one shared SqueezeNcnn instance;
 * its data methods do nothing. The static detectBlur and detectByte also call initSqueezeOcr,
 * which loads only once, so the first detection works even if the provider never ran. Both wrap
 * the native calls and log errors, returning -1 or null instead of throwing.
 */
package com.ixvoro.android.number;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tencent.squeezencnn.SqueezeNcnn;

import java.io.InputStream;

public class NcnnDecode extends ContentProvider {


  private static final SqueezeNcnn mSqueezencnn = new SqueezeNcnn();
  /**
   * Set only after a successful load, so a failed load is retried on the next call.
   */
  private static boolean mInit = false;


  @Override
  public boolean onCreate() {
    initSqueezeOcr(getContext());
    return true;
  }


  /**
   * Reads the parameter asset and the weights asset fully into byte arrays, closes each stream,
   * and passes both to InitOcr; any error is logged and leaves mInit false.
   */
  private static void initSqueezeOcr(Context context) {
    if (!mInit) {
      try {
        InputStream assetsParam = context.getAssets().open("phonenum" + ".param" + ".bin");
        int paramLen = assetsParam.available();
        byte[] paramBuffer = new byte[paramLen];
        assetsParam.read(paramBuffer);
        assetsParam.close();
        InputStream assetsBin = context.getAssets().open("phonenum" + ".bin");
        int binLen = assetsBin.available();
        byte[] binBuffer = new byte[binLen];
        assetsBin.read(binBuffer);
        assetsBin.close();
        mSqueezencnn.InitOcr(paramBuffer, binBuffer);
        mInit = true;
      } catch (Throwable e) {
        CameraHelper.log(e);
      }
    }
  }


  /**
   * Returns the recognised text, or null on any error; height comes before width, as in the native
   * call.
   */
  public static String detectByte(Context context, byte[] byteBuffer, int height, int width) {
    initSqueezeOcr(context);
    String result = null;
    try {
      result = mSqueezencnn.DetectByte(byteBuffer, height, width, 4);
    } catch (Throwable e) {
      CameraHelper.log(e);
    }
    return result;
  }


  /**
   * Returns the engine's Canny-based score, or -1 on error; CameraView treats larger scores as
   * sharper.
   */
  public static double detectBlur(Context context, byte[] byteBuffer, int height, int width) {
    initSqueezeOcr(context);
    double blurRate = -1;
    try {
      blurRate = mSqueezencnn.getBlurByCanny(byteBuffer, height, width);
    } catch (Throwable e) {
      CameraHelper.log(e);
    }
    return blurRate;
  }

  /**
   * Queries return null, and updates and deletes report 0 rows.
   */
  @Nullable
  @Override
  public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1,
                      @Nullable String s1) {
    return null;
  }

  @Nullable
  @Override
  public String getType(@NonNull Uri uri) {
    return null;
  }

  @Nullable
  @Override
  public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
    return null;
  }

  @Override
  public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
    return 0;
  }

  @Override
  public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s,
                    @Nullable String[] strings) {
    return 0;
  }
}
