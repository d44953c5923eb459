package com.ixvoro.android.dianjia.util;

/**
 * The oldest screens' StringUtils: the same class as zxing client.android's util.StringUtil
 * (isEmpty), which it extends.
 */
public abstract class StringUtils extends com.google.zxing.client.android.util.StringUtil {
}
