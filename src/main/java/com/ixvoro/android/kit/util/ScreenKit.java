package com.ixvoro.android.kit.util;

/**
 * Kit for screen matters; BaseKit hands it out, nothing calls a member of it yet.
 */
public class ScreenKit extends BaseKit {

    ScreenKit() {
    }
}
