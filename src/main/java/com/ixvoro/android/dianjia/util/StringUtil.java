package com.ixvoro.android.dianjia.util;

/**
 * The older generation's StringUtil: the same class as zxing client.android's util.StringUtil
 * (isEmpty), which it extends.
 */
public abstract class StringUtil extends com.google.zxing.client.android.util.StringUtil {
}
