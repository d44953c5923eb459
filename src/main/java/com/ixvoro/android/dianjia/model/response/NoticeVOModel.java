/*
 * One notice with its title, content, creation time, creator, id and a boolean read flag.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.Date;

public class NoticeVOModel {

    public String title;
    public String content;
    public Date    createTime;
    public String creater;
    public long   id;
    public boolean readStatus;

}
