package com.ixvoro.reslibrary.resp;

/**
 * 诸葛埋点
 */

public class ZhugeModel {
}
