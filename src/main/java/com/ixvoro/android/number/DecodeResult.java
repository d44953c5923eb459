/*
 * Holds the recognition attempts collected for one scan and the accepted one; only the attempt
 * count is readable outside this package.
 */
package com.ixvoro.android.number;

import java.util.ArrayList;
import java.util.List;

public class DecodeResult {

  private CameraResult mResult;
  private List<CameraResult> mDecodeList = new ArrayList<>();

  DecodeResult() {

  }

  void setResult(CameraResult result) {
    mResult = result;
  }

  void add(CameraResult result) {
    mDecodeList.add(result);
  }

  public long getDecodeCount() {
    return mDecodeList.size();
  }
}
