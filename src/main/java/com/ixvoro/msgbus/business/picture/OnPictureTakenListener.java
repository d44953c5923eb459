/*
 * Callback receiving the file path of a chosen or captured picture.
 */
package com.ixvoro.msgbus.business.picture;

public interface OnPictureTakenListener {
    void onPictureTaken(String path);
}
