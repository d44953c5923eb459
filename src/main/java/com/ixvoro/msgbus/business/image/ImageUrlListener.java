/*
 * Receives the outcome of an image lookup: a resolved URL or a failure message.
 */
package com.ixvoro.msgbus.business.image;

public interface ImageUrlListener {
    void onSuccess(String url);
    void onFailure(String failMessage);
}
