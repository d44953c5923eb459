/*
 * Contract for deciding whether a new app version downloads without asking the user.
 */
package com.ixvoro.toolbox.business.install.strategy;

public interface UpdateStrategy {

    boolean shouldAutoDownload();

}
