package com.ixvoro.reslibrary.i;

/**
 * Completion only: onComplete carries no result or error.
 */
public interface Callback {

    void onComplete();

}
