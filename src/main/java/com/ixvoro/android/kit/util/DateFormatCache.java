/*
 * Formats dates with SimpleDateFormat instances cached per pattern string, so each pattern is
 * built once and reused.
 */
package com.ixvoro.android.kit.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DateFormatCache extends BaseKit {

  private final HashMap<String, SimpleDateFormat> formats = new HashMap<>();

  DateFormatCache() {}

  /**
   * Returns null and logs the pattern and date when building the format or formatting throws.
   */
  public String format(String template, Date date) {
    String result = null;
    try {
      result = getFormat(template).format(date);
    } catch (Exception e) {
      getLogKit().formatLog(e, template, date);
    }
    return result;
  }

  /**
   * The first call with a pattern creates it with the default locale; later calls return that same
   * instance.
   */
  public SimpleDateFormat getFormat(String template) {
    SimpleDateFormat sdf = formats.get(template);
    if (sdf == null) {
      sdf = new SimpleDateFormat(template, Locale.getDefault());
      formats.put(template, sdf);
    }
    return sdf;
  }
}
