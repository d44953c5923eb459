package com.ixvoro.reslibrary.resp;

/**
 * 下载 apk 信息
 *
 */
public class DownloadApkInfo {

    //非长期不提醒
    public boolean isDownloading;// 判断是否在下载中

    // 服务器返回的信息
    public boolean isForceUpdate; //是否强制更新
    /**
     * Plain text strings; both stay null if the server omits them.
     */
    public String updateTitle;
    public String updateContent;
    public int versionCode;
    public long timeStamp;
    public String filePath;
}
