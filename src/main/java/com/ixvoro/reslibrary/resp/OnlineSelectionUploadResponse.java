/*
 * Keeps one private isFinish int behind a plain getter and setter.
 */
package com.ixvoro.reslibrary.resp;

/**
 * @Description: 在线网选提交返回response
 */
public class OnlineSelectionUploadResponse {
    /**
     * Reads 0 until the setter is called.
     */
    private int isFinish;

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
