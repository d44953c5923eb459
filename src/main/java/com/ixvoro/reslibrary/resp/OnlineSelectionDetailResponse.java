/*
 * Read-only holder for an online selection's detail: id, status code, finish flag, choice index,
 * next notice text, the product list, and groups of images each with size and link data. Only
 * isFinish has a setter, so it is the one field callers can change after the object is built.
 * ImageGroup and ImageSelection mirror the nesting of the image lists.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

/**
 * @Description: 在线网选详情
 */
public class OnlineSelectionDetailResponse {
    private long selectionId;
    /**
     * 0 未开始, 1 进行中, 2 不可选
     */
    private int status;
    /**
     * An int rather than a boolean; getIsFinish returns the raw value.
     */
    private int isFinish;
    private int chooseIndex;
    private String nextNotice;
    private List<OnlineSelectedResponse> skuList;
    private List<ImageGroup> imageGroupList;

    public long getSelectionId() {
        return selectionId;
    }

    public int getStatus() {
        return status;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getChooseIndex() {
        return chooseIndex;
    }

    public String getNextNotice() {
        return nextNotice;
    }

    public List<OnlineSelectedResponse> getSkuList() {
        return skuList;
    }

    public List<ImageGroup> getImageGroupList() {
        return imageGroupList;
    }

    public static class ImageGroup {
        private List<ImageSelection> imageList;

        public List<ImageSelection> getImageList() {
            return imageList;
        }

        public static class ImageSelection {
            private String imageUrl;
            /**
             * Width and height default to zero when never set.
             */
            private int width;
            private int height;
            /**
             * -1 无反应, 0 促销活动页, 1 上期上架
             */
            private int linkType;
            private String activeId;
            private String message;

            public String getImageUrl() {
                return imageUrl;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public int getLinkType() {
                return linkType;
            }

            public String getActiveId() {
                return activeId;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
