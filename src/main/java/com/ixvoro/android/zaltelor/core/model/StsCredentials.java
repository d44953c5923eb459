package com.ixvoro.android.zaltelor.core.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Temporary Aliyun credentials handed out by the STS service, named as the service names them.
 */
public class StsCredentials {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    /**
     * UTC time the credentials end, e.g. 2020-01-01T12:00:00Z.
     */
    public String Expiration;

    /**
     * True once the expiration time has passed, or when it is unknown.
     */
    public boolean outTime() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return !format.parse(Expiration).after(new Date());
        } catch (Exception e) {
            return true;
        }
    }
}
