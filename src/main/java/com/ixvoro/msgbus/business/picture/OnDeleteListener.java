/*
 * Callback run once the user confirms deleting the displayed picture.
 */
package com.ixvoro.msgbus.business.picture;

public interface OnDeleteListener {
    void onDelete();
}
