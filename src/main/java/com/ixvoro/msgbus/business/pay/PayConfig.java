package com.ixvoro.msgbus.business.pay;

/**
 * Static and mutable, shared process-wide; each key is null until assigned.
 */
public class PayConfig {

    public static String keyOne;
    public static String keyTwo;
    public static String keyThree;
}
