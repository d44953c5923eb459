/*
 * A picture record: its id, its name and the list of its URLs.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * 样衣秀的返回图片结构
 */
public class ExhibitImgResp {
    public long picId;//作为状态码使用，如果为0表示失败,记得非单例gson
    public String picName;
    public List<String> picUrl;
}
