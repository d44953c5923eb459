/*
 * A single no-argument notification that some work has finished.
 */
package com.ixvoro.reslibrary.interfaces;

public interface Callback {

    void onComplete();

}
